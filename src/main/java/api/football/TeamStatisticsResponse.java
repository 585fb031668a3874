/*
 * Gson mapping for a team's statistics in one league season. Unlike the list-based replies,
 * response here is a single object and parameters is untyped. The nested body reuses types from
 * TeamStatistics for fixture counts, goals, biggest results, clean sheets, failed-to-score counts,
 * penalties and cards.
 */
package api.football;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamStatisticsResponse {
    /**
     * A formation string with its matchesPlayed count, as given under the lineups key.
     */
    public static class Lineup {
        @SerializedName("formation")
        public String formation;

        @SerializedName("played")
        public Integer matchesPlayed;
    }

    public static class TeamRef {
        @SerializedName("id")
        public Integer teamId;

        @SerializedName("name")
        public String teamName;

        @SerializedName("logo")
        public String teamLogo;
    }
    public static class LeagueRef {
        @SerializedName("id")
        public Integer leagueId;

        @SerializedName("name")
        public String leagueName;

        @SerializedName("country")
        public String country;

        @SerializedName("logo")
        public String leagueLogo;

        @SerializedName("flag")
        public String countryFlag;

        @SerializedName("season")
        public Integer season;
    }

    /**
     * Yellow and red card data, both in the TeamStatistics.MinuteBreakdown shape.
     */
    public static class CardsStats {
        @SerializedName("yellow")
        public TeamStatistics.MinuteBreakdown yellowCards;

        @SerializedName("red")
        public TeamStatistics.MinuteBreakdown redCards;
    }

    /**
     * Scored and missed penalties use the TeamStatistics.MinutePercentage shape, and total is a
     * plain count.
     */
    public static class PenaltyStats {
        @SerializedName("scored")
        public TeamStatistics.MinutePercentage penaltyScored;

        @SerializedName("missed")
        public TeamStatistics.MinutePercentage penaltyMissed;

        @SerializedName("total")
        public Integer penaltyTotal;
    }

    public static class Paging{
        @SerializedName("current")
        public Integer currentPage;

        @SerializedName("total")
        public Integer totalPages;
    }

    public static class StatisticsBody {
        @SerializedName("league")
        public LeagueRef league;

        @SerializedName("team")
        public TeamRef team;

        @SerializedName("form")
        public String form;

        @SerializedName("fixtures")
        public TeamStatistics.FixtureCounts fixtures;

        @SerializedName("goals")
        public TeamStatistics.GoalsSummary goals;

        @SerializedName("biggest")
        public TeamStatistics.StreakSummary biggest;

        /**
         * The JSON keys for these two fields contain underscores, so the fields are filled only
         * through their SerializedName values.
         */
        @SerializedName("clean_sheet")
        public TeamStatistics.MatchCounts cleanSheet;

        @SerializedName("failed_to_score")
        public TeamStatistics.MatchCounts failedToScore;

        @SerializedName("penalty")
        public PenaltyStats penalty;

        @SerializedName("lineups")
        public List<Lineup> lineups;

        @SerializedName("cards")
        public CardsStats cards;
    }

    @SerializedName("get")
    public String endpoint;

    @SerializedName("parameters")
    public Object parameters = null;

    @SerializedName("errors")
    public Object errors = null;

    @SerializedName("results")
    public Integer resultCount;

    @SerializedName("paging")
    public Paging paging;

    /**
     * Null when the reply has no response key; otherwise holds the single statistics object.
     */
    @SerializedName("response")
    public StatisticsBody response = null;
}
