/*
 * Gson model of a fixtures reply, read field by field from the JSON keys named in the annotations.
 * The envelope carries the request echo, errors, result count and paging, and its response list
 * holds one entry per match. Each entry nests match details, league, both teams, goals and staged
 * scores, plus optional lists of events, lineups, team statistics and per-player statistics. Boxed
 * number and Boolean fields keep JSON null as null, so readers must check before unboxing.
 */
package api.football;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class FixtureResponse {

    @SerializedName("get")
    public String endpoint;
    /**
     * parameters and errors are plain Object, so Gson accepts an object, an array or null here; an
     * object comes back as a map and an array as a list.
     */
    @SerializedName("parameters")
    public Object parameters = null;
    @SerializedName("errors")
    public Object errors = null;
    @SerializedName("results")
    public Integer resultCount;
    @SerializedName("paging")
    public Paging paging;
    /**
     * Stays null when the key is absent from the JSON, since Gson only assigns keys it finds.
     */
    @SerializedName("response")
    public List<FixtureEntry> response = null;

    public class Paging {

        @SerializedName("current")
        public Integer current;
        @SerializedName("total")
        public Integer total;

    }

    /**
     * One match. The four lists at the end are filled only when the reply includes those keys;
     * otherwise they stay null, not empty.
     */
    public class FixtureEntry {

        @SerializedName("fixture")
        public Fixture fixture;
        @SerializedName("league")
        public LeagueInfo league;
        @SerializedName("teams")
        public MatchTeams teams;
        @SerializedName("goals")
        public GoalsScore goals;
        @SerializedName("score")
        public Score score;
        @SerializedName("events")
        public List<MatchEvent> events;
        @SerializedName("lineups")
        public List<Lineup> lineups;
        @SerializedName("statistics")
        public List<TeamStatsEntry> statistics;
        @SerializedName("players")
        public List<TeamPlayers> players;

    }

    public class Fixture {

        @SerializedName("id")
        public Integer fixtureId;
        @SerializedName("referee")
        public String referee;
        @SerializedName("timezone")
        public String timezone;
        @SerializedName("date")
        public String date;
        /**
         * Held as a 32-bit Integer, so Gson can only read values up to 2147483647 here; a larger
         * number fails the parse.
         */
        @SerializedName("timestamp")
        public Integer timestamp;
        @SerializedName("periods")
        public Periods periods;
        @SerializedName("venue")
        public Venue venue;
        @SerializedName("status")
        public MatchStatus status;

    }

    public class Periods {

        @SerializedName("first")
        public Integer first;
        /**
         * second is an Object rather than an Integer, so Gson's default reading turns a number
         * into a Double (1700000000 becomes 1.7E9) and keeps null as null; callers must cast to
         * match.
         */
        @SerializedName("second")
        public Object second;

    }

    public class Venue {

        @SerializedName("id")
        public Integer venueId;
        @SerializedName("name")
        public String venueName;
        @SerializedName("city")
        public String city;

    }

    public class MatchStatus {

        /**
         * The JSON keys long and short are Java keywords, which is why these fields carry other
         * names and rely on the annotation.
         */
        @SerializedName("long")
        public String longName;
        @SerializedName("short")
        public String shortName;
        @SerializedName("elapsed")
        public Integer elapsed;

    }

    public class LeagueInfo {

        @SerializedName("id")
        public Integer leagueId;
        @SerializedName("name")
        public String leagueName;
        @SerializedName("country")
        public String country;
        @SerializedName("logo")
        public String logo;
        @SerializedName("flag")
        public String flag;
        @SerializedName("season")
        public Integer season;
        @SerializedName("round")
        public String round;

    }

    /**
     * Home and away use two separate but identical classes, so code handling both sides cannot
     * share one type.
     */
    public class MatchTeams {

        @SerializedName("home")
        public HomeTeamInfo homeTeam;
        @SerializedName("away")
        public AwayTeamInfo awayTeam;

    }

    public class HomeTeamInfo {

        @SerializedName("id")
        public Integer teamId;
        @SerializedName("name")
        public String teamName;
        @SerializedName("logo")
        public String teamLogo;
        /**
         * Boxed Boolean, so it has three states: true, false, or null when the JSON holds null.
         */
        @SerializedName("winner")
        public Boolean winner;

    }

    public class AwayTeamInfo {

        @SerializedName("id")
        public Integer teamId;
        @SerializedName("name")
        public String teamName;
        @SerializedName("logo")
        public String teamLogo;
        @SerializedName("winner")
        public Boolean winner;

    }

    /**
     * Goals as two boxed counts; a JSON null leaves them null, and unboxing such a value into an
     * int throws NullPointerException.
     */
    public class GoalsScore {

        @SerializedName("home")
        public Integer homeGoals;
        @SerializedName("away")
        public Integer awayGoals;

    }

    /**
     * Four score stages, each with its own home and away pair typed as a distinct class of the
     * same shape.
     */
    public class Score {

        @SerializedName("halftime")
        public HalfTimeScore halfTime;
        @SerializedName("fulltime")
        public FullTimeScore fullTime;
        @SerializedName("extratime")
        public ExtraTimeScore extraTime;
        @SerializedName("penalty")
        public PenaltyScore penalty;

    }

    public class HalfTimeScore {

        @SerializedName("home")
        public Integer homeScore;
        @SerializedName("away")
        public Integer awayScore;

    }

    public class FullTimeScore {

        @SerializedName("home")
        public Integer homeScore;
        @SerializedName("away")
        public Integer awayScore;

    }

    public class ExtraTimeScore {

        @SerializedName("home")
        public Integer homeScore;
        @SerializedName("away")
        public Integer awayScore;

    }

    public class PenaltyScore {

        @SerializedName("home")
        public Integer homeScore;
        @SerializedName("away")
        public Integer awayScore;

    }

    /**
     * Static nested, unlike most classes here, so this and the next few types can be built without
     * an enclosing FixtureResponse instance.
     */
    public static class MatchEvent {

        @SerializedName("time")
        public EventTime time;
        @SerializedName("team")
        public TeamDetails team;
        @SerializedName("player")
        public EventPlayer player;
        /**
         * player and assist share EventPlayer, which holds only an id and a name.
         */
        @SerializedName("assist")
        public EventPlayer assist;
        @SerializedName("type")
        public String type;
        @SerializedName("detail")
        public String detail;
        @SerializedName("comments")
        public String comments;

    }

    public static class EventTime {

        @SerializedName("elapsed")
        public Integer elapsed;
        @SerializedName("extra")
        public Integer extra;

    }

    /**
     * Shared team shape used by events, lineups, team statistics and player statistics; colors is
     * filled only where the JSON includes it and is null elsewhere.
     */
    public static class TeamDetails {

        @SerializedName("id")
        public Integer teamId;
        @SerializedName("name")
        public String teamName;
        @SerializedName("logo")
        public String teamLogo;
        @SerializedName("colors")
        public TeamColors colors;

    }

    public static class TeamColors {

        @SerializedName("player")
        public ColorSet player;
        @SerializedName("goalkeeper")
        public ColorSet goalkeeper;

    }

    /**
     * Colors are read as plain strings with no format check.
     */
    public static class ColorSet {

        @SerializedName("primary")
        public String primary;
        @SerializedName("border")
        public String border;
        @SerializedName("number")
        public String number;

    }

    public static class EventPlayer {

        @SerializedName("id")
        public Integer playerId;
        @SerializedName("name")
        public String name;

    }

    /**
     * One side's lineup. startXI and substitutes are lists of wrappers, each holding a
     * LineupPlayer under a player key, so a player is reached as entry.player.
     */
    public class Lineup {

        @SerializedName("team")
        public TeamDetails team;
        @SerializedName("coach")
        public Coach coach;
        @SerializedName("formation")
        public String formation;
        @SerializedName("startXI")
        public List<LineupEntry> startXI;
        @SerializedName("substitutes")
        public List<LineupEntry> substitutes;

    }

    public class LineupEntry {

        @SerializedName("player")
        public LineupPlayer player;

    }

    public class Coach {

        @SerializedName("id")
        public Integer coachId;
        @SerializedName("name")
        public String name;

    }

    public class LineupPlayer {

        @SerializedName("id")
        public Integer playerId;
        @SerializedName("name")
        public String name;
        @SerializedName("number")
        public Integer number;
        @SerializedName("pos")
        public String position;
        /**
         * grid is kept as raw text; it is not parsed here.
         */
        @SerializedName("grid")
        public String grid;

    }

    /**
     * Team-level statistics come as type and value pairs rather than fixed fields, so a new
     * statistic type needs no model change.
     */
    public class TeamStatsEntry {

        @SerializedName("team")
        public TeamDetails team;
        @SerializedName("statistics")
        public List<TeamStatistic> statistics;

    }

    public class TeamStatistic {

        @SerializedName("type")
        public String type;
        /**
         * value is a String: Gson's String reading also accepts a JSON number, turning 55 into
         * "55", and keeps null as null.
         */
        @SerializedName("value")
        public String value;

    }

    /**
     * Per-team player statistics: each team holds a list of players, and each player holds a list
     * of statistics entries.
     */
    public class TeamPlayers {

        @SerializedName("team")
        public TeamDetails team;
        @SerializedName("players")
        public List<PlayerStatEntry> players;

    }

    public class PlayerStatEntry {

        @SerializedName("player")
        public PlayerRef player;
        @SerializedName("statistics")
        public List<PlayerStatistics> statistics;

    }

    public class PlayerRef {

        @SerializedName("id")
        public Integer playerId;
        @SerializedName("name")
        public String name;
        @SerializedName("photo")
        public String photo;

    }

    /**
     * One statistics block; each nested group is an object that stays null if the JSON omits it.
     */
    public class PlayerStatistics {

        @SerializedName("games")
        public GameStats games;
        @SerializedName("offsides")
        public Integer offsides;
        @SerializedName("shots")
        public ShotStats shots;
        @SerializedName("goals")
        public GoalStats goals;
        @SerializedName("passes")
        public PassStats passes;
        @SerializedName("tackles")
        public TackleStats tackles;
        @SerializedName("duels")
        public DuelStats duels;
        @SerializedName("dribbles")
        public DribbleStats dribbles;
        @SerializedName("fouls")
        public FoulStats fouls;
        @SerializedName("cards")
        public CardStats cards;
        @SerializedName("penalty")
        public PenaltyStats penalty;

    }

    public class GameStats {

        @SerializedName("minutes")
        public Integer minutes;
        @SerializedName("number")
        public Integer number;
        @SerializedName("position")
        public String position;
        /**
         * rating is text, so a numeric comparison needs parsing first.
         */
        @SerializedName("rating")
        public String rating;
        @SerializedName("captain")
        public Boolean captain;
        @SerializedName("substitute")
        public Boolean substitute;

    }

    public class ShotStats {

        @SerializedName("total")
        public Integer total;
        @SerializedName("on")
        public Integer onTarget;

    }

    public class GoalStats {

        @SerializedName("total")
        public Integer total;
        @SerializedName("conceded")
        public Integer conceded;
        @SerializedName("assists")
        public Integer assists;
        @SerializedName("saves")
        public Integer saves;

    }

    public class PassStats {

        @SerializedName("total")
        public Integer total;
        @SerializedName("key")
        public Integer key;
        /**
         * accuracy is text too, unlike the counts beside it.
         */
        @SerializedName("accuracy")
        public String accuracy;

    }

    public class TackleStats {

        @SerializedName("total")
        public Integer total;
        @SerializedName("blocks")
        public Integer blocks;
        @SerializedName("interceptions")
        public Integer interceptions;

    }

    public class DuelStats {

        @SerializedName("total")
        public Integer total;
        @SerializedName("won")
        public Integer won;

    }

    public class DribbleStats {

        @SerializedName("attempts")
        public Integer attempts;
        @SerializedName("success")
        public Integer success;
        @SerializedName("past")
        public Integer past;

    }

    public class FoulStats {

        @SerializedName("drawn")
        public Integer drawn;
        @SerializedName("committed")
        public Integer committed;

    }

    public class CardStats {

        @SerializedName("yellow")
        public Integer yellow;
        @SerializedName("red")
        public Integer red;

    }

    public class PenaltyStats {

        @SerializedName("won")
        public Integer won;
        /**
         * Gson matches only the exact key written here, so this field is filled only when the JSON
         * uses that spelling; the Java name differs.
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

}
