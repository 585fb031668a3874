package api.football;

import aa.b_2;
import aa.c_2;

/**
 * For kind 6, team goes in the seventh slot, the same slot kinds 4 and 5 use for league.
 */
public class RequestSource6 implements c_2<FootballRepository.FixtureBundle> {
    public final FootballRepository api;
    public final int team;
    public RequestSource6(FootballRepository api, int team){
        this.api = api;
        this.team = team;
    }
    @Override
    public void subscribe(b_2<FootballRepository.FixtureBundle> emitter) {
        api.getFixtures(emitter, 6, 0, 0, "", 0, team, 0, 0, "");
    }
}
