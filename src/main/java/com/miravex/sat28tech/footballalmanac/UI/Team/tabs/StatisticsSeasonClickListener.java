/*
 * Reacts to a season pick on the statistics tab. It keeps the league id held in primaryIdLive and
 * reloads team statistics for the chosen year.
 */
package com.miravex.sat28tech.footballalmanac.UI.Team.tabs;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

public class StatisticsSeasonClickListener implements AdapterView.OnItemClickListener
{
    public final TeamStatisticsFragment owner;
    public final List seasons;

    public StatisticsSeasonClickListener (final TeamStatisticsFragment owner, final List seasons)
    {
        this.owner = owner;
        this.seasons = seasons;
    }

    @Override
    public void onItemClick (AdapterView < ? > parent, View view, int position, long id)
    {
        // The chosen entry is parsed as an integer, so the list must hold numeric year strings,
        // such as "2021".
        owner.viewModel.setIds(owner.viewModel.primaryIdLive.getValue(), Integer.parseInt((String) seasons.get(position)));
        owner.viewModel.loadTeamStatistics(owner.viewModel.primaryIdLive.getValue(), Integer.parseInt((String) seasons.get(position)), owner.viewModel.teamId);
    }
}
