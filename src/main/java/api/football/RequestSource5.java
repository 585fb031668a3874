package api.football;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Kind 5, a team's next matches: the team goes in the seventh slot and the number of matches in the
 * ninth.
 */
public class RequestSource5 implements ObservableOnSubscribe<FootballRepository.FixtureBundle> {
    public final FootballRepository api;
    public final int next, team;
    public RequestSource5(FootballRepository api, int team, int next){
        this.api = api;
        this.team = team;
        this.next = next;
    }
    @Override
    public void subscribe(ObservableEmitter<FootballRepository.FixtureBundle> emitter) {
        api.fetchFixtures(emitter, 5, 0, 0, "", 0, team, 0, next, "");
    }
}
