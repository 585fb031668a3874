/*
 * Gson model of a reply whose response list holds country records (name, code, flag) inside an
 * envelope of request echo, errors, result count and paging.
 */
package api.football;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class LeaguesResponse {

    @SerializedName("get")
    public String endpoint;
    /**
     * parameters and errors are read as JSON arrays here, unlike the Object typing used by the
     * other reply models.
     */
    @SerializedName("parameters")
    public List<Object> parameters = null;
    @SerializedName("errors")
    public List<Object> errors = null;
    @SerializedName("results")
    public Integer resultCount;
    @SerializedName("paging")
    public Paging paging;
    @SerializedName("response")
    public List<LeagueCountry> response = null;

    public static class LeagueCountry {

        @SerializedName("name")
        public String name;
        @SerializedName("code")
        public String code;
        @SerializedName("flag")
        public String flag;

    }

    public class Paging {

        @SerializedName("current")
        public Integer current;
        @SerializedName("total")
        public Integer total;

    }

}
