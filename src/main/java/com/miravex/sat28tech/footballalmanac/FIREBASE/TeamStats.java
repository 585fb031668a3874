/*
 * Converts a team's season statistics from either of two API shapes into a tree of small classes
 * with public fields: form text, fixture counts, goal totals, averages and minute splits, biggest
 * results and streaks, and clean-sheet and failed-to-score counts. Both main constructors fill the
 * same fields in the same order. Each finishes by deriving a ResultsSummary from the fixtures
 * breakdown it has just built, so the per-venue record comes without another pass over the source.
 * Every nested class also has an empty constructor that leaves its fields null.
 */
package com.miravex.sat28tech.footballalmanac.FIREBASE;

import api.football.TeamStatistics;
import api.football.TeamStatisticsResponse;

public class TeamStats {
    public String form;
    public ResultsBreakdown fixtures;
    public GoalSummary goals;
    public BiggestResults biggest;
    public MatchCounts cleanSheet;
    public MatchCounts failedToScore;
    public ResultsSummary tableOfResults;

    public TeamStats(TeamStatistics teamStatistics) {
        this.form= teamStatistics.form;
        this.fixtures=new ResultsBreakdown(teamStatistics.fixtures,teamStatistics.goals);
        this.goals=new GoalSummary(teamStatistics.goals);
        this.biggest=new BiggestResults(teamStatistics.biggest);
        this.cleanSheet=new MatchCounts(teamStatistics.cleanSheet);
        this.failedToScore=new MatchCounts(teamStatistics.failedToScore);
        // Must run after fixtures is assigned, since ResultsSummary reads this.fixtures; moving it
        // earlier would pass null and throw NullPointerException. The goal text inside fixtures is
        // parsed back to integers there.
        this.tableOfResults=new ResultsSummary(this.fixtures);
    }

    /**
     * Same steps as the TeamStatistics constructor, fed from the response body's fields, which
     * must match the types the nested constructors accept.
     */
    public TeamStats(TeamStatisticsResponse.StatisticsBody statisticsBody) {
        this.form= statisticsBody.form;

        this.fixtures=new ResultsBreakdown(statisticsBody.fixtures,statisticsBody.goals);
        this.goals=new GoalSummary(statisticsBody.goals);
        this.biggest=new BiggestResults(statisticsBody.biggest);
        this.cleanSheet=new MatchCounts(statisticsBody.cleanSheet);
        this.failedToScore=new MatchCounts(statisticsBody.failedToScore);
        this.tableOfResults=new ResultsSummary(this.fixtures);
    }

    public TeamStats() {
    }

    /**
     * Joins fixture counts with goal totals, so played, won, drawn, lost and goals for and against
     * all sit in home/away/total triples, the layout ResultsSummary expects.
     */
    public static class ResultsBreakdown {
        public MatchCounts played;
        public MatchCounts wins;
        public MatchCounts draws;
        public MatchCounts loses;
        public GoalTally goalfor;
        public GoalTally goalAgainst;

        public ResultsBreakdown(TeamStatistics.FixtureCounts fixtures,TeamStatistics.GoalsSummary goalsSummary) {
            this.played=new MatchCounts(fixtures.played);
            this.wins=new MatchCounts(fixtures.wins);
            this.draws=new MatchCounts(fixtures.draws);
            this.loses=new MatchCounts(fixtures.losses);
            // Takes only the total part of each goals summary, not averages or minutes, and stores
            // each value as text via String.valueOf. A null value becomes the text "null", on
            // which the later Integer.parseInt in ResultsSummary throws.
            this.goalfor=new GoalTally(String.valueOf(goalsSummary.forSummary.total.home),String.valueOf(goalsSummary.forSummary.total.away),String.valueOf(goalsSummary.forSummary.total.total));
            this.goalAgainst=new GoalTally(String.valueOf(goalsSummary.againstSummary.total.home),String.valueOf(goalsSummary.againstSummary.total.away),String.valueOf(goalsSummary.againstSummary.total.total));
        }

        public ResultsBreakdown() {
        }
    }

    public static class MatchCounts {
        public Integer home;
        public Integer away;
        public Integer total;

        public MatchCounts(TeamStatistics.MatchCounts matchCounts) {
            this.home=matchCounts.home;
            this.away=matchCounts.away;
            this.total=matchCounts.total;
        }

        public MatchCounts() {
        }
    }

    /**
     * Goal counts kept as text, one for each venue plus the combined total.
     */
    public static class GoalTally {
        public String home;
        public String away;
        public String total;

        public GoalTally(String home,String away, String total) {
            this.home=home;
            this.away=away;
            this.total=total;
        }

        public GoalTally() {
        }
    }

    /**
     * Groups the streak counts with the biggest-win, biggest-loss and goal figures, each converted
     * into its own holder.
     */
    public static class BiggestResults {
        public StreakRecord streak;
        public HomeAwayCount wins;
        public HomeAwayCount loses;
        public GoalsForAgainst goals;

        public BiggestResults(TeamStatistics.StreakSummary biggest) {
            this.streak=new StreakRecord(biggest.streak);
            this.wins=new HomeAwayCount(biggest.wins);
            this.loses=new HomeAwayCount(biggest.losses);
            this.goals=new GoalsForAgainst(biggest.goals);
        }

        public BiggestResults() {
        }
    }

    public static class StreakRecord {
        public Integer wins;
        public Integer draws;
        public Integer loses;

        /**
         * Maps the source losses field onto loses, matching the spelling used across these
         * classes.
         */
        public StreakRecord(TeamStatistics.StreakRecord streak) {
            this.wins=streak.wins;
            this.draws=streak.draws;
            this.loses=streak.losses;
        }

        public StreakRecord() {
        }
    }


    /**
     * Used for biggest wins and biggest losses alike; both values stay as the source text.
     */
    public static class HomeAwayCount {
        public String home;
        public String away;

        public HomeAwayCount(TeamStatistics.HomeAwayPair wins) {
            this.home=wins.home;
            this.away=wins.away;
        }

        public HomeAwayCount() {
        }
    }

    public static class GoalSummary {
        /**
         * The trailing underscore is needed because for is a reserved word in Java and cannot name
         * a field.
         */
        public GoalStats for_;
        public GoalStats against;

        public GoalSummary(TeamStatistics.GoalsSummary goals) {
            this.for_=new GoalStats(goals.forSummary);
            this.against=new GoalStats(goals.againstSummary);
        }

        public GoalSummary() {
        }
    }

    public static class GoalStats {
        public HomeAwayTotal total;
        public HomeAwayTotal average;
        public GoalMinutes minutes;

        /**
         * Accepts either the for block or the against block; GoalSummary calls it once with each,
         * so both sides share one layout of totals, averages and minute buckets.
         */
        public GoalStats(TeamStatistics.GoalsDetail forSummary) {
            this.total=new HomeAwayTotal(forSummary.total);
            // Averages go into the same text triple as totals and are kept as given, without
            // parsing.
            this.average=new HomeAwayTotal(forSummary.average);
            this.minutes=new GoalMinutes(forSummary.minute);
        }

        public GoalStats() {
        }
    }

    public static class HomeAwayTotal {
        public String home;
        public String away;
        public String total;

        public HomeAwayTotal(TeamStatistics.StringTotals total) {
            this.home=total.home;
            this.away=total.away;
            this.total=total.total;
        }

        public HomeAwayTotal() {
        }
    }

    public static class GoalMinutes {
        /**
         * Names start with s because a Java identifier cannot begin with a digit; the eight
         * buckets follow the source minute ranges from 0–15 through 106–120.
         */
        public MinuteStat s0_15;
        public MinuteStat s16_30;
        public MinuteStat s31_45;
        public MinuteStat s46_60;
        public MinuteStat s61_75;
        public MinuteStat s76_90;
        public MinuteStat s91_105;
        public MinuteStat s106_120;

        public GoalMinutes(TeamStatistics.MinuteBreakdown minute) {
            this.s0_15=new MinuteStat(minute.minute0To15);
            this.s16_30=new MinuteStat(minute.minute16To30);
            this.s31_45=new MinuteStat(minute.minute31To45);
            this.s46_60=new MinuteStat(minute.minute46To60);
            this.s61_75=new MinuteStat(minute.minute61To75);
            this.s76_90=new MinuteStat(minute.minute76To90);
            this.s91_105=new MinuteStat(minute.minute91To105);
            this.s106_120=new MinuteStat(minute.minute106To120);
        }

        public GoalMinutes() {
        }
    }

    /**
     * Holds a count and its percentage text as given by the source; used for goal minutes, card
     * minutes and penalties.
     */
    public static class MinuteStat {
        public Integer total;
        public String percentage;

        public MinuteStat(TeamStatistics.MinutePercentage minute) {
            this.total=minute.total;
            this.percentage=minute.percentage;
        }

        public MinuteStat() {
        }
    }

    /**
     * Per-venue figures for goals for and against, kept as text; for_ carries the same underscore
     * as in GoalSummary.
     */
    public static class GoalsForAgainst {
        public HomeAwayGoals for_;
        public HomeAwayGoals against;

        public GoalsForAgainst(TeamStatistics.ForAgainstStrings goals) {
            this.for_=new HomeAwayGoals(goals.forSide);
            this.against=new HomeAwayGoals(goals.againstSide);
        }

        public GoalsForAgainst() {
        }
    }

    public static class HomeAwayGoals {
        public String home;
        public String away;

        public HomeAwayGoals(TeamStatistics.HomeAwayStrings goals) {
            this.home=goals.home;
            this.away=goals.away;
        }

        public HomeAwayGoals() {
        }
    }

}
