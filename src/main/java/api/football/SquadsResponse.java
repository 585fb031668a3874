/*
 * Gson model of a squads reply, where each entry pairs one team with a list of players. Everything
 * is public fields mapped by @SerializedName, with no logic.
 */
package api.football;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SquadsResponse {

    @SerializedName("get")
    public String endpoint;

    @SerializedName("parameters")
    public Object parameters = null;

    @SerializedName("errors")
    public List<Object> errors = null;

    @SerializedName("results")
    public Integer resultCount;

    @SerializedName("paging")
    public SquadPaging paging;

    @SerializedName("response")
    public List<SquadEntry> response = null;

    public class SquadEntry {

        @SerializedName("team")
        public SquadTeam team;

        @SerializedName("players")
        public List<SquadPlayer> players;

    }

    public class SquadTeam {

        @SerializedName("id")
        public Integer id;

        @SerializedName("name")
        public String name;

        @SerializedName("logo")
        public String logo;

    }

    public class SquadPlayer {

        @SerializedName("id")
        public Integer id;

        @SerializedName("name")
        public String name;

        @SerializedName("age")
        public Integer age;

        /**
         * number is an Integer, unlike the String number in PlayersResponse.PlayerGames. It stays
         * null when absent, so unboxing it without a check throws NullPointerException.
         */
        @SerializedName("number")
        public Integer number;

        @SerializedName("position")
        public String position;

        @SerializedName("photo")
        public String photo;

    }

    /**
     * SquadPaging has the same shape as StandingsResponse.StandingsPaging but is a separate class,
     * so one cannot be assigned to the other.
     */
    public class SquadPaging {

        @SerializedName("current")
        public Integer current;

        @SerializedName("total")
        public Integer total;

    }

}
