/*
 * Publishes each emitted list to the owner's fixturesLiveW, the LiveData that kind 1 of
 * RulesUpdateHandler also sets; setValue needs the main thread.
 */
package app.sync;

import io.reactivex.functions.Consumer;

import java.util.List;

public class LeagueListConsumer implements Consumer {

    public final FootballViewModel owner;

    public LeagueListConsumer(FootballViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object o)
    {
        List fixtureLives = (List) o;
        this.owner.fixturesLiveW.setValue(fixtureLives);
    }
}
