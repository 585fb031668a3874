/*
 * Groups a country's descriptive data with the leagues listed under it and an integer enablement
 * value, stored as one Firebase Realtime Database node. Country and League are nested types with
 * public fields and no-arg constructors, so the database can match keys to fields by name and
 * rebuild the whole node, ignoring unknown keys.
 */
package com.miravex.sat28tech.footballalmanac.FIREBASE;

import androidx.annotation.Keep;

import java.util.List;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class FireCountry {

    public Country country;
    public List<League> leagues;
    public int enablement;

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show up in this object.
     */
    public FireCountry(Country country, List<League> leagues, int enablement) {
        this.country = country;
        this.leagues = leagues;
        this.enablement = enablement;
    }

    /**
     * Needed by Firebase, which creates the object with no arguments and then sets the public
     * fields.
     */
    public FireCountry() {

    }

    @IgnoreExtraProperties
    @Keep
    public static class League {

        public int leagueId;
        public String leagueName;

        public League(int leagueId, String leagueName) {
            this.leagueId = leagueId;
            this.leagueName = leagueName;
        }

        public League() {

        }
    }

    @IgnoreExtraProperties
    @Keep
    public static class Country {

        public String countryAlpha2Code;
        public String countryName;
        public String countryAlpha3Code;
        public String countryFlag;
        public String countryRegion;
        public String countrySubRegion;
        public String countryCapital;

        /**
         * Takes seven strings in a fixed order. Since they all share one type, a swapped argument
         * compiles and is stored under the wrong key.
         */
        public Country(String countryAlpha2Code, String countryName, String countryAlpha3Code, String countryFlag, String countryRegion, String countrySubRegion, String countryCapital) {
            this.countryAlpha2Code = countryAlpha2Code;
            this.countryName = countryName;
            this.countryAlpha3Code = countryAlpha3Code;
            this.countryFlag = countryFlag;
            this.countryRegion = countryRegion;
            this.countrySubRegion = countrySubRegion;
            this.countryCapital = countryCapital;
        }

        public Country() {

        }
    }
}
