package api.football;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Kind 4, a team's last matches: the team and the number of matches go in the seventh and eighth
 * slots.
 */
public class RequestSource4 implements ObservableOnSubscribe<FootballRepository.FixtureBundle> {
    public final FootballRepository api;
    public final int team, last;
    public RequestSource4(FootballRepository api, int team, int last){
        this.api = api;
        this.team = team;
        this.last = last;
    }
    @Override
    public void subscribe(ObservableEmitter<FootballRepository.FixtureBundle> emitter) {
        api.fetchFixtures(emitter, 4, 0, 0, "", 0, team, last, 0, "");
    }
}
