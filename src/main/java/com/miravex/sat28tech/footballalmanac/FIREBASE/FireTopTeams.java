/*
 * Flat record of one team's best and worst standing in a league, with the rank, year and group for
 * each, alongside country, region, priority and league data. It carries the league fields of
 * FireStandingSummary plus the fields of its TopTeam, laid out flat, so each team can be stored as
 * its own node.
 */
package com.miravex.sat28tech.footballalmanac.FIREBASE;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class FireTopTeams {
    public String countryFlag;
    public String countryName;
    public String countryAlpha2Code;
    public String region;
    public Integer priority;
    public Integer leagueId;
    public String leagueName;
    public String leagueLogo;
    public Integer teamId;
    public String teamName;
    public String teamLogo;
    public Integer bestRank;
    public Integer bestRankYear;
    public Integer bestGroup;
    public String bestGroupStanding;
    public Integer worstRank;
    public Integer worstRankYear;
    public Integer worstGroup;
    public String worstGroupStanding;

}
