/*
 * Gson model of a standings reply. response holds one group per league, and each league carries
 * its standings as a list of tables. Each table is a list of ranked rows with points, goal
 * difference, form and separate all, home and away records. Its StandingsPaging is also used by
 * PlayersResponse and TeamsResponse.
 */
package api.football;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class StandingsResponse {

    @SerializedName("get")
    public String endpoint;

    @SerializedName("parameters")
    public Object parameters = null;

    @SerializedName("errors")
    public List<Object> errors = null;

    @SerializedName("results")
    public Integer resultCount;

    @SerializedName("paging")
    public StandingsPaging paging;

    @SerializedName("response")
    public List<StandingGroup> response = null;

    public class StandingGroup {

        @SerializedName("league")
        public StandingLeague league;

    }

    public class StandingLeague {

        @SerializedName("id")
        public Integer id;

        @SerializedName("name")
        public String name;

        @SerializedName("country")
        public String country;

        @SerializedName("logo")
        public String logo;

        @SerializedName("flag")
        public String flag;

        @SerializedName("season")
        public Integer season;

        /**
         * standings.get(0) is the first table and standings.get(0).get(2) is its third row. An
         * empty outer list makes get(0) throw IndexOutOfBoundsException.
         */
        @SerializedName("standings")
        public List<List<StandingRow>> standings;

    }

    public class StandingRow {

        @SerializedName("rank")
        public Integer rank;

        @SerializedName("team")
        public StandingTeam team;

        @SerializedName("points")
        public Integer points;

        /**
         * goalsDiff is read as sent; it is not computed here from the GoalsTotal values.
         */
        @SerializedName("goalsDiff")
        public Integer goalsDiff;

        @SerializedName("group")
        public String group;

        @SerializedName("form")
        public String form;

        @SerializedName("status")
        public String status;

        @SerializedName("description")
        public String description;

        @SerializedName("all")
        public StandingStats all;

        @SerializedName("home")
        public StandingStats home;

        @SerializedName("away")
        public StandingStats away;

        @SerializedName("update")
        public String update;

    }

    public class StandingTeam {

        @SerializedName("id")
        public Integer id;

        @SerializedName("name")
        public String name;

        @SerializedName("logo")
        public String logo;

    }

    public class StandingStats {

        /**
         * played, win, draw and lose are boxed Integers, so an expression such as win + draw
         * throws NullPointerException if either key is missing.
         */
        @SerializedName("played")
        public Integer played;

        @SerializedName("win")
        public Integer win;

        @SerializedName("draw")
        public Integer draw;

        @SerializedName("lose")
        public Integer losses;

        @SerializedName("goals")
        public GoalsTotal goals;

    }

    public class GoalsTotal {

        @SerializedName("for")
        public Integer forGoals;

        @SerializedName("against")
        public Integer againstGoals;

    }

    /**
     * current is the page held here and total is the page count; page 1 of 2 means a second page
     * exists.
     */
    public class StandingsPaging {

        @SerializedName("current")
        public Integer current;

        @SerializedName("total")
        public Integer total;

    }

}
