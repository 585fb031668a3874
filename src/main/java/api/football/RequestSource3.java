package api.football;

import aa.b_2;
import aa.c_2;

/**
 * Only the league slot (the sixth argument) is set for kind 3; all other slots stay 0 or empty.
 */
public class RequestSource3 implements c_2<FootballRepository.FixtureBundle> {
    public final FootballRepository api;
    public final int league;
    public RequestSource3(FootballRepository api, int league){
        this.api = api;
        this.league = league;
    }
    @Override
    public void subscribe(b_2<FootballRepository.FixtureBundle> emitter) {
        api.getFixtures(emitter, 3, 0, 0, "", league, 0, 0, 0, "");
    }
}
