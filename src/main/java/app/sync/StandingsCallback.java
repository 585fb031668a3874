/*
 * Handles stored standings: publishes the list first, then serializes it with the rule stamp and
 * the current league and season.
 */
package app.sync;

import com.google.gson.Gson;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Stored standings path of loadStandings: publishes the standings and writes them to jsonFile,
 * stamped with rules.updateLast.
 */
public class StandingsCallback implements Consumer {
  public final FootballViewModel viewModel;
  public final FireCheckRules rules;
  public final String jsonFile;

  public StandingsCallback(FootballViewModel viewModel, FireCheckRules rules, String jsonFile) {
    this.viewModel = viewModel;
    this.rules = rules;
    this.jsonFile = jsonFile;
  }

  @Override
  public void accept(Object object) {
    List standings = (List) object;
    // Published before the file write, so the screen does not wait for it.
    viewModel.standingsLive.setValue(standings);
    // League and season are taken from the LiveData at the moment of writing, not at request time.
    viewModel.writeCacheFile(jsonFile, new Gson().toJson(new StandingsCache(rules.updateLast,
        viewModel.leagueIdLive.getValue(), viewModel.seasonLive.getValue(), standings)));
  }
}
