/*
 * Reads the manager player screen's arguments from a Bundle into a HashMap. Absent keys get
 * defaults: PlayerId 0, tab "NONE" and seasonId 0. After fromBundle, every getter finds its key,
 * and equals, hashCode and toString are built on those getters.
 */
package manager.player;

import android.os.Bundle;

import java.util.HashMap;

public class ManagerPlayerFragmentArgs {
    public final HashMap arguments = new HashMap();

    public static ManagerPlayerFragmentArgs fromBundle(Bundle bundle) {
        ManagerPlayerFragmentArgs args = new ManagerPlayerFragmentArgs();
        // Sets the class loader so that any parcelled values in the Bundle are unmarshalled with
        // this app's loader before they are read.
        bundle.setClassLoader(ManagerPlayerFragmentArgs.class.getClassLoader());
        // The key is "PlayerId" with a capital P and the lookup is case-sensitive, so a sender
        // using "playerId" yields the default 0.
        if (bundle.containsKey("PlayerId")) {
            args.arguments.put("PlayerId", Integer.valueOf(bundle.getInt("PlayerId")));
        } else {
            args.arguments.put("PlayerId", Integer.valueOf(0));
        }
        if (bundle.containsKey("tab")) {
            String tab = bundle.getString("tab");
            // A tab key that is present with a null value is rejected, while a missing key falls
            // back to "NONE", so tab is never null after fromBundle.
            if (tab != null) {
                args.arguments.put("tab", tab);
            } else {
                throw new IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.");
            }
        } else {
            args.arguments.put("tab", "NONE");
        }
        if (bundle.containsKey("seasonId")) {
            args.arguments.put("seasonId", Integer.valueOf(bundle.getInt("seasonId")));
        } else {
            args.arguments.put("seasonId", Integer.valueOf(0));
        }
        return args;
    }

    /**
     * This relies on fromBundle having filled the map. On a bare new instance, get returns null
     * and intValue throws NullPointerException.
     */
    public int getPlayerId() {
        return ((Integer) this.arguments.get("PlayerId")).intValue();
    }

    public String getTab() {
        return (String) this.arguments.get("tab");
    }

    public int getSeasonId() {
        return ((Integer) this.arguments.get("seasonId")).intValue();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ManagerPlayerFragmentArgs that = (ManagerPlayerFragmentArgs) object;
        if (this.arguments.containsKey("PlayerId") != that.arguments.containsKey("PlayerId") || getPlayerId() != that.getPlayerId() || this.arguments.containsKey("tab") != that.arguments.containsKey("tab")) {
            return false;
        }
        if (getTab() == null ? that.getTab() != null : !getTab().equals(that.getTab())) {
            return false;
        }
        if (this.arguments.containsKey("seasonId") == that.arguments.containsKey("seasonId") && getSeasonId() == that.getSeasonId()) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // With PlayerId 5 and seasonId 2 this is ((36*31) + tabHash)*31 + 2, that is (1116 +
        // tabHash)*31 + 2, with int overflow allowed.
        return ((((getPlayerId() + 31) * 31) + (getTab() != null ? getTab().hashCode() : 0)) * 31) + getSeasonId();
    }

    public String toString() {
        return "ManagerPlayerFragmentArgs{PlayerId=" + getPlayerId() + ", tab=" + getTab() + ", seasonId=" + getSeasonId() + "}";
    }
}
