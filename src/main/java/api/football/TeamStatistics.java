/*
 * Gson model of team statistics, used in PredictionsResponse as each predicted team's league
 * block. Match counts come as home, away and total Integers, and goal tallies and averages come as
 * Strings split by side. Goals scored and conceded are each also broken down into eight minute
 * ranges. All values are filled straight from @SerializedName keys, with no derived fields.
 */
package api.football;

import com.google.gson.annotations.SerializedName;

/**
 * Team statistics
 */
public class TeamStatistics {

    @SerializedName("form")
    public String form;

    @SerializedName("fixtures")
    public FixtureCounts fixtures;

    @SerializedName("goals")
    public GoalsSummary goals;

    @SerializedName("biggest")
    public StreakSummary biggest;

    /**
     * clean_sheet and failed_to_score reuse MatchCounts, so each gives a home, away and total
     * count.
     */
    @SerializedName("clean_sheet")
    public MatchCounts cleanSheet;

    @SerializedName("failed_to_score")
    public MatchCounts failedToScore;

    public static class FixtureCounts {

        @SerializedName("played")
        public MatchCounts played;

        @SerializedName("wins")
        public MatchCounts wins;

        @SerializedName("draws")
        public MatchCounts draws;

        /**
         * The key is loses; the field name losses differs, so the string in the annotation decides
         * what is read.
         */
        @SerializedName("loses")
        public MatchCounts losses;

    }

    public static class MatchCounts {

        @SerializedName("home")
        public Integer home;

        @SerializedName("away")
        public Integer away;

        @SerializedName("total")
        public Integer total;

    }

    public static class StreakSummary {

        @SerializedName("streak")
        public StreakRecord streak;

        @SerializedName("wins")
        public HomeAwayPair wins;

        @SerializedName("loses")
        public HomeAwayPair losses;

        /**
         * goals is a ForAgainstStrings, so biggest.goals.forSide.home is the home value for goals
         * scored, held as a String.
         */
        @SerializedName("goals")
        public ForAgainstStrings goals;

    }

    public static class StreakRecord {

        @SerializedName("wins")
        public Integer wins;

        @SerializedName("draws")
        public Integer draws;

        @SerializedName("loses")
        public Integer losses;

    }

    public static class HomeAwayPair {

        @SerializedName("home")
        public String home;

        @SerializedName("away")
        public String away;

    }

    public static class ForAgainstStrings {

        @SerializedName("for")
        public HomeAwayStrings forSide;

        @SerializedName("against")
        public HomeAwayStrings againstSide;

    }

    public static class HomeAwayStrings {

        @SerializedName("home")
        public String home;

        @SerializedName("away")
        public String away;

    }

    public static class GoalsSummary {

        @SerializedName("for")
        public GoalsDetail forSummary;

        @SerializedName("against")
        public GoalsDetail againstSummary;

    }

    public static class GoalsDetail {

        @SerializedName("total")
        public StringTotals total;

        @SerializedName("average")
        public StringTotals average;

        /**
         * Each GoalsDetail has its own MinuteBreakdown, so goals for and goals against each get
         * eight ranges.
         */
        @SerializedName("minute")
        public MinuteBreakdown minute;

    }

    public static class MinuteBreakdown {

        @SerializedName("0-15")
        public MinutePercentage minute0To15;

        @SerializedName("16-30")
        public MinutePercentage minute16To30;

        @SerializedName("31-45")
        public MinutePercentage minute31To45;

        @SerializedName("46-60")
        public MinutePercentage minute46To60;

        @SerializedName("61-75")
        public MinutePercentage minute61To75;

        @SerializedName("76-90")
        public MinutePercentage minute76To90;

        @SerializedName("91-105")
        public MinutePercentage minute91To105;

        @SerializedName("106-120")
        public MinutePercentage minute106To120;

    }

    public static class MinutePercentage {

        @SerializedName("total")
        public Integer total;

        /**
         * total is an Integer but percentage is a String, so a share must be parsed before ranges
         * can be compared.
         */
        @SerializedName("percentage")
        public String percentage;

    }

    public static class StringTotals {

        @SerializedName("home")
        public String home;

        @SerializedName("away")
        public String away;

        @SerializedName("total")
        public String total;

    }

    public static class StatTotalAverage {

        @SerializedName("total")
        public String total;

        @SerializedName("average")
        public String average;

    }

    /**
     * GoalsForAgainst pairs two StatTotalAverage values, each a total and an average held as
     * Strings.
     */
    public static class GoalsForAgainst {

        @SerializedName("for")
        public StatTotalAverage goalsFor;

        @SerializedName("against")
        public StatTotalAverage goalsAgainst;

    }

}
