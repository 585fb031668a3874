package api.football;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * The constructor takes league before team. League goes in the seventh slot and team in the ninth.
 */
public class RequestSource5 implements ObservableOnSubscribe<FootballRepository.FixtureBundle> {
    public final FootballRepository api;
    public final int team, league;
    public RequestSource5(FootballRepository api, int league, int team){
        this.api = api;
        this.league = league;
        this.team = team;
    }
    @Override
    public void subscribe(ObservableEmitter<FootballRepository.FixtureBundle> emitter) {
        api.fetchFixtures(emitter, 5, 0, 0, "", 0, league, 0, team, "");
    }
}
