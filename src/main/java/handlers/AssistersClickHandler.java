/*
 * One class in two roles, chosen by the constructor. As an ObservableOnSubscribe it hands each
 * subscription to FireRepository.callGetLeagues, and as a scorer click listener it opens a player
 * from the assists list. Each constructor sets only the field its role reads.
 */
package handlers;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireRepository;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.adapters.ScorerAdapter;
import com.miravex.sat28tech.footballalmanac.UI.Round.tabs.RoundScorersFragment;

/**
 * Subscribe source of FireRepository that reads the leagues.
 */
public final class AssistersClickHandler implements ObservableOnSubscribe, ScorerAdapter.OnScorerClickListener {
  public final FireRepository repository;
  public final RoundScorersFragment fragment;

  public AssistersClickHandler(FireRepository repository) {
    this.repository = repository;
    // An instance built here has no fragment, so it must be used only as a subscribe source.
    this.fragment = null;
  }

  /**
   * Click on a row of the top assists list of the scorers tab: opens the player's statistics popup.
   */
  public AssistersClickHandler(RoundScorersFragment fragment) {
    this.repository = null;
    this.fragment = fragment;
  }

  @Override
  public void subscribe(ObservableEmitter emitter) {
    FireRepository.callGetLeagues(repository, emitter);
  }

  @Override
  public void onScorerClick(int position) {
    // Reuses ScorersClickHandler.showPlayer with the assists adapter and playerAssistsLive, so
    // rows are matched to profiles the same way as in the scorers list.
    ScorersClickHandler.showPlayer(fragment, fragment.assistersAdapter, fragment.viewModel.playerAssistsLive.getValue(), position);
  }
}
