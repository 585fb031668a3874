package api.football;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * This source is for request kind 2. The meaning of each fetchFixtures slot depends on that kind.
 */
public class RequestSource2 implements ObservableOnSubscribe<FootballRepository.FixtureBundle> {
    public final FootballRepository api;
    public final int league, season;
    public final String date;
    public RequestSource2(FootballRepository api, int league, int season, String date){
        this.api = api;
        this.league = league;
        this.season = season;
        this.date = date;
    }
    @Override
    public void subscribe(ObservableEmitter<FootballRepository.FixtureBundle> emitter) {
        // League, season and date fill the second to fourth slots; every other slot is 0 or empty.
        api.fetchFixtures(emitter, 2, league, season, date, 0, 0, 0, 0, "");
    }
}
