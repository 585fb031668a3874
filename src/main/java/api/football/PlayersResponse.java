/*
 * Gson model of a players reply. Each entry pairs a player's profile with a list of statistics
 * blocks, and each block splits into small groups such as games, shots, goals, passes, cards and
 * penalties. The envelope reuses StandingsResponse.StandingsPaging for paging. It types parameters
 * as PlayersParameters, unlike the other Response classes here, which use Object. Every numeric
 * field is a boxed Integer or a String, so a missing key leaves null rather than zero.
 */
package api.football;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PlayersResponse {

    @SerializedName("get")
    public String endpoint;

    @SerializedName("parameters")
    public PlayersParameters parameters;

    @SerializedName("errors")
    public Object errors = null;

    @SerializedName("results")
    public Integer resultCount;

    @SerializedName("paging")
    public StandingsResponse.StandingsPaging paging;

    @SerializedName("response")
    public List<PlayerEntry> response = null;

    public class PlayerEntry {

        @SerializedName("player")
        public PlayerProfile player;

        /**
         * statistics can hold several blocks, each with its own PlayerTeam and PlayerLeague. Code
         * reading it must pick the block it wants rather than assume there is only one.
         */
        @SerializedName("statistics")
        public List<PlayerStatistics> statistics;

    }

    public class PlayerStatistics {

        @SerializedName("team")
        public PlayerTeam team;

        @SerializedName("league")
        public PlayerLeague league;

        @SerializedName("games")
        public PlayerGames games;

        @SerializedName("substitutes")
        public PlayerSubstitutes substitutes;

        @SerializedName("shots")
        public PlayerShots shots;

        @SerializedName("goals")
        public PlayerGoals goals;

        @SerializedName("passes")
        public PlayerPasses passes;

        @SerializedName("tackles")
        public PlayerTackles tackles;

        @SerializedName("duels")
        public PlayerDuels duels;

        @SerializedName("dribbles")
        public PlayerDribbles dribbles;

        @SerializedName("fouls")
        public PlayerFouls fouls;

        @SerializedName("cards")
        public PlayerCards cards;

        @SerializedName("penalty")
        public PlayerPenalty penalty;

    }

    /**
     * PlayerProfile inherits every field of PlayerInfo and adds only the injured flag.
     */
    public class PlayerProfile extends PlayerInfo {

        @SerializedName("injured")
        public Boolean injured;

    }

    public class PlayerTeam {

        @SerializedName("id")
        public Integer id;

        @SerializedName("name")
        public String name;

        @SerializedName("logo")
        public String logo;

    }

    public class PlayerLeague {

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

    }

    public class PlayerGames {

        /**
         * The JSON key is spelled appearences. The field name can change freely, but the key
         * string must match the reply or the field stays null.
         */
        @SerializedName("appearences")
        public Integer appearances;

        @SerializedName("lineups")
        public Integer lineups;

        @SerializedName("minutes")
        public Integer minutes;

        /**
         * number, position and rating arrive as Strings. A rating needs parsing, for example with
         * Float.parseFloat, before it can be sorted by value.
         */
        @SerializedName("number")
        public String number;

        @SerializedName("position")
        public String position;

        @SerializedName("rating")
        public String rating;

        @SerializedName("captain")
        public Boolean captain;

    }

    public class PlayerSubstitutes {

        @SerializedName("in")
        public Integer substitutedIn;

        @SerializedName("out")
        public Integer substitutedOut;

        @SerializedName("bench")
        public Integer bench;

    }

    public class PlayerShots {

        @SerializedName("total")
        public Integer total;

        @SerializedName("on")
        public Integer onTarget;

    }

    public class PlayerGoals {

        @SerializedName("total")
        public Integer total;

        @SerializedName("conceded")
        public Integer conceded;

        @SerializedName("assists")
        public Integer assists;

        @SerializedName("saves")
        public Integer saves;

    }

    public class PlayerPasses {

        @SerializedName("total")
        public Integer total;

        @SerializedName("key")
        public Integer key;

        /**
         * accuracy is an Integer here, unlike rating above. It unboxes directly but throws
         * NullPointerException when absent.
         */
        @SerializedName("accuracy")
        public Integer accuracy;

    }

    public class PlayerTackles {

        @SerializedName("total")
        public Integer total;

        @SerializedName("blocks")
        public Integer blocks;

        @SerializedName("interceptions")
        public Integer interceptions;

    }

    public class PlayerDuels {

        @SerializedName("total")
        public Integer total;

        @SerializedName("won")
        public Integer won;

    }

    public class PlayerDribbles {

        @SerializedName("attempts")
        public Integer attempts;

        @SerializedName("success")
        public Integer success;

        @SerializedName("past")
        public Integer past;

    }

    public class PlayerFouls {

        @SerializedName("drawn")
        public Integer drawn;

        @SerializedName("committed")
        public Integer committed;

    }

    public class PlayerCards {

        @SerializedName("yellow")
        public Integer yellow;

        @SerializedName("yellowred")
        public Integer yellowRed;

        @SerializedName("red")
        public Integer red;

    }

    public class PlayerPenalty {

        @SerializedName("won")
        public Integer won;

        /**
         * This key is commited with one t, unlike the committed key in PlayerFouls. Each string is
         * matched exactly, so giving both one spelling would change which value is read here.
         */
        @SerializedName("commited")
        public Integer committed;

        @SerializedName("scored")
        public Integer scored;

        @SerializedName("missed")
        public Integer missed;

        @SerializedName("saved")
        public Integer saved;

    }

    /**
     * league and season are Strings in this echo of the request, while PlayerLeague holds them as
     * Integers. Comparing the two needs a conversion such as Integer.parseInt.
     */
    public class PlayersParameters {

        @SerializedName("league")
        public String league;

        @SerializedName("season")
        public String season;

    }

}
