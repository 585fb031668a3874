/*
 * Summarises one league for a country. It holds country and region data, a priority and the
 * league's identity, a list of TopTeam records with each team's best and worst rank plus the year
 * and group of each, and a list of FireStanding rows.
 */
package com.miravex.sat28tech.footballalmanac.FIREBASE;

import androidx.annotation.Keep;

import java.util.List;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class FireStandingSummary {

    public String countryAlpha2Code;
    public String countryFlag;
    public String countryName;
    public String region;

    public Integer priority;

    public Integer leagueId;
    public String leagueName;
    public String leagueLogo;

    public List<TopTeam> topTeams;
    public List<FireStanding> firstInStandings;

    /**
     * TopTeam declares no constructor, so Java supplies the no-arg one Firebase needs. Its fields
     * repeat the per-team fields of FireTopTeams.
     */
    public static class TopTeam {
        public Integer bestRank;
        public Integer bestRankYear;
        public Integer bestGroup;
        public String bestGroupStanding;
        public Integer teamId;
        public String teamName;
        public String teamLogo;
        public Integer worstRank;
        public Integer worstRankYear;
        public Integer worstGroup;
        public String worstGroupStanding;
    }

}
