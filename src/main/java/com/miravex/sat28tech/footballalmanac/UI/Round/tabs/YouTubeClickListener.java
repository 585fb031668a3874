/*
 * Handles a click on a season's highlights entry by building a search query from the season and
 * the selected league and passing it to the main activity. The activity shows a rewarded ad before
 * running the search.
 */
package com.miravex.sat28tech.footballalmanac.UI.Round.tabs;

import android.view.View;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireSeason;
import com.miravex.sat28tech.footballalmanac.MainActivity;

public class YouTubeClickListener implements View.OnClickListener {

    public final RoundHighlightsFragment.HighlightsHolder host;
    public final FireSeason season;

    public YouTubeClickListener(RoundHighlightsFragment.HighlightsHolder b1, FireSeason se) {

        host = b1;
        season = se;
    }

    @Override
    public void onClick(View v) {

        // The query joins season year, "highlights", country and league name with "+"; nothing
        // here escapes spaces or other characters in those names.
        String query = season.seasonYear + "+highlights+" + host.fragment.viewModel.selectedLeague.countryName
                + "+" + host.fragment.viewModel.selectedLeague.leagueName;

        ((MainActivity) host.fragment.requireActivity()).showRewardedAdThenSearch(query);

        // The click is logged only when the app instance exists.
        if(MainActivity.instance.appInstance != null)
            MainActivity.instance.appInstance.logCall("YouTube");
    }
}
