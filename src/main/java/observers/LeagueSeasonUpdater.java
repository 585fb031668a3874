/*
 * Observer on the shown country. Each change rebuilds the league dropdown from leaguesLive
 * filtered by that country, restores the selected league and its seasons, and sets click listeners
 * that write picks back to the view model. Season lists always come from seasonsOf, so the first
 * entry is the current season when the league has one.
 */
package observers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireLeague;
import com.miravex.sat28tech.footballalmanac.UI.Round.tabs.RoundHighlightsFragment;

import java.util.ArrayList;
import java.util.List;

import app.sync.FootballViewModel;

/**
 * Fills the league and season dropdowns of the highlights tab for the country shown: the leagues
 * of that country, and the current and past seasons of the selected league. Picking a league
 * selects it with its latest season; picking a season selects that season.
 */
public class LeagueSeasonUpdater implements Observer<String> {
  public final RoundHighlightsFragment fragment;
  public final MaterialAutoCompleteTextView leagueInput;
  public final MaterialAutoCompleteTextView seasonInput;

  public LeagueSeasonUpdater(RoundHighlightsFragment fragment, MaterialAutoCompleteTextView leagueInput,
                             MaterialAutoCompleteTextView seasonInput) {
    this.fragment = fragment;
    this.leagueInput = leagueInput;
    this.seasonInput = seasonInput;
  }

  @Override
  public void onChanged(String country) {
    final FootballViewModel viewModel = fragment.viewModel;
    // leagues and leagueNames are filled together, so a dropdown position is also an index into
    // leagues.
    final List<FireLeague> leagues = new ArrayList<>();
    List<String> leagueNames = new ArrayList<>();
    // With no leagues loaded, the dropdown is empty.
    if (viewModel.leaguesLive.getValue() != null) {
      for (FireLeague league : viewModel.leaguesLive.getValue()) {
        // Matching ignores case, and a null country matches no league.
        if (league.countryName.equalsIgnoreCase(country)) {
          leagues.add(league);
          leagueNames.add(league.leagueName);
        }
      }
    }
    leagueInput.setAdapter(new ArrayAdapter<>(leagueInput.getContext(), android.R.layout.simple_spinner_item, leagueNames));
    if (viewModel.selectedLeague != null) {
      // Passing false to setText keeps the dropdown from filtering or opening on the restored
      // text.
      leagueInput.setText(viewModel.selectedLeague.leagueName, false);
      showSeasons(viewModel.selectedLeague);
    }
    leagueInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FireLeague league = leagues.get(position);
        List<String> seasons = seasonsOf(league);
        viewModel.selectLeague(league.leagueId);
        // The first season is the current one, or the latest past one; a league with no seasons
        // keeps the earlier season.
        if (!seasons.isEmpty()) viewModel.setSeason(Integer.parseInt(seasons.get(0)));
        showSeasons(league);
      }
    });
  }

  /**
   * Puts the seasons of league into the season dropdown, with the selected season as its text.
   */
  public void showSeasons(FireLeague league) {
    final List<String> seasons = seasonsOf(league);
    seasonInput.setAdapter(new ArrayAdapter<>(seasonInput.getContext(), android.R.layout.simple_spinner_item, seasons));
    // The text shows seasonLive's value, which need not be an entry of this list.
    seasonInput.setText(String.valueOf(fragment.viewModel.seasonLive.getValue()), false);
    seasonInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Entries were built with String.valueOf in seasonsOf, and position indexes this same
        // list.
        fragment.viewModel.setSeason(Integer.parseInt(seasons.get(position)));
      }
    });
  }

  /**
   * The current season first, then the past seasons, latest first.
   */
  public static List<String> seasonsOf(FireLeague league) {
    List<String> seasons = new ArrayList<>();
    if (league.seasonCurrent != null) seasons.add(String.valueOf(league.seasonCurrent.seasonYear));
    if (league.seasonsHystory != null) {
      // The history is walked from its end back, skipping years already present; e.g. current 2023
      // with history 2021, 2022, 2023 gives 2023, 2022, 2021.
      for (int i = league.seasonsHystory.size() - 1; i >= 0; i--) {
        String year = String.valueOf(league.seasonsHystory.get(i).seasonYear);
        if (!seasons.contains(year)) seasons.add(year);
      }
    }
    return seasons;
  }
}
