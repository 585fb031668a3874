package api.football;

import aa.b_2;
import aa.c_2;

/**
 * The constructor takes league before team. League goes in the seventh slot and team in the ninth.
 */
public class RequestSource5 implements c_2<FootballRepository.FixtureBundle> {
    public final FootballRepository api;
    public final int team, league;
    public RequestSource5(FootballRepository api, int league, int team){
        this.api = api;
        this.league = league;
        this.team = team;
    }
    @Override
    public void subscribe(b_2<FootballRepository.FixtureBundle> emitter) {
        api.getFixtures(emitter, 5, 0, 0, "", 0, league, 0, team, "");
    }
}
