/*
 * Supplies ViewPager2 pages from one of two fixed tab sets, chosen at construction: three player
 * pages for kind 0 and six team pages for any other kind. createFragment and getItemCount branch
 * on the same kind, so the counts must match the position cases. Each call returns a new fragment,
 * which the FragmentStateAdapter base keeps for its position.
 */
package app.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.miravex.sat28tech.footballalmanac.UI.Player.tabs.PlayerHistoryFragment;
import com.miravex.sat28tech.footballalmanac.UI.Player.tabs.PlayerStatisticsFragment;
import com.miravex.sat28tech.footballalmanac.UI.Player.tabs.PlayerSummaryFragment;
import com.miravex.sat28tech.footballalmanac.UI.Team.tabs.TeamAllmatchesFragment;
import com.miravex.sat28tech.footballalmanac.UI.Team.tabs.TeamCoachFragment;
import com.miravex.sat28tech.footballalmanac.UI.Team.tabs.TeamLiveMatchesFragment;
import com.miravex.sat28tech.footballalmanac.UI.Team.tabs.TeamSquadFragment;
import com.miravex.sat28tech.footballalmanac.UI.Team.tabs.TeamStatisticsFragment;
import com.miravex.sat28tech.footballalmanac.UI.Team.tabs.TeamSummaryFragment;

public class PlayerTeamTabsAdapter extends FragmentStateAdapter {

    /**
     * Final, so the tab set cannot change after construction; any value other than 0 selects the
     * team set.
     */
    public final int kind;

    public PlayerTeamTabsAdapter(@NonNull Fragment fragment, int i) {
        super(fragment);
        kind = i;
    }


    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 2 gives the player history page when kind is 0, but the team coach page for any
        // other kind.
        switch(this.kind) {
            case 0: {
                switch(position) {
                    case 0:
                        return (new PlayerSummaryFragment());
                    case 1:
                        return (new PlayerStatisticsFragment());
                    case 2:
                        return (new PlayerHistoryFragment());
                }
                // Reached only for positions 3 and above, which the pager does not request while
                // the count is 3.
                return null;
            }
            default: {
                switch (position) {
                    case 0:
                        return (new TeamSummaryFragment());
                    case 1:
                        return (new TeamStatisticsFragment());
                    case 2:
                        return (new TeamCoachFragment());
                    case 3:
                        return (new TeamLiveMatchesFragment());
                    case 4:
                        return (new TeamAllmatchesFragment());
                    case 5:
                        return (new TeamSquadFragment());
                }
                // Reached only for positions 6 and above in the team set.
                return null;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Must equal the number of position cases above: 3 for kind 0, and 6 otherwise.
        switch (this.kind) {
            case 0 : {
                return 3;
            }
            default: {
                return 6;
            }
        }

    }


}
