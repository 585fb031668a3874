/*
 * Orders RoundInfo items by a mode fixed at construction. Mode 0 compares natOrder only, 1
 * compares dateStart then natOrder, 2 compares dateEnd, then dateStart, then natOrder, and any
 * other mode compares dateStart alone.
 */
package app.adapters;

import app.api.model.RoundInfo;

import java.util.Comparator;

public class FixtureComparator implements Comparator< RoundInfo >{
    public final int sortMode;
    public FixtureComparator(RoundCalendarAdapter adapter, int _sortMode){
        this.sortMode = _sortMode;
    }

    @Override
    public int compare(RoundInfo o1, RoundInfo o2) {
        int result = 0;

        switch (sortMode) {
            case 0:
                result = o1.natOrder - o2.natOrder;
                return result;
            case 1:
                // The difference is divided by 1000 and truncated toward zero. Starts 1500 apart
                // give 1, while starts 999 apart give 0 and the tie falls through to natOrder.
                result = (int) ((o1.dateStart - o2.dateStart) / 1000);
                if(result != 0){
                    return result;
                }
                result = o1.natOrder - o2.natOrder;
                return result;
            case 2:
                result = (int) ((o1.dateEnd - o2.dateEnd) / 1000);
                if(result != 0){
                    return result;
                }
                result = (int) ((o1.dateStart - o2.dateStart) / 1000);
                if(result != 0){
                    return result;
                }
                result = o1.natOrder - o2.natOrder;
                return result;
            default:
                result = (int) ((o1.dateStart - o2.dateStart) / 1000);

        }

        return result;
    }
}
