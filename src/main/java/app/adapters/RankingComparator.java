/*
 * Orders FootballViewModel.RoundStatus items by the owning RoundCalendarAdapter's selectedIndex,
 * which is read on every comparison. 0 sorts by naturalOrder, 1 by dateStart then naturalOrder, 2
 * by dateEnd then dateStart then naturalOrder, and any other value by dateStart only. Because the
 * index is read during each comparison, it is changed between sorts, and the next sort picks it
 * up.
 */
package app.adapters;

import app.sync.FootballViewModel;

import java.util.Comparator;

public class RankingComparator implements Comparator< FootballViewModel.RoundStatus >{

    public final RoundCalendarAdapter owner;
    public RankingComparator(RoundCalendarAdapter owner){
        this.owner = owner;
    }

    @Override
    public int compare(FootballViewModel.RoundStatus o1, FootballViewModel.RoundStatus o2) {
        int result = 0;

            switch (owner.selectedIndex) {
                case 0:
                    result = o1.naturalOrder - o2.naturalOrder;
                    return result;
                case 1:
                    result = (int) ((o1.dateStart - o2.dateStart) / 1000);
                    if(result != 0){
                        return result;
                    }
                    result = o1.naturalOrder - o2.naturalOrder;
                    return result;
                case 2:
                    // Differences are divided by 1000 and truncated, so end dates 2500 apart give
                    // 2. Those less than 1000 apart give 0 and pass the tie to dateStart.
                    result = (int) ((o1.dateEnd - o2.dateEnd) / 1000);
                    if(result != 0){
                        return result;
                    }
                    result = (int) ((o1.dateStart - o2.dateStart) / 1000);
                    if(result != 0){
                        return result;
                    }
                    result = o1.naturalOrder - o2.naturalOrder;
                    return result;
                default:
                    result = (int) ((o1.dateStart - o2.dateStart) / 1000);

            }

        return result;
    }
}
