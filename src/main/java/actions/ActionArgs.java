/*
 * Keeps match arguments in a raw map and turns them into the Bundle for one fixed navigation
 * action. getArguments always writes all five keys, so the destination never finds one missing.
 */
package actions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.miravex.sat28tech.footballalmanac.R;

import java.util.HashMap;

/**
 * Navigation from the today page to a match. Arguments not put into values reach the match
 * screen as 0 or "NONE".
 */
public class ActionArgs implements NavDirections {
  /**
   * Keys are the bundle argument names. The int arguments must be stored as Integer and the string
   * ones as String, or the casts in getArguments throw ClassCastException.
   */
  public final HashMap values = new HashMap();

  /**
   * The argument is ignored, and values starts empty.
   */
  public ActionArgs(Object unused) {
  }

  @Override
  public Bundle getArguments() {
    Bundle result = new Bundle();
    result.putInt("fixtureId", values.containsKey("fixtureId") ? (int) values.get("fixtureId") : 0);
    result.putString("tab", values.containsKey("tab") ? (String) values.get("tab") : "NONE");
    result.putInt("leagueId", values.containsKey("leagueId") ? (int) values.get("leagueId") : 0);
    result.putInt("seasonId", values.containsKey("seasonId") ? (int) values.get("seasonId") : 0);
    result.putString("roundId", values.containsKey("roundId") ? (String) values.get("roundId") : "NONE");
    return result;
  }

  @Override
  public int getActionId() {
    return R.id.action_otherTodayFragment_to_managerFixtureFragment;
  }
}
