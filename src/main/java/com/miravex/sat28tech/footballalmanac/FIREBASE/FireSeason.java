/*
 * Stores one league season: country code, league id and year, a display name, start and end dates
 * as both text and long numbers, a current flag, a coverage block of Boolean flags for each
 * feature, and one round entry. The nested coverage and round types are also public-field classes
 * with no-arg constructors, so Firebase can rebuild the whole tree from a single node.
 */
package com.miravex.sat28tech.footballalmanac.FIREBASE;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class FireSeason {

    public String countryAlpha2Code;
    public int leagueId;
    public int seasonYear;
    public String seasonName;

    /**
     * Each date is held twice, as text and as a long number. The constructor takes both forms
     * separately and never derives one from the other, so callers must keep them consistent.
     */
    public String seasonStartDate;
    public long seasonStartDateNumb;
    public String seasonEndDate;
    public long seasonEndDateNumb;

    public boolean current;
    public coverage coverages;
    /**
     * Despite the plural name, this holds a single round, not a list.
     */
    public round rounds;

    public FireSeason() {

    }

    /**
     * Eleven positional arguments, with each long date number placed right after its text form.
     */
    public FireSeason(String countryAlpha2Code, int leagueId, int seasonYear, String seasonName, String seasonStartDate, long seasonStartDateNumb, String seasonEndDate, long seasonEndDateNumb, boolean current, coverage coverages, round rounds) {
        this.countryAlpha2Code = countryAlpha2Code;
        this.leagueId = leagueId;
        this.seasonYear = seasonYear;
        this.seasonName = seasonName;
        this.seasonStartDate = seasonStartDate;
        this.seasonStartDateNumb = seasonStartDateNumb;
        this.seasonEndDate = seasonEndDate;
        this.seasonEndDateNumb = seasonEndDateNumb;
        this.current = current;
        this.coverages = coverages;
        this.rounds = rounds;
    }

    @IgnoreExtraProperties
    @Keep
    public static class round {
        public String roundName;
        public int roundSequence;

        public round() {

        }

        public round(String roundName, int roundSequence) {
            this.roundName = roundName;
            this.roundSequence = roundSequence;
        }
    }


    @IgnoreExtraProperties
    @Keep
    public static class coverage {

        /**
         * These are Boolean objects, so a flag missing from the stored record reads as null, which
         * is distinct from false.
         */
        public Boolean standings;
        public Boolean players;
        public Boolean topScorers;
        public Boolean predictions;
        public Boolean odds;
        public Boolean fixtureEvents;
        public Boolean fixtureLineups;
        public Boolean fixtureStatistics;
        public Boolean fixtureStatisticsPlayers;

        public coverage() {

        }

        /**
         * Takes nine flags in the same order as the fields.
         */
        public coverage(Boolean standings, Boolean players, Boolean topScorers, Boolean predictions, Boolean odds, Boolean fixtureEvents, Boolean fixtureLineups, Boolean fixtureStatistics, Boolean fixtureStatisticsPlayers) {
            this.standings = standings;
            this.players = players;
            this.topScorers = topScorers;
            this.predictions = predictions;
            this.odds = odds;
            this.fixtureEvents = fixtureEvents;
            this.fixtureLineups = fixtureLineups;
            this.fixtureStatistics = fixtureStatistics;
            this.fixtureStatisticsPlayers = fixtureStatisticsPlayers;
        }

    }


}
