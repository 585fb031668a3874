package api.football;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * For kind 4, league and season go in the seventh and eighth slots, not the second and third used
 * by RequestSource2.
 */
public class RequestSource4 implements ObservableOnSubscribe<FootballRepository.FixtureBundle> {
    public final FootballRepository api;
    public final int league, season;
    public RequestSource4(FootballRepository api, int league, int season){
        this.api = api;
        this.league = league;
        this.season = season;
    }
    @Override
    public void subscribe(ObservableEmitter<FootballRepository.FixtureBundle> emitter) {
        api.fetchFixtures(emitter, 4, 0, 0, "", 0, league, season, 0, "");
    }
}
