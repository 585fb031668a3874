/*
 * Handles a pick in the league dropdown of the statistics tab. It refills the seasons list from
 * the chosen FireLeague and picks a default season. It stores the league and season on the owner's
 * view model and asks it to load team statistics for that pair and the view model's team. Last, it
 * refreshes the season dropdown.
 */
package com.miravex.sat28tech.footballalmanac.UI.Team.tabs;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireLeague;

import java.util.List;

public class StatisticsLeagueClickListener implements AdapterView.OnItemClickListener
{
    public final TeamStatisticsFragment owner;
    public final List seasons;
    public final List leagues;
    public final ArrayAdapter adapter;
    public final MaterialAutoCompleteTextView seasonDropdown;

    public StatisticsLeagueClickListener (final TeamStatisticsFragment owner, final List seasons, final List leagues, final ArrayAdapter adapter, final MaterialAutoCompleteTextView seasonDropdown)
    {
        this.owner = owner;
        this.seasons = seasons;
        this.leagues = leagues;
        this.adapter = adapter;
        this.seasonDropdown = seasonDropdown;
    }

    @Override
    public void onItemClick (AdapterView < ? > parent, View view, int position, long id)
    {
        // The list is emptied first, so only the newly chosen league's years are offered.
        seasons.clear();
        int selectLeagueId = ((FireLeague)leagues.get(position)).leagueId;
        String firstSeason = "";
        int istSeason = 0;

        // A current season goes first in the list and is the default choice; history years follow
        // in stored order.
        if(((FireLeague)leagues.get(position)).seasonCurrent != null)
        {
            seasons.add(String.valueOf(((FireLeague)leagues.get(position)).seasonCurrent.seasonYear));
            firstSeason = String.valueOf(((FireLeague)leagues.get(position)).seasonCurrent.seasonYear);
            istSeason = ((FireLeague)leagues.get(position)).seasonCurrent.seasonYear;
        }

        if(((FireLeague)leagues.get(position)).seasonsHystory != null)
        {
            for(FireLeague.season season : ((FireLeague)leagues.get(position)).seasonsHystory)
            {
                seasons.add(String.valueOf(season.seasonYear));
            }

            // The last history entry is used only when no current season exists. For example,
            // history 2020, 2022 gives the default 2022. If both are missing, the text stays empty
            // and season 0 is sent.
            if(firstSeason.isEmpty() &&! ((FireLeague)leagues.get(position)).seasonsHystory.isEmpty()) {
                firstSeason = String.valueOf(((FireLeague)leagues.get(position)).seasonsHystory.get(((FireLeague)leagues.get(position)).seasonsHystory.size() - 1).seasonYear);
                istSeason = ((FireLeague)leagues.get(position)).seasonsHystory.get(((FireLeague)leagues.get(position)).seasonsHystory.size() - 1).seasonYear;
            }
        }

        // The ids are stored with the same league and season that loadTeamStatistics receives
        // next.
        owner.viewModel.setIds(selectLeagueId,istSeason);

        owner.viewModel.loadTeamStatistics(selectLeagueId, istSeason, owner.viewModel.teamId);

        adapter.notifyDataSetChanged();
        // The false argument fills the field without running the autocomplete filter.
        seasonDropdown.setText(firstSeason, false);
    }
}
