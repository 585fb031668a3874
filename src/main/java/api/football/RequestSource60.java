/*
 * Adapts a fixture request to RxJava. Every subscription calls fetchFixtures once with its own
 * emitter, so two subscribers cause two fetchFixtures calls.
 */
package api.football;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Kind 60, a league's live matches: the league goes in the third slot.
 */
public class RequestSource60 implements ObservableOnSubscribe<FootballRepository.FixtureBundle> {
    public final FootballRepository api;
    public final int leagueId;
    public RequestSource60(FootballRepository api, int leagueId){
        this.api = api;
        this.leagueId = leagueId;
    }
    @Override
    public void subscribe(ObservableEmitter<FootballRepository.FixtureBundle> emitter) {
        // All other slots get 0 or an empty string.
        api.fetchFixtures(emitter, 60, leagueId, 0, "", 0, 0, 0, 0, "");
    }
}
