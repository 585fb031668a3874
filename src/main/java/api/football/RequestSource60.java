package api.football;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * For kind 60, the fixture id goes in the third slot, which other kinds use for league, season or
 * team.
 */
public class RequestSource60 implements ObservableOnSubscribe<FootballRepository.FixtureBundle> {
    public final FootballRepository api;
    public final int fixtureId;
    public RequestSource60(FootballRepository api, int fixtureId){
        this.api = api;
        this.fixtureId = fixtureId;
    }
    @Override
    public void subscribe(ObservableEmitter<FootballRepository.FixtureBundle> emitter) {
        api.fetchFixtures(emitter, 60, fixtureId, 0, "", 0, 0, 0, 0, "");
    }
}
