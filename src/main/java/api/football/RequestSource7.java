package api.football;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Kind 7 puts team and league in the second and third slots and season in the seventh. Other kinds
 * use those same slots for league, season or team.
 */
public class RequestSource7 implements ObservableOnSubscribe<FootballRepository.FixtureBundle> {
    public final FootballRepository api;
    public final int team, league, season;
    public RequestSource7(FootballRepository api, int team, int league, int season){
        this.api = api;
        this.team = team;
        this.league = league;
        this.season = season;
    }
    @Override
    public void subscribe(ObservableEmitter<FootballRepository.FixtureBundle> emitter) {
        api.fetchFixtures(emitter, 7, team, league, "", 0, season, 0, 0, "");
    }
}
