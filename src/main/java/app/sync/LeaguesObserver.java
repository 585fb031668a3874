/*
 * Picks the starting league and season for a country from the first delivered leagues list. It
 * finds the first league whose country name matches, ignoring case. It prefers a league and season
 * already set on the view model, then values saved in preferences, then those of the found league.
 * The choice is saved, and the season and search query are applied only if selectLeague accepts
 * the league.
 */
package app.sync;

import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireLeague;
import com.miravex.sat28tech.footballalmanac.LaunchActivity;

import java.util.Iterator;
import java.util.List;

public class LeaguesObserver implements Observer {
    public final LaunchActivity activity;
    public final String countryName;
    public final SharedPreferences preferences;

    public LeaguesObserver(LaunchActivity activity, String countryName, SharedPreferences preferences) {
        this.activity = activity;
        this.countryName = countryName;
        this.preferences = preferences;
    }

    @Override
    public void onChanged(Object o) {
        Iterator iterator = ((List) o).iterator();
        // If no league matches, both stay 0 and serve only as preference defaults.
        int leagueId = 0;
        int seasonYear = 0;
        while (iterator.hasNext()) {
            FireLeague league = (FireLeague) iterator.next();
            if (league.countryName.equalsIgnoreCase(countryName)) {
                leagueId = league.leagueId;
                seasonYear = league.seasonCurrent.seasonYear;
                break;
            }
        }
        // Removing the observers on the first delivery makes this a one-shot choice; later league
        // updates do not reselect.
        activity.viewModel.leaguesLive.removeObservers(activity);
        int selectedLeague;
        // A value of 0 means nothing is chosen yet. For example, with leagueIdLive at 0 and no
        // saved League, the found leagueId is used.
        if (activity.viewModel.leagueIdLive.getValue().intValue() != 0) {
            selectedLeague = activity.viewModel.leagueIdLive.getValue().intValue();
        } else {
            selectedLeague = preferences.getInt("League", leagueId);
        }
        int selectedSeason;
        if (activity.viewModel.seasonLive.getValue().intValue() != 0) {
            selectedSeason = activity.viewModel.seasonLive.getValue().intValue();
        } else {
            selectedSeason = preferences.getInt("Season", seasonYear);
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Country", countryName);
        editor.putInt("League", selectedLeague);
        editor.putInt("Season", selectedSeason);
        editor.apply();
        if (activity.viewModel.selectLeague(selectedLeague)) {
            activity.viewModel.setSeason(selectedSeason);
            activity.viewModel.setSearchQuery(countryName);
        }
    }
}
