/*
 * A comparator for LeagueConfig entries; the constructor argument is not kept.
 */
package app.sync;

import java.util.Comparator;

/* Orders leagues by region, country, league name (descending),
 * enabled ones first, then by league id.
 */
public class TableEntryComparator
        implements Comparator {

     public TableEntryComparator(StandingsViewModel standingsViewModel) {}

    @Override
    public int compare(Object obj, Object obj2) {
        StandingsViewModel.LeagueConfig leagueA = (StandingsViewModel.LeagueConfig) obj;
        StandingsViewModel.LeagueConfig leagueB = (StandingsViewModel.LeagueConfig) obj2;
        // A null region, country or league name on the left-hand entry throws
        // NullPointerException.
        int result = leagueA.region.compareTo(leagueB.region);
        if (result == 0) {
            result = leagueA.countryName.compareTo(leagueB.countryName);
        }
        if (result == 0) {
            // The operands are swapped here.
            result = leagueB.leagueName.compareTo(leagueA.leagueName);
        }
        if (result == 0) {
            boolean enabled = leagueA.enabled;
            if (enabled == leagueB.enabled) {
                result = 0;
            } else {
                // Example: same region, country and name, with A enabled and B not, gives -1, so A
                // sorts first.
                result = enabled ? -1 : 1;
            }
        }
        // The last tie-break is the id difference: ids 39 and 61 give -22, so A sorts first.
        return result == 0 ? leagueA.leagueId.intValue() - leagueB.leagueId.intValue() : result;
    }
}
