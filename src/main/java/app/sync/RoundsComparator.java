/*
 * Orders RoundInfo entries in ascending order. It sorts by natOrder when the selected league id is
 * 39, and otherwise by dateStart narrowed to int.
 */
package app.sync;

import java.util.Comparator;

import app.api.model.RoundInfo;

public class RoundsComparator implements Comparator {
    public final FootballViewModel viewModel;

    public RoundsComparator(FootballViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public int compare(Object o, Object o1) {
        RoundInfo first = (RoundInfo) o;
        RoundInfo second = (RoundInfo) o1;
        int firstOrder;
        int secondOrder;
        if (viewModel.leagueIdLive.getValue().intValue() == 39) {
            firstOrder = first.natOrder;
            secondOrder = second.natOrder;
        } else {
            firstOrder = (int) first.dateStart;
            secondOrder = (int) second.dateStart;
        }
        // A negative result places the first round earlier; for example, natOrder 3 and 5 give -2.
        return firstOrder - secondOrder;
    }
}
