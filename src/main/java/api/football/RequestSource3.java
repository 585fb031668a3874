/*
 * Adapts a kind-3 fixture request to RxJava. Each subscription hands its emitter to fetchFixtures
 * with the league in the sixth slot and 0 or empty strings elsewhere.
 */
package api.football;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RequestSource3 implements ObservableOnSubscribe<FootballRepository.FixtureBundle> {
    public final FootballRepository api;
    public final int league;
    public RequestSource3(FootballRepository api, int league){
        this.api = api;
        this.league = league;
    }
    @Override
    public void subscribe(ObservableEmitter<FootballRepository.FixtureBundle> emitter) {
        api.fetchFixtures(emitter, 3, 0, 0, "", league, 0, 0, 0, "");
    }
}
