/*
 * Gson model of a person's identity and physical details, read by key. It is also the base of
 * coach entries, so both share these fields.
 */
package api.football;

import com.google.gson.annotations.SerializedName;

public class PlayerInfo {

    @SerializedName("id")
    public Integer playerId;
    @SerializedName("name")
    public String name;
    @SerializedName("firstname")
    public String firstName;
    @SerializedName("lastname")
    public String lastName;
    @SerializedName("age")
    public Integer age;
    @SerializedName("birth")
    public Birth birth;
    @SerializedName("nationality")
    public String nationality;
    /**
     * Height and weight are kept as raw text, so any units in the reply remain inside the string.
     */
    @SerializedName("height")
    public String height;
    @SerializedName("weight")
    public String weight;
    @SerializedName("photo")
    public String photo;

    public static class Birth {
        @SerializedName("date")
        public String date;
        @SerializedName("place")
        public String place;
        @SerializedName("country")
        public String country;
    }
}
