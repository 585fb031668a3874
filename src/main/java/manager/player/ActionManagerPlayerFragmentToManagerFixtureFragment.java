/*
 * Describes the navigation action from the manager player screen to the manager fixture screen. It
 * carries five optional arguments in a raw HashMap that callers fill directly under the keys
 * "fixtureId", "tab", "leagueId", "seasonId" and "roundId". getArguments turns the map into a
 * Bundle and fills any absent int with 0 and any absent string with "NONE". The getters, equals,
 * hashCode and toString all read the same map.
 */
package manager.player;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.miravex.sat28tech.footballalmanac.R;

import java.util.HashMap;

public class ActionManagerPlayerFragmentToManagerFixtureFragment implements NavDirections {
    /**
     * The values must be Integer for the three int keys and String for tab and roundId. Otherwise
     * the casts in getArguments and the getters throw ClassCastException, and a null Integer
     * throws NullPointerException on intValue.
     */
    public final HashMap arguments = new HashMap();

    public ActionManagerPlayerFragmentToManagerFixtureFragment() {
    }

    @Override
    public int getActionId() {
        return R.id.action_managerPlayerFragment_to_managerFixtureFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each key is checked separately, so a caller may set any subset of arguments and the
        // receiver still finds all five keys in the Bundle.
        if (this.arguments.containsKey("fixtureId")) {
            bundle.putInt("fixtureId", ((Integer) this.arguments.get("fixtureId")).intValue());
        } else {
            bundle.putInt("fixtureId", 0);
        }
        if (this.arguments.containsKey("tab")) {
            bundle.putString("tab", (String) this.arguments.get("tab"));
        } else {
            // The Bundle gets "NONE" for a missing tab, but getTab returns null for the same map,
            // so the two views of an unset tab differ.
            bundle.putString("tab", "NONE");
        }
        if (this.arguments.containsKey("leagueId")) {
            bundle.putInt("leagueId", ((Integer) this.arguments.get("leagueId")).intValue());
        } else {
            bundle.putInt("leagueId", 0);
        }
        if (this.arguments.containsKey("seasonId")) {
            bundle.putInt("seasonId", ((Integer) this.arguments.get("seasonId")).intValue());
        } else {
            bundle.putInt("seasonId", 0);
        }
        if (this.arguments.containsKey("roundId")) {
            // roundId is a String here even though the other ids are ints, so the receiver must
            // read it with getString.
            bundle.putString("roundId", (String) this.arguments.get("roundId"));
        } else {
            bundle.putString("roundId", "NONE");
        }
        return bundle;
    }

    /**
     * As in getArguments, an absent int key gives 0; an absent string returns null.
     */
    public int getFixtureId() {
        return this.arguments.containsKey("fixtureId") ? ((Integer) this.arguments.get("fixtureId")).intValue() : 0;
    }

    public String getTab() {
        return (String) this.arguments.get("tab");
    }

    public int getLeagueId() {
        return this.arguments.containsKey("leagueId") ? ((Integer) this.arguments.get("leagueId")).intValue() : 0;
    }

    public int getSeasonId() {
        return this.arguments.containsKey("seasonId") ? ((Integer) this.arguments.get("seasonId")).intValue() : 0;
    }

    public String getRoundId() {
        return (String) this.arguments.get("roundId");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionManagerPlayerFragmentToManagerFixtureFragment that = (ActionManagerPlayerFragmentToManagerFixtureFragment) object;
        // Key presence is compared as well as value. A map holding fixtureId explicitly set to 0
        // is therefore not equal to one without it, even though both getters return 0 and the hash
        // codes match.
        if (this.arguments.containsKey("fixtureId") != that.arguments.containsKey("fixtureId") || getFixtureId() != that.getFixtureId() || this.arguments.containsKey("tab") != that.arguments.containsKey("tab")) {
            return false;
        }
        if (getTab() == null ? that.getTab() != null : !getTab().equals(that.getTab())) {
            return false;
        }
        if (this.arguments.containsKey("leagueId") != that.arguments.containsKey("leagueId") || getLeagueId() != that.getLeagueId() || this.arguments.containsKey("seasonId") != that.arguments.containsKey("seasonId") || getSeasonId() != that.getSeasonId() || this.arguments.containsKey("roundId") != that.arguments.containsKey("roundId")) {
            return false;
        }
        if (getRoundId() == null ? that.getRoundId() != null : !getRoundId().equals(that.getRoundId())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds each value with multiplier 31 and adds the action id last. With all keys absent it
        // is ((((0+31)*31+0)*31+0)*31+0)*31+0 = 28629151, times 31 = 887503681, plus the id;
        // larger values overflow int silently.
        return ((((((getFixtureId() + 31) * 31 + (getTab() != null ? getTab().hashCode() : 0)) * 31 + getLeagueId()) * 31 + getSeasonId()) * 31 + (getRoundId() != null ? getRoundId().hashCode() : 0)) * 31) + R.id.action_managerPlayerFragment_to_managerFixtureFragment;
    }

    public String toString() {
        return "ActionManagerPlayerFragmentToManagerFixtureFragment(actionId=" + R.id.action_managerPlayerFragment_to_managerFixtureFragment + "){fixtureId=" + getFixtureId() + ", tab=" + getTab() + ", leagueId=" + getLeagueId() + ", seasonId=" + getSeasonId() + ", roundId=" + getRoundId() + "}";
    }
}
