/*
 * Describes one league with its country, type flags, current season and a list of past seasons,
 * stored as a Firebase Realtime Database node. Each season is a year plus two coverage flags.
 * Public fields map to keys by their exact names, including the spelling seasonsHystory, so
 * renaming a field changes the key it reads and writes.
 */
package com.miravex.sat28tech.footballalmanac.FIREBASE;

import androidx.annotation.Keep;

import java.util.List;

import com.google.firebase.database.IgnoreExtraProperties;

@Keep
@IgnoreExtraProperties
public class FireLeague {


    public String countryAlpha2Code;
    public String countryName;
    public int leagueId;
    public String leagueName;
    public String leagueLogo;
    public String leagueType;
    public boolean leagueIsNational;
    public boolean leagueIsClub;
    public season seasonCurrent;
    public List<season> seasonsHystory;
    /**
     * Not a constructor parameter, so it is set only by assignment or by the database.
     */
    public String countryFlag;
    public int enablement;


    public FireLeague() {

    }

    /**
     * Stores seasonsHystory by reference, so this object shares the caller's list.
     */
    public FireLeague(String countryAlpha2Code, String countryName, int leagueId, String leagueName, String leagueLogo, String leagueType, boolean leagueIsNational, boolean leagueIsClub, season seasonCurrent, List<season> seasonsHystory, int enablement) {
        this.countryAlpha2Code = countryAlpha2Code;
        this.countryName = countryName;
        this.leagueId = leagueId;
        this.leagueName = leagueName;
        this.leagueLogo = leagueLogo;
        this.leagueType = leagueType;
        this.leagueIsNational = leagueIsNational;
        this.leagueIsClub = leagueIsClub;
        this.seasonCurrent = seasonCurrent;
        this.seasonsHystory = seasonsHystory;
        this.enablement = enablement;
    }

    @Keep
    @IgnoreExtraProperties
    public static class season {
        public int seasonYear;
        public boolean minimumCoverage;
        public boolean fullCoverage;

        public season() {

        }

        public season(int seasonYear, boolean minimumCoverage, boolean fullCoverage) {
            this.seasonYear = seasonYear;
            this.minimumCoverage = minimumCoverage;
            this.fullCoverage = fullCoverage;
        }
    }
}
