/*
 * One team's row in a league standings table, stored as a Firebase node. It holds rank, points,
 * form, trend, notes and group, plus three ResultsSummary count blocks for overall, home and away
 * results.
 */
package com.miravex.sat28tech.footballalmanac.FIREBASE;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class FireStanding {

    public String groupStanding;
    public int leagueId;
    public String leagueName;
    public int seasonYear;
    /**
     * rank starts at 0, the same value a primitive int would get, so a missing rank also reads as
     * 0.
     */
    public int rank = 0;
    public Integer teamId;
    public String teamName;
    public String teamLogo;
    public int points;
    public String rankNote;
    public String rankPrize;
    public String teamForm;
    public String teamTrend;
    public int group;
    public ResultsSummary.MatchResultCounts summaryResults;
    public ResultsSummary.MatchResultCounts homeResults;
    public ResultsSummary.MatchResultCounts awayResults;



    /**
     * Sets only groupStanding; every other field keeps its default.
     */
    public FireStanding(String groupStanding) {
        this.groupStanding = groupStanding;
    }


    public FireStanding() {

    }


}
