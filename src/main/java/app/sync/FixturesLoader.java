/*
 * A consumer in the fixture load chain. When it receives a list, it asks the repository to query
 * fixtures for the view model's current league and season. It then subscribes a FixtureListHandler
 * to the fixtures stream, handing it this loader, the received list, the rules and the season key.
 */
package app.sync;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireFixture;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class FixturesLoader implements Consumer {

    public final FootballViewModel owner;
    public final FireCheckRules rules;
    public final String seasonKey;

    public FixturesLoader(FootballViewModel owner, FireCheckRules rules, String str) {
        this.owner = owner;
        this.rules = rules;
        this.seasonKey = str;
    }

    @Override
    public void accept(Object object) {
        List list = (List) object;
        owner.repository.inquiryFixtures(owner.leagueIdLive.getValue(), owner.seasonLive.getValue());
        Observable<List<FireFixture>> fixtures = owner.repository.getFixtures();
        FireCheckRules budgetRules = rules;
        String findDisk = seasonKey;
        fixtures.subscribe(new FixtureListHandler(this, list, budgetRules, findDisk));
    }

}
