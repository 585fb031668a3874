/*
 * Gives the same ordering as FixtureDateComparator but is reached through a RoundWriter, which
 * sorts the bundle rounds with it before publishing them.
 */
package app.sync;

import app.api.model.RoundInfo;

import java.util.Comparator;

public class FixtureOrderComparator implements Comparator {

    public final RoundWriter owner;

     public FixtureOrderComparator(RoundWriter owner) {
        this.owner = owner;
     }

    @Override
    public int compare(Object obj, Object obj2) {
        int result = 0;
        RoundInfo natOrder1 = (RoundInfo) obj;
        RoundInfo natOrder2 = (RoundInfo) obj2;
        // Example: natOrder values 3 and 5 give -2, so the first round sorts ahead of the second.
        if (owner.owner.leagueIdLive.getValue() == 39) {
            result = natOrder1.natOrder - natOrder2.natOrder;
        } else {
            long start1 = natOrder1.dateStart;
            long start2 = natOrder2.dateStart;
            result = ((int)start1) - ((int)start2);
        }
        return result;
    }
}
