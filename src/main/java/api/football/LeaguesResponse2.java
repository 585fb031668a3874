/*
 * Gson model of the leagues reply that CountriesCallback requests through getLeagues. Each entry
 * in response pairs a league with its country and its list of seasons. Each season nests a
 * coverage block of Boolean flags, with fixture-level flags one level deeper. The @SerializedName
 * key decides what is read, so a field such as resultCount can differ from its key, results.
 */
package api.football;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LeaguesResponse2 {

    @SerializedName("get")
    public String endpoint;

    @SerializedName("parameters")
    public Object parameters = null;

    @SerializedName("errors")
    public List<Object> errors = null;

    /**
     * results is the count the server reports. Nothing here compares it with response.size().
     */
    @SerializedName("results")
    public Integer resultCount;

    @SerializedName("paging")
    public LeaguesPaging paging;

    @SerializedName("response")
    public List<LeagueEntry> response = null;

    public class LeagueEntry {

        @SerializedName("league")
        public LeagueInfo league;

        @SerializedName("country")
        public LeagueCountry country;

        @SerializedName("seasons")
        public List<LeagueSeason> seasons;

    }

    public class LeagueCountry {

        @SerializedName("name")
        public String name;

        @SerializedName("code")
        public String code;

        @SerializedName("flag")
        public String flag;

    }

    public class LeagueInfo {

        @SerializedName("id")
        public Integer id;

        @SerializedName("name")
        public String name;

        @SerializedName("type")
        public String type;

        @SerializedName("logo")
        public String logo;

    }

    public class LeagueSeason {

        @SerializedName("year")
        public Integer year;

        @SerializedName("start")
        public String start;

        @SerializedName("end")
        public String end;

        /**
         * Boxed Booleans and Integers stay null when their key is absent, so unboxing one, as in
         * if (season.current), throws NullPointerException.
         */
        @SerializedName("current")
        public Boolean current;

        @SerializedName("coverage")
        public LeagueCoverage coverage;

    }

    public class LeagueCoverage {

        @SerializedName("fixtures")
        public FixtureCoverage fixtures;

        @SerializedName("standings")
        public Boolean standings;

        @SerializedName("players")
        public Boolean players;

        @SerializedName("top_scorers")
        public Boolean topScorers;

        @SerializedName("predictions")
        public Boolean predictions;

        @SerializedName("odds")
        public Boolean odds;

    }

    public class FixtureCoverage {

        @SerializedName("events")
        public Boolean events;

        @SerializedName("lineups")
        public Boolean lineups;

        /**
         * statistics_fixtures and statistics_players are read into camelCase fields; the key
         * strings, not the field names, decide which JSON values are read.
         */
        @SerializedName("statistics_fixtures")
        public Boolean statisticsFixtures;

        @SerializedName("statistics_players")
        public Boolean statisticsPlayers;

    }

    /**
     * current is the page held in this object and total the number of pages, for example page 1 of
     * 3.
     */
    public class LeaguesPaging {

        @SerializedName("current")
        public Integer current;

        @SerializedName("total")
        public Integer total;

    }

}
