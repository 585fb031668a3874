/*
 * Handles a pick in the league dropdown of the all-matches tab. It rebuilds the seasons list from
 * the chosen FireLeague and picks a default season. It then stores the league and season ids on
 * the owner fragment's view model and requests fixtures for that pair and the view model's team.
 * Last, it refreshes the season dropdown.
 */
package com.miravex.sat28tech.footballalmanac.UI.Team.tabs;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireLeague;

import java.util.List;

public class AllmatchesLeagueClickListener implements AdapterView.OnItemClickListener
{
    public final TeamAllmatchesFragment owner;
    public final List seasons;
    public final List leagues;
    public final ArrayAdapter adapter;
    public final MaterialAutoCompleteTextView seasonDropdown;

    public AllmatchesLeagueClickListener (TeamAllmatchesFragment owner, List seasons, List leagues, ArrayAdapter adapter, MaterialAutoCompleteTextView seasonDropdown)
    {
        this.owner = owner;
        this.seasons = seasons;
        this.leagues = leagues;
        this.adapter = adapter;
        this.seasonDropdown = seasonDropdown;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Earlier entries are cleared first, so years from the previously chosen league never mix
        // with the new league's years.
        seasons.clear();
        int selectLeagueId = ((FireLeague)leagues.get(position)).leagueId;

        String firstSeason = "";
        int istSeason = 0;

        // The current season, when present, is listed first and becomes the default; history years
        // follow in their stored order.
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

            // Without a current season, the last history entry becomes the default. For example,
            // history 2019, 2020, 2021 gives the list 2019, 2020, 2021 and the default 2021. With
            // neither, the text stays empty and season 0 is passed on.
            if(firstSeason.isEmpty() &&! ((FireLeague)leagues.get(position)).seasonsHystory.isEmpty()) {
                firstSeason = String.valueOf(((FireLeague)leagues.get(position)).seasonsHystory.get(((FireLeague)leagues.get(position)).seasonsHystory.size() - 1).seasonYear);
                istSeason = ((FireLeague)leagues.get(position)).seasonsHystory.get(((FireLeague)leagues.get(position)).seasonsHystory.size() - 1).seasonYear;
            }
        }

        // The ids are stored first, with the same league and season values that the fixture load
        // receives next.
        owner.viewModel.setIds(selectLeagueId,istSeason);

        owner.viewModel.loadLeaSeaFixtures(selectLeagueId, istSeason, owner.viewModel.teamId);

        adapter.notifyDataSetChanged();
        // Passing false sets the text without running the autocomplete filter, so the field shows
        // the default year without filtering the list.
        seasonDropdown.setText(firstSeason, false);
    }
}
