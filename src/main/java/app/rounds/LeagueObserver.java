/*
 * Observes the leagues list to settle which league and season the rounds screen shows for a
 * country. It takes the first league whose country name matches ignoring case, then stops
 * observing the list. It prefers non-zero view-model values and otherwise falls back to saved
 * preferences, with the matched league as the default. The result is saved and then pushed into
 * the view model.
 */
package app.rounds;

import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireLeague;
import com.miravex.sat28tech.footballalmanac.UI.Round.ManagerRoundsFragment;

import java.util.List;

public class LeagueObserver implements Observer {
  public final ManagerRoundsFragment fragment;
  public final String country;
  public final SharedPreferences preferences;

    public LeagueObserver(ManagerRoundsFragment fragment,  String country, SharedPreferences preferences) {
        this.fragment = fragment;
        this.country=country;
        this.preferences=preferences;
    }

    @Override
    public void onChanged(Object o) {
        // The raw Observer delivers Object, so a value that is not a List of FireLeague fails here
        // with ClassCastException.
        List<FireLeague> leagueList = (List<FireLeague>) o;
        // Both stay 0 when no league matches the country.
        int league=0;
        int season=0;
        for (FireLeague b : leagueList) {
            if (b.countryName.equalsIgnoreCase(country)) {
                /*extract country league Id*/
                league = b.leagueId;
                /*extract country league season*/
                season = b.seasonCurrent.seasonYear;
                break;
            }
        }

        // All leaguesLive observers for the view lifecycle are removed, so later list changes are
        // not handled by this observer.
        fragment.viewModel.leaguesLive.removeObservers(fragment.getViewLifecycleOwner());

        //take league from view model, else from saved preferences
        int finalLeagueId;
        // getValue is unboxed, so a null value would throw here; 0 counts as unset. Example: with
        // 0 here, no saved League key and a matched leagueId of 5, the final league is 5. A saved
        // League value wins over the match.
        if (fragment.viewModel.leagueIdLive.getValue() != 0) {
            finalLeagueId = fragment.viewModel.leagueIdLive.getValue();
        } else finalLeagueId = preferences.getInt("League", league);


        //take season from view model, else from saved preferences
        int finalSeason;
        if (fragment.viewModel.seasonLive.getValue() != 0) {
            finalSeason = fragment.viewModel.seasonLive.getValue();
        } else
            finalSeason = preferences.getInt("Season", season);


        //update new values to shared preferences
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Country", country);
        editor.putInt("League", finalLeagueId);
        editor.putInt("Season", finalSeason);
        editor.apply();



        //update live data with new values
        boolean success = fragment.viewModel.selectLeague(finalLeagueId);
        // Season and search query change only when selectLeague reports success; the preferences
        // above are written either way.
        if (success) {
            fragment.viewModel.setSeason(finalSeason);
            fragment.viewModel.setSearchQuery(country);
        }

    }
}
