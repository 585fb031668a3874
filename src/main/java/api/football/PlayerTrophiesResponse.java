package api.football;

import java.util.List;

/**
 * Mirrors a player-trophies reply. response is a flat list of trophies.
 */
public class PlayerTrophiesResponse {
    public static class Parameters{
        @serialization.JsonField("team")
        public String team;

        @serialization.JsonField("player")
        public String player;
    }
    public static class Paging{
        @serialization.JsonField("current")
        public Integer currentPage;

        @serialization.JsonField("total")
        public Integer totalPages;
    }

    /**
     * season is a String here, unlike the Integer season fields in other replies.
     */
    public static class Trophy{
        @serialization.JsonField("league")
        public String league;

        @serialization.JsonField("country")
        public String country;

        @serialization.JsonField("season")
        public String season;

        @serialization.JsonField("place")
        public String place;
    }



    @serialization.JsonField("get")
    public String endpoint;

    @serialization.JsonField("parameters")
    public Parameters parameters;

    @serialization.JsonField("results")
    public Integer resultCount;

    @serialization.JsonField("paging")
    public Paging paging;

    @serialization.JsonField("errors")
    public Object errors = null;

    @serialization.JsonField("response")
    public List<Trophy> response = null;

}
