/*
 * Bundles one team's statistics for one league season: the ids that identify it, the general
 * TeamStats, penalty figures, card timing, and the formations used with their match counts. The
 * main constructor fans a single StatisticsBody out to each part and copies lineups into the list
 * one at a time.
 */
package com.miravex.sat28tech.footballalmanac.FIREBASE;

import api.football.TeamStatisticsResponse;

import java.util.ArrayList;
import java.util.List;

public class TeamSeasonDetails {

    public int leagueId;
    public int seasonYear;
    public int teamId;
    public TeamStats predStat;
    public PenaltyStats penalty;
    public CardStats cards;
    /**
     * Starts as an empty list, so an instance made with the no-arg constructor still has a list to
     * add to.
     */
    public List<Lineup> lineups=new ArrayList<>();

    public TeamSeasonDetails(int leagueIdNumber, int seasonDate, int teamIdInt, TeamStatisticsResponse.StatisticsBody info) {
        this.leagueId=leagueIdNumber;
        this.seasonYear=seasonDate;
        this.teamId=teamIdInt;
        this.predStat=new TeamStats(info);
        this.penalty=new PenaltyStats(info.penalty);
        this.cards=new CardStats(info.cards);
        // Each source lineup becomes one entry, in source order; an empty source leaves the list
        // empty, and a null source list throws NullPointerException here.
        for (TeamStatisticsResponse.Lineup line:
        info.lineups) {
            lineups.add(new Lineup(line));
        }
    }

    public TeamSeasonDetails() {
    }

    /**
     * Scored and missed penalties each keep a count and percentage text through MinuteStat,
     * alongside the overall total.
     */
    public static class PenaltyStats {
        public TeamStats.MinuteStat scored;
        public TeamStats.MinuteStat missed;
        public Integer total;

        public PenaltyStats(TeamStatisticsResponse.PenaltyStats penalty) {
            this.scored=new TeamStats.MinuteStat(penalty.penaltyScored);
            this.missed=new TeamStats.MinuteStat(penalty.penaltyMissed);
            this.total=penalty.penaltyTotal;
        }

        public PenaltyStats() {
        }
    }

    /**
     * Reuses the GoalMinutes shape, so yellow and red cards are each split into the same eight
     * minute buckets used for goals.
     */
    public static class CardStats {
        public TeamStats.GoalMinutes yellow;
        public TeamStats.GoalMinutes red;

        public CardStats(TeamStatisticsResponse.CardsStats cards) {
            this.yellow=new TeamStats.GoalMinutes(cards.yellowCards);
            this.red=new TeamStats.GoalMinutes(cards.redCards);
        }

        public CardStats() {
        }
    }

    public static class Lineup {
        public String formation;
        public Integer played;

        public Lineup(TeamStatisticsResponse.Lineup lineup) {
            this.formation=lineup.formation;
            this.played=lineup.matchesPlayed;
        }

        public Lineup() {
        }
    }
}
