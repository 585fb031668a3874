/*
 * Supplies the pages of a ViewPager2 from one of two fixed tab sets, chosen once at construction:
 * nine fixture pages for kind 0, and two search pages for any other kind. getItemCount and
 * createFragment both branch on the same kind value, so each page count must match the position
 * cases that create fragments. Every call builds a new fragment instance, and the
 * FragmentStateAdapter base keeps it for its position.
 */
package app.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.miravex.sat28tech.footballalmanac.UI.Fixture.tabs.FixtureEventsFragment;
import com.miravex.sat28tech.footballalmanac.UI.Fixture.tabs.FixtureFormationFragment;
import com.miravex.sat28tech.footballalmanac.UI.Fixture.tabs.FixtureLineupFragment;
import com.miravex.sat28tech.footballalmanac.UI.Fixture.tabs.FixtureOddsFragment;
import com.miravex.sat28tech.footballalmanac.UI.Fixture.tabs.FixturePredictionsFragment;
import com.miravex.sat28tech.footballalmanac.UI.Fixture.tabs.FixtureStatisticsFragment;
import com.miravex.sat28tech.footballalmanac.UI.Fixture.tabs.FixtureSummaryFragment;
import com.miravex.sat28tech.footballalmanac.UI.Fixture.tabs.Head2HeadFragment;
import com.miravex.sat28tech.footballalmanac.UI.Fixture.tabs.PlayerRatingFragment;
import com.miravex.sat28tech.footballalmanac.UI.Search.SearchPlayerFragment;
import com.miravex.sat28tech.footballalmanac.UI.Search.SearchTeamFragment;

 public class FixtureTabsAdapter extends FragmentStateAdapter {

    /**
     * Selects the tab set and is final, so one adapter never switches sets after it is created;
     * any value other than 0, including a negative one, picks the search set.
     */
    public final int kind;

    public FixtureTabsAdapter(@NonNull Fragment fragment, int i) {
        super(fragment);
        kind = i;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 3 gives the events page when kind is 0, but returns null when kind is 1; the
        // counts below keep positions inside each set.
        switch(this.kind) {
            case 0:
                switch(position) {
                    case 0:
                        return (new FixtureSummaryFragment());
                    case 1:
                        return (new FixtureLineupFragment());
                    case 2:
                        return (new FixtureFormationFragment());
                    case 3:
                        return (new FixtureEventsFragment());
                    case 4:
                        return (new FixtureStatisticsFragment());
                    case 5:
                        return (new FixturePredictionsFragment());
                    case 6:
                        return (new FixtureOddsFragment());
                    case 7:
                        return (new Head2HeadFragment());
                    case 8:
                        return (new PlayerRatingFragment());
                }
                // Reached only for positions 9 and above, which the pager does not request while
                // getItemCount returns 9.
                return null;
            default:
                switch (position) {
                    case 0:
                        return (new SearchTeamFragment());
                    case 1:
                        return (new SearchPlayerFragment());
                }
                // Reached only for positions 2 and above in the search set.
                return null;
        }
    }

    @Override
    public int getItemCount() {
        // Must stay equal to the number of position cases above: 9 for kind 0, and 2 otherwise.
        switch (this.kind) {
            case 0 :{
                return 9;
            }
            default: {
                return 2;
            }
        }

    }
}
