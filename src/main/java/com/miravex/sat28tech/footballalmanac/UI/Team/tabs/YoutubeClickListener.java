/*
 * YouTube card handler: it builds a search phrase from the team name and asks MainActivity to show
 * a rewarded ad and then search. It logs a "YouTube" call when analytics is available.
 */
package com.miravex.sat28tech.footballalmanac.UI.Team.tabs;

import android.view.View;

import app.api.model.TeamInfo;

import com.miravex.sat28tech.footballalmanac.MainActivity;

public class YoutubeClickListener implements View.OnClickListener {

    public final TeamSummaryFragment owner;
    public final TeamInfo team;

    public YoutubeClickListener (TeamSummaryFragment owner, TeamInfo theTeam)
    {
        this.owner = owner;
        this.team = theTeam;
    }

    @Override
    public void onClick(View v)
    {
        // Words are joined with plus signs, but spaces inside the name stay as they are. For
        // example, "Real Madrid" gives "Official+Real Madrid+football+channel".
        String name = "Official+" + team.teamName + "+football+channel";
        ((MainActivity)owner.requireActivity()).showRewardedAdThenSearch(name);

        if(MainActivity.instance.appInstance!=null)
        MainActivity.instance.appInstance.logCall("YouTube");
    }
}
