/*
 * Builds the navigation actions that lead from the rounds screen to the fixture, player and team
 * screens. Each action class keeps its arguments in a raw map, filled by chained setters. When
 * navigation calls getArguments, every argument is written into a Bundle, with 0 for missing ints
 * and "NONE" for missing Strings. getActionId names the graph action. equals checks key presence
 * and value for each argument, while hashCode and toString go through the getters, so an unset int
 * and one set to 0 share a hash and print the same.
 */
package app.rounds;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.miravex.sat28tech.footballalmanac.R;

import java.util.HashMap;

public class ManagerRoundsFragmentDirections {
  public ManagerRoundsFragmentDirections() {
  }

  /**
   * Returns a fresh action with empty arguments; callers chain setRoundId, setLeagueId,
   * setSeasonId and setFixtureId on it.
   */
  public static ActionToManagerFixtureFragment2 actionToManagerFixtureFragment2() {
    return new ActionToManagerFixtureFragment2();
  }

  /**
   * Returns a fresh team action; TeamId is added by chaining setTeamId.
   */
  public static ActionToManagerTeamFragment2 actionToManagerTeamFragment2() {
    return new ActionToManagerTeamFragment2();
  }

  /**
   * Carries fixtureId, tab, leagueId, seasonId and roundId to the fixture screen. No setter writes
   * tab, so tab stays unset unless the public map is filled directly.
   */
  public static class ActionToManagerFixtureFragment2 implements NavDirections {
    /**
     * Keys are the argument names as written into the Bundle. Int values are stored boxed and read
     * back with an (int) cast, so a non-Integer value under an int key throws ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    public ActionToManagerFixtureFragment2() {
    }

    @SuppressWarnings("unchecked")
    public ActionToManagerFixtureFragment2 setRoundId(String roundId) {
      // Because null is refused, roundId set through this method is always a non-null String.
      if (roundId == null) {
        throw new IllegalArgumentException("Argument \"roundId\" is marked as non-null but was passed a null value.");
      }
      // Each setter overwrites any earlier value for its key and returns this so calls can be
      // chained.
      this.arguments.put("roundId", roundId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionToManagerFixtureFragment2 setLeagueId(int leagueId) {
      this.arguments.put("leagueId", leagueId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionToManagerFixtureFragment2 setSeasonId(int seasonId) {
      this.arguments.put("seasonId", seasonId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionToManagerFixtureFragment2 setFixtureId(int fixtureId) {
      this.arguments.put("fixtureId", fixtureId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Every key is always written, so the destination gets 0 or "NONE" for anything not set.
      // The int getters apply the same 0 defaults.
      Bundle __result = new Bundle();
      // Example: after setLeagueId(5) alone, the Bundle holds leagueId 5, fixtureId 0, seasonId 0,
      // and "NONE" for both tab and roundId.
      if (arguments.containsKey("fixtureId")) {
        int fixtureId = (int) arguments.get("fixtureId");
        __result.putInt("fixtureId", fixtureId);
      } else {
        __result.putInt("fixtureId", 0);
      }
      if (arguments.containsKey("tab")) {
        String tab = (String) arguments.get("tab");
        __result.putString("tab", tab);
      } else {
        __result.putString("tab", "NONE");
      }
      if (arguments.containsKey("leagueId")) {
        int leagueId = (int) arguments.get("leagueId");
        __result.putInt("leagueId", leagueId);
      } else {
        __result.putInt("leagueId", 0);
      }
      if (arguments.containsKey("seasonId")) {
        int seasonId = (int) arguments.get("seasonId");
        __result.putInt("seasonId", seasonId);
      } else {
        __result.putInt("seasonId", 0);
      }
      if (arguments.containsKey("roundId")) {
        String roundId = (String) arguments.get("roundId");
        __result.putString("roundId", roundId);
      } else {
        __result.putString("roundId", "NONE");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the graph action to the fixture screen; hashCode and toString include it.
      return R.id.action_managerRoundsFragment_to_managerFixtureFragment2;
    }

    @SuppressWarnings("unchecked")
    public int getFixtureId() {
      return arguments.containsKey("fixtureId") ? (int) arguments.get("fixtureId") : 0;
    }

    @SuppressWarnings("unchecked")
    public String getTab() {
      // Unlike the int getters, the String getters return null rather than "NONE" when the key is
      // absent.
      return (String) arguments.get("tab");
    }

    @SuppressWarnings("unchecked")
    public int getLeagueId() {
      return arguments.containsKey("leagueId") ? (int) arguments.get("leagueId") : 0;
    }

    @SuppressWarnings("unchecked")
    public int getSeasonId() {
      return arguments.containsKey("seasonId") ? (int) arguments.get("seasonId") : 0;
    }

    @SuppressWarnings("unchecked")
    public String getRoundId() {
      return (String) arguments.get("roundId");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToManagerFixtureFragment2 that = (ActionToManagerFixtureFragment2) object;
      // Presence is checked before value, so an action with fixtureId set to 0 is not equal to one
      // without it, even though both give the same hash.
      if (arguments.containsKey("fixtureId") != that.arguments.containsKey("fixtureId")) {
        return false;
      }
      if (getFixtureId() != that.getFixtureId()) {
        return false;
      }
      if (arguments.containsKey("tab") != that.arguments.containsKey("tab")) {
        return false;
      }
      // Null-safe comparison: two null tabs are equal, and a null tab never equals a non-null one.
      if (getTab() != null ? !getTab().equals(that.getTab()) : that.getTab() != null) {
        return false;
      }
      if (arguments.containsKey("leagueId") != that.arguments.containsKey("leagueId")) {
        return false;
      }
      if (getLeagueId() != that.getLeagueId()) {
        return false;
      }
      if (arguments.containsKey("seasonId") != that.arguments.containsKey("seasonId")) {
        return false;
      }
      if (getSeasonId() != that.getSeasonId()) {
        return false;
      }
      if (arguments.containsKey("roundId") != that.arguments.containsKey("roundId")) {
        return false;
      }
      if (getRoundId() != null ? !getRoundId().equals(that.getRoundId()) : that.getRoundId() != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // equals, hashCode and toString call the int getters, which give 0 for fixtureId, leagueId and
      // seasonId when they are not in the map.
      result = 31 * result + getFixtureId();
      result = 31 * result + (getTab() != null ? getTab().hashCode() : 0);
      result = 31 * result + getLeagueId();
      result = 31 * result + getSeasonId();
      result = 31 * result + (getRoundId() != null ? getRoundId().hashCode() : 0);
      // Example with every argument unset: the result goes 1, 31, 961, 29791, 923521, 28629151,
      // and then 31 times that plus the action id. Int arithmetic wraps on overflow.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionManagerRoundsFragmentToManagerFixtureFragment2(actionId=" + getActionId() + "){"
          + "fixtureId=" + getFixtureId()
          + ", tab=" + getTab()
          + ", leagueId=" + getLeagueId()
          + ", seasonId=" + getSeasonId()
          + ", roundId=" + getRoundId()
          + "}";
    }
  }

  /**
   * Carries PlayerId, tab and seasonId to the player screen. It has no factory method in
   * ManagerRoundsFragmentDirections and no setters, so values reach its map only through the
   * public arguments field. Any value not added there is written to the Bundle as 0 or "NONE".
   */
  public static class ActionToManagerPlayerFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionToManagerPlayerFragment() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // PlayerId and TeamId start with a capital letter, and Bundle keys are case-sensitive, so
      // they are distinct from playerId or teamId.
      if (arguments.containsKey("PlayerId")) {
        int playerId = (int) arguments.get("PlayerId");
        __result.putInt("PlayerId", playerId);
      } else {
        __result.putInt("PlayerId", 0);
      }
      if (arguments.containsKey("tab")) {
        String tab = (String) arguments.get("tab");
        __result.putString("tab", tab);
      } else {
        __result.putString("tab", "NONE");
      }
      if (arguments.containsKey("seasonId")) {
        int seasonId = (int) arguments.get("seasonId");
        __result.putInt("seasonId", seasonId);
      } else {
        __result.putInt("seasonId", 0);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the graph action to the player screen.
      return R.id.action_managerRoundsFragment_to_managerPlayerFragment;
    }

    @SuppressWarnings("unchecked")
    public int getPlayerId() {
      return arguments.containsKey("PlayerId") ? (int) arguments.get("PlayerId") : 0;
    }

    @SuppressWarnings("unchecked")
    public String getTab() {
      return (String) arguments.get("tab");
    }

    @SuppressWarnings("unchecked")
    public int getSeasonId() {
      return arguments.containsKey("seasonId") ? (int) arguments.get("seasonId") : 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToManagerPlayerFragment that = (ActionToManagerPlayerFragment) object;
      if (arguments.containsKey("PlayerId") != that.arguments.containsKey("PlayerId")) {
        return false;
      }
      if (getPlayerId() != that.getPlayerId()) {
        return false;
      }
      if (arguments.containsKey("tab") != that.arguments.containsKey("tab")) {
        return false;
      }
      if (getTab() != null ? !getTab().equals(that.getTab()) : that.getTab() != null) {
        return false;
      }
      if (arguments.containsKey("seasonId") != that.arguments.containsKey("seasonId")) {
        return false;
      }
      if (getSeasonId() != that.getSeasonId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // getPlayerId and getSeasonId give 0 when their keys are not in the map.
      result = 31 * result + getPlayerId();
      result = 31 * result + (getTab() != null ? getTab().hashCode() : 0);
      result = 31 * result + getSeasonId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionManagerRoundsFragmentToManagerPlayerFragment(actionId=" + getActionId() + "){"
          + "PlayerId=" + getPlayerId()
          + ", tab=" + getTab()
          + ", seasonId=" + getSeasonId()
          + "}";
    }
  }

  /**
   * Carries TeamId and tab to the team screen; only TeamId has a setter.
   */
  public static class ActionToManagerTeamFragment2 implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionToManagerTeamFragment2() {
    }

    @SuppressWarnings("unchecked")
    public ActionToManagerTeamFragment2 setTeamId(int teamId) {
      this.arguments.put("TeamId", teamId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A missing TeamId becomes 0 and a missing tab becomes "NONE" in the Bundle.
      if (arguments.containsKey("TeamId")) {
        int teamId = (int) arguments.get("TeamId");
        __result.putInt("TeamId", teamId);
      } else {
        __result.putInt("TeamId", 0);
      }
      if (arguments.containsKey("tab")) {
        String tab = (String) arguments.get("tab");
        __result.putString("tab", tab);
      } else {
        __result.putString("tab", "NONE");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the graph action to the team screen.
      return R.id.action_managerRoundsFragment_to_managerTeamFragment2;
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
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToManagerTeamFragment2 that = (ActionToManagerTeamFragment2) object;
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
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // getTeamId gives 0 when TeamId is not in the map.
      result = 31 * result + getTeamId();
      result = 31 * result + (getTab() != null ? getTab().hashCode() : 0);
      // Example: TeamId 7 with tab unset gives 31 + 7 = 38, then 38 × 31 = 1178, then 1178 × 31
      // plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionManagerRoundsFragmentToManagerTeamFragment2(actionId=" + getActionId() + "){"
          + "TeamId=" + getTeamId()
          + ", tab=" + getTab()
          + "}";
    }
  }
}
