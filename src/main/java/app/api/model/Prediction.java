/*
 * Holds a match prediction: head-to-head fixtures, the predicted winner and goals, both teams'
 * recent form and league statistics, and a side-by-side comparison. Each nested type has a no-arg
 * constructor and one that copies the matching api.football.PredictionsResponse part, building
 * further nested objects as it goes, so converting a team also converts its last-five form and
 * league figures. Prediction itself has only the default constructor, so its fields start null,
 * except idFixture.
 */
package app.api.model;

import api.football.PredictionsResponse;
import api.football.TeamStatistics;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireFixture;
import com.miravex.sat28tech.footballalmanac.FIREBASE.TeamStats;

import java.util.List;

public class Prediction {
    /**
     * Reads -1 until set.
     */
    public int idFixture = -1;
    public List<FireFixture> h2h;
    public PredictionDetail predictions;
    public ComparisonTeam home;
    public ComparisonTeam away;
    public Comparison comparison;

    /**
     * Seven home/away string pairs; the constructor needs every one of them present in the
     * response, or it throws NullPointerException.
     */
    public static class Comparison {
        public HomeAway form;
        public HomeAway att;
        public HomeAway def;
        public HomeAway poissonDistribution;
        public HomeAway h2h;
        public HomeAway goals;
        public HomeAway total;

        public Comparison(PredictionsResponse.PredictionComparison comparison) {
            this.form = new HomeAway(comparison.form);
            this.att = new HomeAway(comparison.att);
            this.def = new HomeAway(comparison.def);
            this.poissonDistribution = new HomeAway(comparison.poissonDistribution);
            this.h2h = new HomeAway(comparison.h2h);
            this.goals = new HomeAway(comparison.goals);
            this.total = new HomeAway(comparison.total);
        }

        public Comparison() {

        }
    }

    public static class HomeAway {
        public String home;
        public String away;

        public HomeAway(PredictionsResponse.HomeAwayValues homeAwayValues) {
            this.home = homeAwayValues.home;
            this.away = homeAwayValues.away;
        }

        public HomeAway() {

        }
    }

    /**
     * One side's data; league holds a TeamStats built from the response's league figures.
     */
    public static class ComparisonTeam {
        public Integer id;
        public String name;
        public String logo;
        public TeamForm last5;
        public TeamStats league;

        public ComparisonTeam(PredictionsResponse.PredictionTeam team) {
            this.id = team.id;
            this.name = team.name;
            this.logo = team.logo;
            // team.last5 and team.league must be non-null.
            this.last5 = new TeamForm(team.last5);
            this.league = new TeamStats(team.league);
        }

        public ComparisonTeam() {

        }
    }

    public static class TeamForm {
        public String form;
        public String att;
        public String def;
        public GoalsSummary goals;

        /**
         * Builds the goals summary field by field from last5.goals.forStats and againstStats. The
         * GoalsSummary constructor expects a TeamStatistics.GoalsForAgainst and reads goalsFor and
         * goalsAgainst instead, so it is not used here.
         */
        public TeamForm(PredictionsResponse.PredictionGoals last5) {
            this.form = last5.form;
            this.att = last5.att;
            this.def = last5.def;
            this.goals = new GoalsSummary();
            this.goals.for_ = new GoalAverage();
            this.goals.for_.total = last5.goals.forStats.total;
            this.goals.for_.average = last5.goals.forStats.average;

            this.goals.against = new GoalAverage();
            this.goals.against.total = last5.goals.againstStats.total;
            this.goals.against.average = last5.goals.againstStats.average;
        }

        public TeamForm() {

        }
    }

    public static class GoalsSummary {
        /**
         * Named for_ because for is a Java keyword and cannot be a field name.
         */
        public GoalAverage for_;
        public GoalAverage against;

        public GoalsSummary(TeamStatistics.GoalsForAgainst goals) {
            this.for_ = new GoalAverage(goals.goalsFor);
            this.against = new GoalAverage(goals.goalsAgainst);
        }

        public GoalsSummary() {

        }
    }

    public static class GoalAverage {
        public String total;
        public String average;

        public GoalAverage(TeamStatistics.StatTotalAverage statTotalAverage) {
            this.total = statTotalAverage.total;
            this.average = statTotalAverage.average;
        }

        public GoalAverage() {

        }
    }

    /**
     * Flattens the response's winner, goals and percent objects into one level; all three must be
     * non-null.
     */
    public static class PredictionDetail {
        public Integer winnerTeamid;
        public String winnerTeamName;
        public String winnerComment;
        public String underOver;
        public String advice;
        public String goalsHome;
        public String goalsAway;
        /**
         * Percentages stay strings, as the response gives them.
         */
        public String homePercent;
        public String drawPercent;
        public String awayPercent;

        public PredictionDetail(PredictionsResponse.Prediction prediction) {
            this.winnerTeamid = prediction.winner.id;
            this.winnerTeamName = prediction.winner.name;
            this.winnerComment = prediction.winner.comment;
            this.underOver = prediction.underOver;
            this.advice = prediction.advice;
            this.goalsHome = prediction.goals.home;
            this.goalsAway = prediction.goals.away;
            this.homePercent = prediction.percent.home;
            this.drawPercent = prediction.percent.draw;
            this.awayPercent = prediction.percent.away;
        }

        public PredictionDetail() {

        }
    }

}
