/*
 * Remote configuration record whose field initialisers act as defaults. The database sets only the
 * keys present in the stored record, so any key it lacks keeps the value written here, and extra
 * stored keys are ignored.
 */
package com.miravex.sat28tech.footballalmanac.FIREBASE;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class FireConfigs {

    /**
     * LaunchConfigHandler continues launch only when status equals 90. A default instance
     * therefore passes that check, and any other value shows its status dialog instead.
     */
    public Integer status = 90;
    public Boolean showLogoLeague = false;
    public Boolean showLogoTeams = true;
    public Integer showInter = 90;
    public Integer showNative = 90;
    public Integer maxNumSearch = 10;
    public Boolean errorType1 = true;
    public Boolean noReuseNative = false;
    public Integer askRate = 3;
    public Integer maxNumRefreshes = 50;
    public Integer launchesFromBeginning_1 = 5, launchesFrequency_1 = 1;
    public Integer launchesFromBeginning_2 = 8, launchesFrequency_2 = 3;
    public Integer launchesFromBeginning_3 = 4, launchesFrequency_3 = 2;
    public Integer launchesFromBeginning_4 = 2, launchesFrequency_4 = 0;
    /**
     * Unlike the four pairs above, this pair has no initialiser and stays null when the stored
     * record omits it.
     */
    public Integer launchesFromBeginning_5;
    public Integer launchesFrequency_5;
    public Boolean nativePositional = true;
    public Boolean balancerApplied1 = true;
    public Boolean balancerApplied2 = true;
    public Boolean balancerApplied3 = true;


}
