package api.football;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Kind 7, a team's matches in one league and season: league and season go in the third and fourth
 * slots and the team in the seventh.
 */
public class RequestSource7 implements ObservableOnSubscribe<FootballRepository.FixtureBundle> {
    public final FootballRepository api;
    public final int league, season, team;
    public RequestSource7(FootballRepository api, int league, int season, int team){
        this.api = api;
        this.league = league;
        this.season = season;
        this.team = team;
    }
    @Override
    public void subscribe(ObservableEmitter<FootballRepository.FixtureBundle> emitter) {
        api.fetchFixtures(emitter, 7, league, season, "", 0, team, 0, 0, "");
    }
}
