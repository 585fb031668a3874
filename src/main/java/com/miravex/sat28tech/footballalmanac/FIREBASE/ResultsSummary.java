/*
 * Holds a team's match record as three count sets (home games, away games and all games), each
 * with played, won, drawn, lost, goals for and goals against. It can be built from a standings
 * row, whose all/home/away splits map straight across, or from a TeamStats.ResultsBreakdown, whose
 * home/away/total triples for each metric are regrouped into one set per venue.
 */
package com.miravex.sat28tech.footballalmanac.FIREBASE;

import api.football.StandingsResponse;

public class ResultsSummary {
    public MatchResultCounts homeResults;
    public MatchResultCounts awayResults;
    public MatchResultCounts summaryResults;

    public ResultsSummary(StandingsResponse.StandingRow team) {
        this.summaryResults=new MatchResultCounts(team.all);
        this.homeResults=new MatchResultCounts(team.home);
        this.awayResults=new MatchResultCounts(team.away);
    }

    //from team summary
    public ResultsSummary(TeamStats.ResultsBreakdown results) {
        // Regroups column-wise data into rows: each venue takes its entry from every metric, so
        // home gets played.home, wins.home and so on. Goal counts arrive as text and go through
        // Integer.parseInt, so "23" becomes 23, while "null" or any non-integer text throws
        // NumberFormatException and aborts the whole constructor.
        this.homeResults=new MatchResultCounts(results.played.home,results.wins.home,results.draws.home,results.loses.home,Integer.parseInt(results.goalfor.home),Integer.parseInt(results.goalAgainst.home));
        this.awayResults=new MatchResultCounts(results.played.away,results.wins.away,results.draws.away,results.loses.away,Integer.parseInt(results.goalfor.away),Integer.parseInt(results.goalAgainst.away));
        this.summaryResults=new MatchResultCounts(results.played.total,results.wins.total,results.draws.total,results.loses.total,Integer.parseInt(results.goalfor.total),Integer.parseInt(results.goalAgainst.total));
    }

    /**
     * Leaves all three sets null, for code that fills the public fields afterwards.
     */
    public ResultsSummary() {
    }

    public static class MatchResultCounts {
        public Integer matchPlayed;
        public Integer matchWon;
        public Integer matchDrawn;
        public Integer matchLost;
        public Integer goalfor;
        public Integer goalAgainst;

        public MatchResultCounts(StandingsResponse.StandingStats countDetails) {
            this.matchPlayed=countDetails.played;
            this.matchWon=countDetails.win;
            this.matchDrawn=countDetails.draw;
            this.matchLost=countDetails.losses;
            this.goalfor=countDetails.goals.forGoals;
            this.goalAgainst=countDetails.goals.againstGoals;
        }

        public MatchResultCounts(Integer matchPlayed,Integer matchWon,Integer matchDrawn,Integer matchLost,Integer goalfor,Integer goalAgainst) {
            this.matchPlayed=matchPlayed;
            this.matchWon=matchWon;
            this.matchDrawn=matchDrawn;
            this.matchLost=matchLost;
            this.goalfor=goalfor;
            this.goalAgainst=goalAgainst;
        }

        public MatchResultCounts() {
        }
    }

}
