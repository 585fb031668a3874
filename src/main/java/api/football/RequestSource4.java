package api.football;

import aa.b_2;
import aa.c_2;

/**
 * For kind 4, league and season go in the seventh and eighth slots, not the second and third used
 * by RequestSource2.
 */
public class RequestSource4 implements c_2<FootballRepository.FixtureBundle> {
    public final FootballRepository api;
    public final int league, season;
    public RequestSource4(FootballRepository api, int league, int season){
        this.api = api;
        this.league = league;
        this.season = season;
    }
    @Override
    public void subscribe(b_2<FootballRepository.FixtureBundle> emitter) {
        api.getFixtures(emitter, 4, 0, 0, "", 0, league, season, 0, "");
    }
}
