package api.football;

import aa.b_2;
import aa.c_2;

/**
 * For kind 60, the fixture id goes in the third slot, which other kinds use for league, season or
 * team.
 */
public class RequestSource60 implements c_2<FootballRepository.FixtureBundle> {
    public final FootballRepository api;
    public final int fixtureId;
    public RequestSource60(FootballRepository api, int fixtureId){
        this.api = api;
        this.fixtureId = fixtureId;
    }
    @Override
    public void subscribe(b_2<FootballRepository.FixtureBundle> emitter) {
        api.getFixtures(emitter, 60, fixtureId, 0, "", 0, 0, 0, 0, "");
    }
}
