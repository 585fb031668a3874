package api.football;

import java.util.List;

/**
 * Mirrors one team-statistics reply. Unlike the list replies, "response" holds a single body
 * object, and nested blocks reuse types from TeamStatistics.
 */
public class TeamStatisticsResponse {
    /**
     * One formation entry with how many matches the team played in it.
     */
    public static class Lineup {
        @serialization.JsonField("formation")
        public String formation;

        /**
         * Boxed Integer, so an absent count can stay null instead of becoming 0.
         */
        @serialization.JsonField("played")
        public Integer matchesPlayed;
    }

    /**
     * Team identity as it appears in the statistics body.
     */
    public static class TeamRef {
        @serialization.JsonField("id")
        public Integer teamId;

        @serialization.JsonField("name")
        public String teamName;

        @serialization.JsonField("logo")
        public String teamLogo;
    }
    /**
     * League identity plus the season the statistics belong to.
     */
    public static class LeagueRef {
        @serialization.JsonField("id")
        public Integer leagueId;

        @serialization.JsonField("name")
        public String leagueName;

        @serialization.JsonField("country")
        public String country;

        @serialization.JsonField("logo")
        public String leagueLogo;

        @serialization.JsonField("flag")
        public String countryFlag;

        @serialization.JsonField("season")
        public Integer season;
    }

    /**
     * Yellow and red cards, each split by minute range.
     */
    public static class CardsStats {
        @serialization.JsonField("yellow")
        public TeamStatistics.MinuteBreakdown yellowCards;

        @serialization.JsonField("red")
        public TeamStatistics.MinuteBreakdown redCards;
    }

    /**
     * Penalties scored and missed, each with minute and percentage data, plus the total count.
     */
    public static class PenaltyStats {
        @serialization.JsonField("scored")
        public TeamStatistics.MinutePercentage penaltyScored;

        @serialization.JsonField("missed")
        public TeamStatistics.MinutePercentage penaltyMissed;

        @serialization.JsonField("total")
        public Integer penaltyTotal;
    }

    /**
     * Page position of this reply, as the API reports it.
     */
    public static class Paging{
        @serialization.JsonField("current")
        public Integer currentPage;

        @serialization.JsonField("total")
        public Integer totalPages;
    }

    /**
     * The statistics themselves; each field maps one JSON key named in its annotation.
     */
    public static class StatisticsBody {
        @serialization.JsonField("league")
        public LeagueRef league;

        @serialization.JsonField("team")
        public TeamRef team;

        /**
         * Recent results kept exactly as the API sends them.
         */
        @serialization.JsonField("form")
        public String form;

        @serialization.JsonField("fixtures")
        public TeamStatistics.FixtureCounts fixtures;

        @serialization.JsonField("goals")
        public TeamStatistics.GoalsSummary goals;

        @serialization.JsonField("biggest")
        public TeamStatistics.StreakSummary biggest;

        @serialization.JsonField("clean_sheet")
        public TeamStatistics.MatchCounts cleanSheet;

        @serialization.JsonField("failed_to_score")
        public TeamStatistics.MatchCounts failedToScore;

        @serialization.JsonField("penalty")
        public PenaltyStats penalty;

        @serialization.JsonField("lineups")
        public List<Lineup> lineups;

        @serialization.JsonField("cards")
        public CardsStats cards;
    }

    /**
     * Envelope fields follow; the JSON key "get" is kept here as endpoint.
     */
    @serialization.JsonField("get")
    public String endpoint;

    /**
     * parameters and errors are held as untyped Object, so their JSON shape is not fixed here.
     */
    @serialization.JsonField("parameters")
    public Object parameters = null;

    @serialization.JsonField("errors")
    public Object errors = null;

    @serialization.JsonField("results")
    public Integer resultCount;

    @serialization.JsonField("paging")
    public Paging paging;

    /**
     * A single object, not a list; it stays null until a body is assigned.
     */
    @serialization.JsonField("response")
    public StatisticsBody response = null;
}
