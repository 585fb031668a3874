/*
 * Plays one of two unrelated roles, picked by constructor: a source that reads the configs through
 * FireRepository, or a click listener for the scorers tab. Each constructor leaves the other
 * role's field null, so an instance must only be used in the role it was built for.
 */
package app.api.model;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireRepository;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.adapters.ScorerAdapter;
import com.miravex.sat28tech.footballalmanac.UI.Round.tabs.RoundScorersFragment;
import handlers.ScorersClickHandler;

/**
 * Subscribe source of FireRepository that reads the configs.
 */
public final class ConfigsOnSubscribe implements ObservableOnSubscribe, ScorerAdapter.OnScorerClickListener {
  public final FireRepository repository;
  public final RoundScorersFragment fragment;

  public ConfigsOnSubscribe(FireRepository repository) {
    this.repository = repository;
    this.fragment = null;
  }

  /**
   * Click on a row of the yellow cards list of the scorers tab: opens the player's statistics popup.
   */
  public ConfigsOnSubscribe(RoundScorersFragment fragment) {
    this.repository = null;
    this.fragment = fragment;
  }

  @Override
  public void subscribe(ObservableEmitter emitter) {
    // repository is null when the instance was built from a fragment.
    FireRepository.callGetConfigs(repository, emitter);
  }

  @Override
  public void onScorerClick(int position) {
    // Dereferences fragment, so it throws NullPointerException on an instance built with the
    // repository constructor. The list passed on is whatever playerCardsLive holds at click time.
    ScorersClickHandler.showPlayer(fragment, fragment.yellowersAdapter, fragment.viewModel.playerCardsLive.getValue(), position);
  }
}
