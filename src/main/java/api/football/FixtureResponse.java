package api.football;

import java.util.List;

import v8.b_2;

@SuppressWarnings("unused")
public class FixtureResponse {

    @b_2("get")
    public String endpoint;
    @b_2("parameters")
    public Object parameters = null;
    @b_2("errors")
    public Object errors = null;
    @b_2("results")
    public Integer resultCount;
    @b_2("paging")
    public Paging paging;
    @b_2("response")
    public List<FixtureEntry> response = null;

    public class Paging {

        @b_2("current")
        public Integer current;
        @b_2("total")
        public Integer total;

    }

    /**
     * Events, lineups, statistics and players are lists that stay null when the reply leaves them
     * out. Check each one before iterating.
     */
    public class FixtureEntry {

        @b_2("fixture")
        public Fixture fixture;
        @b_2("league")
        public LeagueInfo league;
        @b_2("teams")
        public MatchTeams teams;
        @b_2("goals")
        public GoalsScore goals;
        @b_2("score")
        public Score score;
        @b_2("events")
        public List<MatchEvent> events;
        @b_2("lineups")
        public List<Lineup> lineups;
        @b_2("statistics")
        public List<TeamStatsEntry> statistics;
        @b_2("players")
        public List<TeamPlayers> players;

    }

    public class Fixture {

        @b_2("id")
        public Integer fixtureId;
        @b_2("referee")
        public String referee;
        @b_2("timezone")
        public String timezone;
        @b_2("date")
        public String date;
        @b_2("timestamp")
        public Integer timestamp;
        @b_2("periods")
        public Periods periods;
        @b_2("venue")
        public Venue venue;
        @b_2("status")
        public MatchStatus status;

    }

    /**
     * first is an Integer but second is an Object. Gson reads a JSON number into an Object field
     * as a Double, for example 45.0 instead of 45.
     */
    public class Periods {

        @b_2("first")
        public Integer first;
        @b_2("second")
        public Object second;

    }

    public class Venue {

        @b_2("id")
        public Integer venueId;
        @b_2("name")
        public String venueName;
        @b_2("city")
        public String city;

    }

    /**
     * long and short are Java keywords, so the fields cannot take those names.
     */
    public class MatchStatus {

        @b_2("long")
        public String longName;
        @b_2("short")
        public String shortName;
        @b_2("elapsed")
        public Integer elapsed;

    }

    public class LeagueInfo {

        @b_2("id")
        public Integer leagueId;
        @b_2("name")
        public String leagueName;
        @b_2("country")
        public String country;
        @b_2("logo")
        public String logo;
        @b_2("flag")
        public String flag;
        @b_2("season")
        public Integer season;
        @b_2("round")
        public String round;

    }

    /**
     * Home and away use separate classes with identical fields. A value of one type cannot be
     * assigned to the other without copying field by field.
     */
    public class MatchTeams {

        @b_2("home")
        public HomeTeamInfo homeTeam;
        @b_2("away")
        public AwayTeamInfo awayTeam;

    }

    public class HomeTeamInfo {

        @b_2("id")
        public Integer teamId;
        @b_2("name")
        public String teamName;
        @b_2("logo")
        public String teamLogo;
        /**
         * winner is a Boolean, so it can be null as well as true or false. Unboxing it into a
         * boolean throws on null.
         */
        @b_2("winner")
        public Boolean winner;

    }

    public class AwayTeamInfo {

        @b_2("id")
        public Integer teamId;
        @b_2("name")
        public String teamName;
        @b_2("logo")
        public String teamLogo;
        @b_2("winner")
        public Boolean winner;

    }

    public class GoalsScore {

        @b_2("home")
        public Integer homeGoals;
        @b_2("away")
        public Integer awayGoals;

    }

    /**
     * The four score stages share the same home/away shape in separate classes. Any stage may be
     * null, as may either side within it.
     */
    public class Score {

        @b_2("halftime")
        public HalfTimeScore halfTime;
        @b_2("fulltime")
        public FullTimeScore fullTime;
        @b_2("extratime")
        public ExtraTimeScore extraTime;
        @b_2("penalty")
        public PenaltyScore penalty;

    }

    public class HalfTimeScore {

        @b_2("home")
        public Integer homeScore;
        @b_2("away")
        public Integer awayScore;

    }

    public class FullTimeScore {

        @b_2("home")
        public Integer homeScore;
        @b_2("away")
        public Integer awayScore;

    }

    public class ExtraTimeScore {

        @b_2("home")
        public Integer homeScore;
        @b_2("away")
        public Integer awayScore;

    }

    public class PenaltyScore {

        @b_2("home")
        public Integer homeScore;
        @b_2("away")
        public Integer awayScore;

    }

    /**
     * MatchEvent and the classes up to EventPlayer are static nested classes, so they can be
     * created without a FixtureResponse instance. The non-static classes here need an enclosing
     * instance.
     */
    public static class MatchEvent {

        @b_2("time")
        public EventTime time;
        @b_2("team")
        public TeamDetails team;
        @b_2("player")
        public EventPlayer player;
        @b_2("assist")
        public EventPlayer assist;
        @b_2("type")
        public String type;
        @b_2("detail")
        public String detail;
        @b_2("comments")
        public String comments;

    }

    public static class EventTime {

        @b_2("elapsed")
        public Integer elapsed;
        @b_2("extra")
        public Integer extra;

    }

    /**
     * Shared by events, lineups, team statistics and player statistics. colors may be null where
     * the reply gives no kit colours.
     */
    public static class TeamDetails {

        @b_2("id")
        public Integer teamId;
        @b_2("name")
        public String teamName;
        @b_2("logo")
        public String teamLogo;
        @b_2("colors")
        public TeamColors colors;

    }

    public static class TeamColors {

        @b_2("player")
        public ColorSet player;
        @b_2("goalkeeper")
        public ColorSet goalkeeper;

    }

    public static class ColorSet {

        @b_2("primary")
        public String primary;
        @b_2("border")
        public String border;
        @b_2("number")
        public String number;

    }

    /**
     * Used for both the scorer and the assisting player of an event. Either one may be null.
     */
    public static class EventPlayer {

        @b_2("id")
        public Integer playerId;
        @b_2("name")
        public String name;

    }

    public class Lineup {

        @b_2("team")
        public TeamDetails team;
        @b_2("coach")
        public Coach coach;
        @b_2("formation")
        public String formation;
        @b_2("startXI")
        public List<LineupEntry> startXI;
        @b_2("substitutes")
        public List<LineupEntry> substitutes;

    }

    public class LineupEntry {

        @b_2("player")
        public LineupPlayer player;

    }

    public class Coach {

        @b_2("id")
        public Integer coachId;
        @b_2("name")
        public String name;

    }

    public class LineupPlayer {

        @b_2("id")
        public Integer playerId;
        @b_2("name")
        public String name;
        @b_2("number")
        public Integer number;
        @b_2("pos")
        public String position;
        @b_2("grid")
        public String grid;

    }

    public class TeamStatsEntry {

        @b_2("team")
        public TeamDetails team;
        @b_2("statistics")
        public List<TeamStatistic> statistics;

    }

    /**
     * value is read as text whatever the statistic type, so numeric statistics need parsing before
     * any arithmetic.
     */
    public class TeamStatistic {

        @b_2("type")
        public String type;
        @b_2("value")
        public String value;

    }

    public class TeamPlayers {

        @b_2("team")
        public TeamDetails team;
        @b_2("players")
        public List<PlayerStatEntry> players;

    }

    /**
     * One entry per player of a team in a fixture. statistics is a list, so read it by index or
     * iterate it rather than assuming a single block.
     */
    public class PlayerStatEntry {

        @b_2("player")
        public PlayerRef player;
        @b_2("statistics")
        public List<PlayerStatistics> statistics;

    }

    public class PlayerRef {

        @b_2("id")
        public Integer playerId;
        @b_2("name")
        public String name;
        @b_2("photo")
        public String photo;

    }

    public class PlayerStatistics {

        @b_2("games")
        public GameStats games;
        @b_2("offsides")
        public Integer offsides;
        @b_2("shots")
        public ShotStats shots;
        @b_2("goals")
        public GoalStats goals;
        @b_2("passes")
        public PassStats passes;
        @b_2("tackles")
        public TackleStats tackles;
        @b_2("duels")
        public DuelStats duels;
        @b_2("dribbles")
        public DribbleStats dribbles;
        @b_2("fouls")
        public FoulStats fouls;
        @b_2("cards")
        public CardStats cards;
        @b_2("penalty")
        public PenaltyStats penalty;

    }

    /**
     * rating is text and must be parsed before it is compared numerically. A value like "7.3"
     * sorts as a string otherwise.
     */
    public class GameStats {

        @b_2("minutes")
        public Integer minutes;
        @b_2("number")
        public Integer number;
        @b_2("position")
        public String position;
        @b_2("rating")
        public String rating;
        @b_2("captain")
        public Boolean captain;
        @b_2("substitute")
        public Boolean substitute;

    }

    public class ShotStats {

        @b_2("total")
        public Integer total;
        @b_2("on")
        public Integer onTarget;

    }

    public class GoalStats {

        @b_2("total")
        public Integer total;
        @b_2("conceded")
        public Integer conceded;
        @b_2("assists")
        public Integer assists;
        @b_2("saves")
        public Integer saves;

    }

    /**
     * accuracy is text, unlike the integer total and key counts.
     */
    public class PassStats {

        @b_2("total")
        public Integer total;
        @b_2("key")
        public Integer key;
        @b_2("accuracy")
        public String accuracy;

    }

    public class TackleStats {

        @b_2("total")
        public Integer total;
        @b_2("blocks")
        public Integer blocks;
        @b_2("interceptions")
        public Integer interceptions;

    }

    public class DuelStats {

        @b_2("total")
        public Integer total;
        @b_2("won")
        public Integer won;

    }

    public class DribbleStats {

        @b_2("attempts")
        public Integer attempts;
        @b_2("success")
        public Integer success;
        @b_2("past")
        public Integer past;

    }

    public class FoulStats {

        @b_2("drawn")
        public Integer drawn;
        @b_2("committed")
        public Integer committed;

    }

    public class CardStats {

        @b_2("yellow")
        public Integer yellow;
        @b_2("red")
        public Integer red;

    }

    public class PenaltyStats {

        @b_2("won")
        public Integer won;
        @b_2("commited")
        public Integer committed;
        @b_2("scored")
        public Integer scored;
        @b_2("missed")
        public Integer missed;
        @b_2("saved")
        public Integer saved;

    }

}
