/*
 * Routes each emitted list to one of the owner's LiveData, chosen by index: -1 to fixturesLiveD, 0
 * to fixturesLiveB, 1 to fixturesLiveC; any other index drops the list. setValue needs the main
 * thread.
 */
package app.sync;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ListDispatchConsumer2 implements Consumer {

    public final FootballViewModel owner;
    public final int index;

    public ListDispatchConsumer2(FootballViewModel owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void accept(Object o)
    {
        List fixtureLives = (List) o;
        if (this.index == -1) {
            this.owner.fixturesLiveD.setValue(fixtureLives);
        } else if (this.index == 0) {
            this.owner.fixturesLiveB.setValue(fixtureLives);
        } else if (this.index == 1) {
            this.owner.fixturesLiveC.setValue(fixtureLives);
        }
    }
}
