/*
 * Publishes each emitted list to the owner's fixturesLiveA, the LiveData that kind 2 of
 * RulesUpdateHandler also sets; setValue needs the main thread.
 */
package app.sync;

import io.reactivex.functions.Consumer;

import java.util.List;

public class TeamListConsumer implements Consumer {

    public final FootballViewModel owner;

    public TeamListConsumer(FootballViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object o)
    {
        List fixtureLives = (List) o;
        this.owner.fixturesLiveA.setValue(fixtureLives);
    }
}
