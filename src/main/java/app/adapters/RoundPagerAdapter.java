/*
 * Supplies the round screen's ViewPager2 pages, mapping each position to a newly built fragment.
 * In order these are RoundHighlightsFragment, RoundCalendarFragment, RoundFixturesFragment,
 * RoundDateFixturesFragment, RoundStandingsFragment and RoundScorersFragment, and the pager holds
 * six pages.
 */
package app.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.miravex.sat28tech.footballalmanac.AutomataFragment;
import com.miravex.sat28tech.footballalmanac.UI.Round.tabs.RoundCalendarFragment;
import com.miravex.sat28tech.footballalmanac.UI.Round.tabs.RoundDateFixturesFragment;
import com.miravex.sat28tech.footballalmanac.UI.Round.tabs.RoundFixturesFragment;
import com.miravex.sat28tech.footballalmanac.UI.Round.tabs.RoundHighlightsFragment;
import com.miravex.sat28tech.footballalmanac.UI.Round.tabs.RoundScorersFragment;
import com.miravex.sat28tech.footballalmanac.UI.Round.tabs.RoundStandingsFragment;

public class RoundPagerAdapter extends FragmentStateAdapter {

    public RoundPagerAdapter(@NonNull  Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Each call builds a fresh fragment; FragmentStateAdapter keeps and restores the
        // instances, so none are cached here.
        Fragment frame = null;
        switch (position) {
            case 0:
                frame = new RoundHighlightsFragment();
                break;
            case 1:
                frame = new RoundCalendarFragment();
                break;
            case 2:
                frame = new RoundFixturesFragment();
                break;
            case 3:
                frame = new RoundDateFixturesFragment();
                break;
            case 4:
                frame = new RoundStandingsFragment();
                break;
            case 5:
                frame = new RoundScorersFragment();
                break;
            case 6:
                frame = new AutomataFragment();
                break;
            // An unmatched position falls back to a RoundFixturesFragment, so createFragment keeps
            // its @NonNull contract.
            default:
                frame = new RoundFixturesFragment();
        }

        return frame;
    }

    @Override
    public int getItemCount() {
        // The page count the pager uses; it must stay in step with the positions that
        // createFragment maps.
        return 6;
    }
}
