/*
 * Gson model of the coach lookup reply. An envelope with the request echo, error info, result
 * count and paging wraps a list of coach entries, each with its current team and its career
 * spells.
 */
package api.football;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class CoachResponse {

    @SerializedName("get")
    public String endpoint;
    @SerializedName("parameters")
    public CoachParameters parameters;
    /**
     * Typed as Object so Gson accepts whichever JSON shape arrives here.
     */
    @SerializedName("errors")
    public Object errors = null;
    @SerializedName("results")
    public Integer resultCount;
    @SerializedName("paging")
    public Paging paging;
    @SerializedName("response")
    public List<CoachEntry> response = null;

    public static class CoachParameters {

        @SerializedName("team")
        public String team;

    }

    public static class Paging {

        @SerializedName("current")
        public Integer current;
        @SerializedName("total")
        public Integer total;

    }

    /**
     * Inherits the player identity fields, which Gson fills from the same JSON object, and adds
     * team and career.
     */
    public static class CoachEntry extends PlayerInfo {
        @SerializedName("team")
        public TeamInfo team;
        @SerializedName("career")
        public List<CoachCareer> career;
    }

    public class CoachCareer {

        @SerializedName("team")
        public TeamInfo team;
        @SerializedName("start")
        public String startDate;
        /**
         * A null end is what marks a spell as current for the coach callback.
         */
        @SerializedName("end")
        public String endDate;

    }

    public class TeamInfo {

        @SerializedName("id")
        public Integer teamId;
        @SerializedName("name")
        public String teamName;
        @SerializedName("logo")
        public String teamLogo;

    }

}
