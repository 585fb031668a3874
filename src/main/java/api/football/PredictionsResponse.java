/*
 * Gson model of a prediction reply. Each entry bundles the predicted outcome, the league, both
 * teams with their recent-form and league statistics, a home-versus-away comparison and past
 * head-to-head fixtures. Unlike the other Response classes here, its nested classes are static. It
 * borrows FixtureResponse.Paging, FixtureResponse.FixtureEntry and TeamStatistics instead of
 * declaring its own.
 */
package api.football;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PredictionsResponse {

    @SerializedName("get")
    public String endpoint;

    @SerializedName("parameters")
    public Object parameters = null;

    @SerializedName("errors")
    public Object errors = null;

    @SerializedName("results")
    public Integer resultCount;

    @SerializedName("paging")
    public FixtureResponse.Paging paging;

    @SerializedName("response")
    public List<PredictionEntry> response = null;

    public static class PredictionEntry {

        @SerializedName("predictions")
        public Prediction predictions;

        @SerializedName("league")
        public PredictionLeague league;

        @SerializedName("teams")
        public PredictionTeams teams;

        @SerializedName("comparison")
        public PredictionComparison comparison;

        /**
         * h2h reuses FixtureResponse.FixtureEntry, so each past meeting is read with the same
         * fixture model. It stays null when the key is missing.
         */
        @SerializedName("h2h")
        public List<FixtureResponse.FixtureEntry> h2h = null;

    }

    public static class PredictionTeams {

        @SerializedName("home")
        public PredictionTeam home;

        @SerializedName("away")
        public PredictionTeam away;

    }

    public static class PredictionTeam {

        @SerializedName("id")
        public Integer id;

        @SerializedName("name")
        public String name;

        @SerializedName("logo")
        public String logo;

        /**
         * last5 holds form, att and def as Strings plus goal totals and averages, also Strings, so
         * any arithmetic needs a parse first.
         */
        @SerializedName("last_5")
        public PredictionGoals last5;

        /**
         * league reuses the TeamStatistics model, so changes to that class also change what is
         * read here.
         */
        @SerializedName("league")
        public TeamStatistics league;

    }

    public static class PredictionGoals {

        @SerializedName("form")
        public String form;

        @SerializedName("att")
        public String att;

        @SerializedName("def")
        public String def;

        @SerializedName("goals")
        public ForAgainstStats goals;

    }

    public static class ForAgainstStats {

        @SerializedName("for")
        public TotalAverage forStats;

        @SerializedName("against")
        public TotalAverage againstStats;

    }

    public static class TotalAverage {

        @SerializedName("total")
        public String total;

        @SerializedName("average")
        public String average;

    }

    public static class PredictionLeague {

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

    public static class PredictionComparison {

        @SerializedName("form")
        public HomeAwayValues form;

        @SerializedName("att")
        public HomeAwayValues att;

        @SerializedName("def")
        public HomeAwayValues def;

        /**
         * poisson_distribution maps to poissonDistribution. Like every comparison value, it is a
         * home and away pair of Strings.
         */
        @SerializedName("poisson_distribution")
        public HomeAwayValues poissonDistribution;

        @SerializedName("h2h")
        public HomeAwayValues h2h;

        @SerializedName("goals")
        public HomeAwayValues goals;

        @SerializedName("total")
        public HomeAwayValues total;

    }

    public static class HomeAwayValues {

        @SerializedName("home")
        public String home;

        @SerializedName("away")
        public String away;

    }

    public static class Prediction {

        @SerializedName("winner")
        public PredictionWinner winner;

        /**
         * winOrDraw is a boxed Boolean, so if (prediction.winOrDraw) throws NullPointerException
         * when the key is absent or null.
         */
        @SerializedName("win_or_draw")
        public Boolean winOrDraw;

        @SerializedName("under_over")
        public String underOver;

        @SerializedName("goals")
        public HomeAwayValues goals;

        @SerializedName("advice")
        public String advice;

        @SerializedName("percent")
        public PredictionPercent percent;

    }

    /**
     * The three percentages are Strings, and nothing here parses them.
     */
    public static class PredictionPercent {

        @SerializedName("home")
        public String home;

        @SerializedName("draw")
        public String draw;

        @SerializedName("away")
        public String away;

    }

    public static class PredictionWinner {

        /**
         * winner.id is null when the key is null or absent, so it must not be unboxed without a
         * check.
         */
        @SerializedName("id")
        public Integer id;

        @SerializedName("name")
        public String name;

        @SerializedName("comment")
        public String comment;

    }

}
