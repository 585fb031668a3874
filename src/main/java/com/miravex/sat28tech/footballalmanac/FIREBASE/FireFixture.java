/*
 * Flat record of one match: league and season, round, kickoff date as text and as a number, status
 * and elapsed time, referee, stadium, both teams, and scores for each period on the home and away
 * sides. Besides the full constructor and the no-arg one Firebase needs, two one-argument
 * constructors build sparse entries. These carry only a league name or a date number, with
 * idFixture set to 0 and every other field left null or zero.
 */
package com.miravex.sat28tech.footballalmanac.FIREBASE;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class FireFixture {

    /**
     * Primitive int fields read as 0 when the stored value is missing. The Integer fields below
     * stay null instead, so null there means the value was absent.
     */
    public int leagueId;
    public int seasonYear;
    public String roundName;
    public int idFixture;
    public String leagueName;
    public String leagueLogo;
    public String dateDesc;
    public Integer dateNumb;
    public String timezone;
    public Integer minutes;
    public String statusDesc;
    public String statusCode;
    public Integer elapsed;
    public String referee;
    public Integer stadiumId;
    public String stadiumName;
    public String stadiumLocation;
    public Integer homeId;
    public String homeName;
    public String homeLogo;
    public Integer awayId;
    public String awayName;
    public String awayLogo;
    /**
     * Home score fields are spelled scoreHome..., while the away ones use scoreaway.... The
     * database keys follow these exact spellings.
     */
    public Integer scoreHomeFinal;
    public Integer scoreHomeFirstHalf;
    public Integer scoreHomeSecondHalf;
    public Integer scoreHomeExtraTime;
    public Integer scoreHomePenalties;
    public Integer scoreawayFinal;
    public Integer scoreawayFirstHalf;
    public Integer scoreawaySecondHalf;
    public Integer scoreawayExtraTime;
    public Integer scoreawayPenalties;

    /**
     * No constructor here sets this field; it is filled only by direct assignment or by the
     * database.
     */
    public String country;

    /**
     * Builds an entry that holds only a league name. All numbers stay 0 or null except idFixture,
     * which is set to 0 explicitly.
     */
    public FireFixture(String leagueName) {
        this.idFixture = 0;
        this.leagueName = leagueName;
    }

    /**
     * Builds an entry that holds only dateNumb. The int argument is boxed into the Integer field.
     */
    public FireFixture(int date) {
        this.idFixture = 0;
        this.dateNumb = date;
    }


    public FireFixture() {

    }

    /**
     * Takes 33 values by position, in field declaration order. country is the only field it leaves
     * unset.
     */
    public FireFixture(int leagueId, int seasonYear, String roundName, int idFixture, String leagueName, String leagueLogo, String dateDesc, Integer dateNumb, String timezone, Integer minutes, String statusDesc, String statusCode, Integer elapsed, String referee, Integer stadiumId, String stadiumName, String stadiumLocation, Integer homeId, String homeName, String homeLogo, Integer awayId, String awayName, String awayLogo, Integer scoreHomeFinal, Integer scoreHomeFirstHalf, Integer scoreHomeSecondHalf, Integer scoreHomeExtraTime, Integer scoreHomePenalties, Integer scoreawayFinal, Integer scoreawayFirstHalf, Integer scoreawaySecondHalf, Integer scoreawayExtraTime, Integer scoreawayPenalties) {
        this.leagueId = leagueId;
        this.seasonYear = seasonYear;
        this.roundName = roundName;
        this.idFixture = idFixture;
        this.leagueName = leagueName;
        this.leagueLogo = leagueLogo;
        this.dateDesc = dateDesc;
        this.dateNumb = dateNumb;
        this.timezone = timezone;
        this.minutes = minutes;
        this.statusDesc = statusDesc;
        this.statusCode = statusCode;
        this.elapsed = elapsed;
        this.referee = referee;
        this.stadiumId = stadiumId;
        this.stadiumName = stadiumName;
        this.stadiumLocation = stadiumLocation;
        this.homeId = homeId;
        this.homeName = homeName;
        this.homeLogo = homeLogo;
        this.awayId = awayId;
        this.awayName = awayName;
        this.awayLogo = awayLogo;
        this.scoreHomeFinal = scoreHomeFinal;
        this.scoreHomeFirstHalf = scoreHomeFirstHalf;
        this.scoreHomeSecondHalf = scoreHomeSecondHalf;
        this.scoreHomeExtraTime = scoreHomeExtraTime;
        this.scoreHomePenalties = scoreHomePenalties;
        this.scoreawayFinal = scoreawayFinal;
        this.scoreawayFirstHalf = scoreawayFirstHalf;
        this.scoreawaySecondHalf = scoreawaySecondHalf;
        this.scoreawayExtraTime = scoreawayExtraTime;
        this.scoreawayPenalties = scoreawayPenalties;
    }


}
