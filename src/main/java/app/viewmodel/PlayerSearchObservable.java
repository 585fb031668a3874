/*
 * Turns the repository's player request into a one-shot RxJava source. Each subscription starts
 * its own request and ends after a single list or an error.
 */
package app.viewmodel;

import app.api.model.PlayerProfile;

import api.football.FootballRepository;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Searches players by name in one league season (player query type 5) and emits the found
 * players, then completes; a failed request ends it with the error.
 */
public class PlayerSearchObservable implements ObservableOnSubscribe<List<PlayerProfile>> {
  public final PlayerSearchViewModel viewModel;
  public final String playerName;
  public final int leagueId;
  public final int season;

  public PlayerSearchObservable(PlayerSearchViewModel viewModel, String playerName, int leagueId, int season) {
    this.viewModel = viewModel;
    this.playerName = playerName;
    this.leagueId = leagueId;
    this.season = season;
  }

  @Override
  public void subscribe(final ObservableEmitter<List<PlayerProfile>> emitter) {
    // The leading 0 and the query type 5 are the same on every call; only the name, league and
    // season vary.
    viewModel.repository.fetchPlayers(0, playerName, leagueId, season, 5).subscribe(new Consumer<FootballRepository.TeamBundle>() {
      @Override
      public void accept(FootballRepository.TeamBundle bundle) {
        // The bundle's venues field carries the players. Exactly one list is emitted before the
        // stream completes.
        emitter.onNext(bundle.venues);
        emitter.onComplete();
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable error) {
        // Request failures are forwarded, so subscribers get onError instead of an empty list.
        emitter.onError(error);
      }
    });
  }
}
