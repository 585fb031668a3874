/*
 * Orders RoundInfo items for the FixturesLoader's view model: league 39 by natOrder, every other
 * league by dateStart, both as plain int differences.
 */
package app.sync;

import app.api.model.RoundInfo;

import java.util.Comparator;

public final class FixtureDateComparator
        implements Comparator {

    public final FixturesLoader owner;

    public FixtureDateComparator(FixturesLoader owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int result = 0;
        RoundInfo round1 = (RoundInfo) obj;
        RoundInfo round2 = (RoundInfo) obj2;
        // The league id is read at each comparison, so the order follows the live value at the
        // moment of sorting.
        if (this.owner.owner.leagueIdLive.getValue() == 39) {
            result = round1.natOrder - round2.natOrder;
        }
        else {
            long start1 = round1.dateStart;
            long start2 = round2.dateStart;
            result = ((int)start1) - ((int)start2);
        }
        return result;
    }
}
