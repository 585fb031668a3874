/*
 * NavDirections whose getArguments copies up to three entries from the raw arguments map into a
 * Bundle, filling missing ones with fixed values in code, and whose action id is the
 * search-to-player action.
 */
package playerstats;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.miravex.sat28tech.footballalmanac.R;

import java.util.HashMap;

/**
 * Navigation action from the search screen to the player screen (PlayerId, seasonId, tab). The
 * arguments map starts empty and is filled directly; absent keys get the graph's defaults.
 */
public class ToPlayerStatsAction implements NavDirections {
  public final HashMap arguments = new HashMap();

  @Override
  public int getActionId() {
    return R.id.action_managerSearchFragment_to_managerPlayerFragment;
  }

  @Override
  public Bundle getArguments() {
    Bundle bundle = new Bundle();
    // Values must be an Integer under PlayerId and seasonId and a String under tab, or the casts
    // fail; a null Integer fails on unboxing.
    if (arguments.containsKey("PlayerId")) {
      bundle.putInt("PlayerId", (Integer) arguments.get("PlayerId"));
    } else {
      // Missing keys become 0, "NONE" and 0, so e.g. setting only PlayerId 7 gives seasonId 0 and
      // tab NONE.
      bundle.putInt("PlayerId", 0);
    }
    if (arguments.containsKey("tab")) {
      bundle.putString("tab", (String) arguments.get("tab"));
    } else {
      bundle.putString("tab", "NONE");
    }
    if (arguments.containsKey("seasonId")) {
      bundle.putInt("seasonId", (Integer) arguments.get("seasonId"));
    } else {
      bundle.putInt("seasonId", 0);
    }
    return bundle;
  }
}
