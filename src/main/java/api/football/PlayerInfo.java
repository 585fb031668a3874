package api.football;

import v8.b_2;

/**
 * Person fields shared by player and coach replies. Height and weight stay text as received, and
 * birth may be null.
 */
public class PlayerInfo {

    @b_2("id")
    public Integer playerId;
    @b_2("name")
    public String name;
    @b_2("firstname")
    public String firstName;
    @b_2("lastname")
    public String lastName;
    @b_2("age")
    public Integer age;
    @b_2("birth")
    public Birth birth;
    @b_2("nationality")
    public String nationality;
    @b_2("height")
    public String height;
    @b_2("weight")
    public String weight;
    @b_2("photo")
    public String photo;

    public static class Birth {
        @b_2("date")
        public String date;
        @b_2("place")
        public String place;
        @b_2("country")
        public String country;
    }
}
