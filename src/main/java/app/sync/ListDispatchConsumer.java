/*
 * Routes each emitted list to one of the owner's LiveData, chosen by index: -1 to fixturesLiveZ, 0
 * to fixturesLiveX, 1 to fixturesLiveY; any other index drops the list. setValue needs the main
 * thread.
 */
package app.sync;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ListDispatchConsumer implements Consumer {

    public final FootballViewModel owner;
    public final int index;

    public ListDispatchConsumer(FootballViewModel owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void accept(Object o)
    {
        List fixtureLives = (List) o;
        if (this.index == -1) {
            this.owner.fixturesLiveZ.setValue(fixtureLives);
        } else if (this.index == 0) {
            this.owner.fixturesLiveX.setValue(fixtureLives);
        } else if (this.index == 1) {
            this.owner.fixturesLiveY.setValue(fixtureLives);
        }
    }
}
