/*
 * Builds the navigation requests that leave the fixture screen, one for a player screen and one
 * for a team screen. Each action class keeps its arguments in a raw public map. getArguments
 * copies that map into a Bundle, writing 0 for a missing id and "NONE" for a missing tab, and
 * getActionId names the navigation graph action to follow. Only the team action has a static
 * factory and an id setter. Neither class has a tab setter, so "tab" goes straight into the map.
 * equals, hashCode and toString all read through the getters.
 */
package com.miravex.sat28tech.footballalmanac.UI.Fixture;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.miravex.sat28tech.footballalmanac.R;

import java.util.HashMap;

public class FixtureFragmentDirections {
  /**
   * Returns a new action with no arguments each call; its constructor is private, so this is the
   * only way to get one from outside.
   */
  @NonNull
  public static ToManagerTeamAction toTeamAction() {
    return new ToManagerTeamAction();
  }

  /**
   * Navigation request to the player screen; it has a public constructor and no setters, so any
   * argument must be put into arguments by hand under its Bundle key.
   */
  public static class ToManagerPlayerAction implements NavDirections {
    /**
     * Untyped map keyed by the Bundle key names; the getters cast values back, so a value of the
     * wrong type fails with ClassCastException only when it is read.
     */
    public final HashMap arguments = new HashMap();

    public ToManagerPlayerAction() {
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Every key is always written, so with an empty map the destination receives PlayerId 0, tab
      // "NONE" and seasonId 0.
      Bundle __result = new Bundle();
      if (arguments.containsKey("PlayerId")) {
        __result.putInt("PlayerId", (int) arguments.get("PlayerId"));
      }
      else {
        __result.putInt("PlayerId", 0);
      }
      if (arguments.containsKey("tab")) {
        __result.putString("tab", (String) arguments.get("tab"));
      }
      else {
        __result.putString("tab", "NONE");
      }
      if (arguments.containsKey("seasonId")) {
        __result.putInt("seasonId", (int) arguments.get("seasonId"));
      }
      else {
        __result.putInt("seasonId", 0);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_managerFixtureFragment_to_managerPlayerFragment;
    }

    @SuppressWarnings("unchecked")
    public int getPlayerId() {
      // Checking containsKey first keeps a missing key from being unboxed from null.
      return arguments.containsKey("PlayerId") ? (int) arguments.get("PlayerId") : 0;
    }

    @SuppressWarnings("unchecked")
    public int getSeasonId() {
      return arguments.containsKey("seasonId") ? (int) arguments.get("seasonId") : 0;
    }

    @SuppressWarnings("unchecked")
    public String getTab() {
      // There is no default here: when tab was never put, this returns null while getArguments
      // sends "NONE".
      return (String) arguments.get("tab");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToManagerPlayerAction that = (ToManagerPlayerAction) object;
      // Presence is compared before value, so an action holding PlayerId 0 explicitly is not equal
      // to one with no PlayerId, even though both getters return 0.
      if (arguments.containsKey("PlayerId") != that.arguments.containsKey("PlayerId")) {
        return false;
      }
      if (getPlayerId() != that.getPlayerId()) {
        return false;
      }
      if (arguments.containsKey("tab") != that.arguments.containsKey("tab")) {
        return false;
      }
      // Null-safe string comparison: two missing tabs are equal, and a null tab never equals a set
      // one.
      if (getTab() != null ? !getTab().equals(that.getTab()) : that.getTab() != null) {
        return false;
      }
      if (arguments.containsKey("seasonId") != that.arguments.containsKey("seasonId")) {
        return false;
      }
      if (getSeasonId() != that.getSeasonId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the same fields that equals compares with the usual multiplier of 31, so equal
      // actions hash alike; key presence is not hashed.
      int result = 1;
      result = 31 * result + getPlayerId();
      result = 31 * result + (getTab() != null ? getTab().hashCode() : 0);
      result = 31 * result + getSeasonId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionManagerFixtureFragmentToManagerPlayerFragment(actionId=" + getActionId() + "){"
          + "PlayerId=" + getPlayerId()
          + ", tab=" + getTab()
          + ", seasonId=" + getSeasonId()
          + "}";
    }
  }

  /**
   * Navigation request to the team screen, made through toTeamAction and filled with setTeamId and
   * a direct put of "tab".
   */
  public static class ToManagerTeamAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    private ToManagerTeamAction() {
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Same defaults as the player action: TeamId 0 and tab "NONE" when the keys are absent.
      Bundle __result = new Bundle();
      if (arguments.containsKey("TeamId")) {
        __result.putInt("TeamId", (int) arguments.get("TeamId"));
      }
      else {
        __result.putInt("TeamId", 0);
      }
      if (arguments.containsKey("tab")) {
        __result.putString("tab", (String) arguments.get("tab"));
      }
      else {
        __result.putString("tab", "NONE");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_managerFixtureFragment_to_managerTeamFragment;
    }

    /**
     * Stores the id boxed in the map and returns this so calls can be chained.
     */
    @NonNull
    public ToManagerTeamAction setTeamId(int TeamId) {
      this.arguments.put("TeamId", TeamId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getTeamId() {
      return arguments.containsKey("TeamId") ? (int) arguments.get("TeamId") : 0;
    }

    @SuppressWarnings("unchecked")
    public String getTab() {
      return (String) arguments.get("tab");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToManagerTeamAction that = (ToManagerTeamAction) object;
      // As in the player action, an explicit TeamId of 0 and a missing TeamId make two actions
      // unequal.
      if (arguments.containsKey("TeamId") != that.arguments.containsKey("TeamId")) {
        return false;
      }
      if (getTeamId() != that.getTeamId()) {
        return false;
      }
      if (arguments.containsKey("tab") != that.arguments.containsKey("tab")) {
        return false;
      }
      if (getTab() != null ? !getTab().equals(that.getTab()) : that.getTab() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // For example, team id 5 with no tab gives ((31 + 5) * 31 + 0) * 31 + actionId = 34596 +
      // actionId.
      int result = 1;
      result = 31 * result + getTeamId();
      result = 31 * result + (getTab() != null ? getTab().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionManagerFixtureFragmentToManagerTeamFragment(actionId=" + getActionId() + "){"
          + "TeamId=" + getTeamId()
          + ", tab=" + getTab()
          + "}";
    }
  }
}
