/*
 * Reacts to a pick in the all-matches season dropdown. It keeps the league id already held by the
 * view model, reloads fixtures for the chosen season and team, and shows the team screen's
 * progress bar.
 */
package com.miravex.sat28tech.footballalmanac.UI.Team.tabs;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import com.miravex.sat28tech.footballalmanac.R;

import java.util.List;

public class AllmatchesSeasonClickListener implements AdapterView.OnItemClickListener
{
    public final TeamAllmatchesFragment owner;
    public final List seasons;

    public AllmatchesSeasonClickListener (final TeamAllmatchesFragment owner, final List seasons)
    {
        this.owner = owner;
        this.seasons = seasons;
    }

    @Override
    public void onItemClick (AdapterView < ? > parent, View view, int position, long id)
    {
        // The picked entry must be a numeric string, such as "2021", or parseInt throws. The
        // league comes from primaryIdLive, so a league must already have been set.
        owner.viewModel.setIds(owner.viewModel.primaryIdLive.getValue(), Integer.parseInt((String) seasons.get(position)));
        owner.viewModel.loadLeaSeaFixtures(owner.viewModel.primaryIdLive.getValue(), Integer.parseInt((String) seasons.get(position)), owner.viewModel.teamId);
        ((ProgressBar) owner.getParentFragment().getView().findViewById(R.id.progressBar_Team)).setVisibility(View.VISIBLE);
    }
}
