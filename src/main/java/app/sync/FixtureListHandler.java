/*
 * Finishes the stored-rounds path. The fixtures arrive, round statuses are rebuilt into the shared
 * rounds list, and that same list is sorted, published and cached in this order.
 */
package app.sync;

import com.google.gson.Gson;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;

/**
 * Stored rounds path of loadRounds: receives the stored fixtures of the league season, rebuilds
 * the round statuses, publishes the sorted rounds and writes them with the fixtures to jsonFile,
 * stamped with rules.updateLast.
 */
public class FixtureListHandler implements Consumer {
  public final FixturesLoader owner;
  public final List rounds;
  public final FireCheckRules rules;
  public final String jsonFile;

  public FixtureListHandler(FixturesLoader owner, List rounds, FireCheckRules rules, String jsonFile) {
    this.owner = owner;
    this.rounds = rounds;
    this.rules = rules;
    this.jsonFile = jsonFile;
  }

  @Override
  public void accept(Object object) {
    List fixtures = (List) object;
    FootballViewModel viewModel = owner.owner;
    // Statuses are computed before sorting and publishing, so both observers and the cache file
    // get the updated rounds.
    viewModel.buildRoundStatuses(fixtures, rounds);
    // Sorts rounds in place, and that same list object is then published and serialized.
    Collections.sort(rounds, new FixtureDateComparator(owner));
    viewModel.roundsLive.setValue(rounds);
    // League and season are read from the LiveData at write time, and the stamp is the rule's
    // updateLast.
    viewModel.writeCacheFile(jsonFile, new Gson().toJson(new RoundFixturesStandingsPayload(rules.updateLast,
        viewModel.leagueIdLive.getValue(), viewModel.seasonLive.getValue(), rounds, fixtures)));
  }
}
