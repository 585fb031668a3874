/*
 * Gson mapping for the player trophies reply: the same envelope of echoed request, result count,
 * paging and errors, with a response list of trophies, each giving league, country, season and
 * place as plain strings.
 */
package api.football;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayerTrophiesResponse {
    public static class Parameters{
        @SerializedName("team")
        public String team;

        @SerializedName("player")
        public String player;
    }
    public static class Paging{
        @SerializedName("current")
        public Integer currentPage;

        @SerializedName("total")
        public Integer totalPages;
    }

    public static class Trophy{
        @SerializedName("league")
        public String league;

        @SerializedName("country")
        public String country;

        @SerializedName("season")
        public String season;

        @SerializedName("place")
        public String place;
    }



    @SerializedName("get")
    public String endpoint;

    @SerializedName("parameters")
    public Parameters parameters;

    @SerializedName("results")
    public Integer resultCount;

    @SerializedName("paging")
    public Paging paging;

    /**
     * Typed as Object, so any JSON shape for errors is accepted without a mapping failure.
     */
    @SerializedName("errors")
    public Object errors = null;

    @SerializedName("response")
    public List<Trophy> response = null;

}
