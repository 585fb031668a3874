/*
 * Adapts a kind-6 fixture request to RxJava. Each subscription passes its emitter to fetchFixtures
 * with the team in the seventh slot and 0 or empty strings elsewhere.
 */
package api.football;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RequestSource6 implements ObservableOnSubscribe<FootballRepository.FixtureBundle> {
    public final FootballRepository api;
    public final int team;
    public RequestSource6(FootballRepository api, int team){
        this.api = api;
        this.team = team;
    }
    @Override
    public void subscribe(ObservableEmitter<FootballRepository.FixtureBundle> emitter) {
        api.fetchFixtures(emitter, 6, 0, 0, "", 0, team, 0, 0, "");
    }
}
