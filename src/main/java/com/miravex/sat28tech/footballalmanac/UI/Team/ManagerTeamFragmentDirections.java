/*
 * Navigation directions from the team screen, each keeping its arguments in a public HashMap and
 * turning them into a Bundle when NavController navigates. The fixture action is created through
 * builder() and filled through its setters or by writing to args directly. getArguments then
 * writes every key, defaulting an unset one to 0 for ids or "NONE" for strings. equals, hashCode
 * and toString read the same map through the getters, so equals returns true only when both
 * actions set the same keys to equal values.
 */
package com.miravex.sat28tech.footballalmanac.UI.Team;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.miravex.sat28tech.footballalmanac.R;

import java.util.HashMap;

public class ManagerTeamFragmentDirections {

    /**
     * Each call returns a new action with an empty args map.
     */
    @NonNull
    public static ActionManagerTeamFragmentToManagerFixtureFragment builder() {
        return new ActionManagerTeamFragmentToManagerFixtureFragment();
    }

    public static class ActionManagerTeamFragmentToManagerFixtureFragment implements NavDirections {
        /**
         * Holds argument values by key name; it is public, so callers can put values without going
         * through the setters, as the team fragment does for the three ids.
         */
        public final HashMap args = new HashMap();

        public ActionManagerTeamFragmentToManagerFixtureFragment() {
        }

        @NonNull
        public ManagerTeamFragmentDirections.ActionManagerTeamFragmentToManagerFixtureFragment setRoundId(@NonNull String roundId) {
            // Rejects null explicitly, because the @NonNull annotation alone does not stop a null
            // at run time.
            if (roundId == null) {
                throw new IllegalArgumentException("Argument \"roundId\" is marked as non-null but was passed a null value.");
            }

            this.args.put("roundId", roundId);
            return this;
        }

        @NonNull
        public ManagerTeamFragmentDirections.ActionManagerTeamFragmentToManagerFixtureFragment setFixtureId(int fixtureId) {
            this.args.put("fixtureId", fixtureId);
            return this;
        }

        @NonNull
        public ManagerTeamFragmentDirections.ActionManagerTeamFragmentToManagerFixtureFragment setLeagueId(int leagueId) {
            this.args.put("leagueId", leagueId);
            return this;
        }

        @NonNull
        public ManagerTeamFragmentDirections.ActionManagerTeamFragmentToManagerFixtureFragment setSeasonId(int seasonId) {
            this.args.put("seasonId", seasonId);
            return this;
        }

        /**
         * The int getters cast and unbox the stored value, so they expect the key to hold an
         * Integer. An absent key gives a NullPointerException here rather than the 0 that
         * getArguments would use.
         */
        public int getFixtureId() {
            return (Integer) this.args.get("fixtureId");
        }

        public int getLeagueId() {
            return (Integer) this.args.get("leagueId");
        }

        @NonNull
        public String getRoundId() {
            return (String) this.args.get("roundId");
        }

        public int getSeasonId() {
            return (Integer) this.args.get("seasonId");
        }

        /**
         * No setter writes "tab", so this returns null unless "tab" was put into args directly.
         */
        @NonNull
        public String getTab() {
            return (String) this.args.get("tab");
        }

        @Override
        public int getActionId() {
            // NavController uses this id to find the destination in the navigation graph.
            return R.id.action_managerTeamFragment_to_managerFixtureFragment;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // All five keys are always written. Example: with only fixtureId 12 and roundId "R3"
            // set, the bundle holds fixtureId 12, tab "NONE", leagueId 0, seasonId 0 and roundId
            // "R3".
            Bundle result = new Bundle();
            if (this.args.containsKey("fixtureId")) {
                result.putInt("fixtureId", (Integer) this.args.get("fixtureId"));
            } else {
                result.putInt("fixtureId", 0);
            }

            if (this.args.containsKey("tab")) {
                result.putString("tab", (String) this.args.get("tab"));
            } else {
                result.putString("tab", "NONE");
            }

            if (this.args.containsKey("leagueId")) {
                result.putInt("leagueId", (Integer) this.args.get("leagueId"));
            } else {
                result.putInt("leagueId", 0);
            }

            if (this.args.containsKey("seasonId")) {
                result.putInt("seasonId", (Integer) this.args.get("seasonId"));
            } else {
                result.putInt("seasonId", 0);
            }

            if (this.args.containsKey("roundId")) {
                result.putString("roundId", (String) this.args.get("roundId"));
            } else {
                result.putString("roundId", "NONE");
            }

            return result;
        }

        /**
         * For each field in turn (fixtureId, tab, leagueId, seasonId, roundId), key presence is
         * compared first and then the value; for the two string fields, two nulls count as equal.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null) {
                // The class must match exactly, so an instance of a subclass is never equal.
                if (object.getClass() != ActionManagerTeamFragmentToManagerFixtureFragment.class) {
                    return false;
                } else {
                    ManagerTeamFragmentDirections.ActionManagerTeamFragmentToManagerFixtureFragment that = (ManagerTeamFragmentDirections.ActionManagerTeamFragmentToManagerFixtureFragment) object;
                    if (this.args.containsKey("fixtureId") != that.args.containsKey("fixtureId")) {
                        return false;
                    } else if (this.getFixtureId() != that.getFixtureId()) {
                        return false;
                    } else if (this.args.containsKey("tab") != that.args.containsKey("tab")) {
                        return false;
                    } else if (this.getTab() != null) {
                        if (!this.getTab().equals(that.getTab())) {
                            return false;
                        }
                    } else if (that.getTab() != null) {
                        return false;
                    }

                    if (this.args.containsKey("leagueId") != that.args.containsKey("leagueId")) {
                        return false;
                    } else if (this.getLeagueId() != that.getLeagueId()) {
                        return false;
                    } else if (this.args.containsKey("seasonId") != that.args.containsKey("seasonId")) {
                        return false;
                    } else if (this.getSeasonId() != that.getSeasonId()) {
                        return false;
                    } else if (this.args.containsKey("roundId") != that.args.containsKey("roundId")) {
                        return false;
                    } else {
                        if (this.getRoundId() != null) {
                            if (!this.getRoundId().equals(that.getRoundId())) {
                                return false;
                            }
                        } else if (that.getRoundId() != null) {
                            return false;
                        }

                        return true;
                    }
                }
            } else {
                return false;
            }
        }

        /**
         * Combines the same five values as equals, plus the action id, using multiplier 31. With
         * every int 0 and both strings null, the result is 887503681 (31 to the sixth power) plus
         * the action id, in int arithmetic that may wrap.
         */
        public int hashCode() {
            int result = 1;
            result = 31 * result + this.getFixtureId();
            result = 31 * result + (this.getTab() != null ? this.getTab().hashCode() : 0);
            result = 31 * result + this.getLeagueId();
            result = 31 * result + this.getSeasonId();
            result = 31 * result + (this.getRoundId() != null ? this.getRoundId().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        /**
         * Reads every argument through the getters, so the same unset-key rule as the int getters
         * applies.
         */
        public String toString() {
            return "ActionManagerTeamFragmentToManagerFixtureFragment(actionId=" + this.getActionId() + "){fixtureId=" + this.getFixtureId() + ", tab=" + this.getTab() + ", leagueId=" + this.getLeagueId() + ", seasonId=" + this.getSeasonId() + ", roundId=" + this.getRoundId() + "}";
        }
    }

    /**
     * Direction to the player screen carrying PlayerId, tab and seasonId. It has no setters, so
     * values reach it only through direct puts into args.
     */
    public static class ActionManagerTeamFragmentToManagerPlayerFragment implements NavDirections {
        public final HashMap args = new HashMap();

        public ActionManagerTeamFragmentToManagerPlayerFragment() {
        }

        public int getPlayerId() {
            return (Integer) this.args.get("PlayerId");
        }

        @NonNull
        public String getTab() {
            return (String) this.args.get("tab");
        }

        public int getSeasonId() {
            return (Integer) this.args.get("seasonId");
        }

        @Override
        public int getActionId() {
            return R.id.action_managerTeamFragment_to_managerPlayerFragment;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Uses the same default scheme as the fixture action: PlayerId 0, tab "NONE" and
            // seasonId 0 when a key is absent.
            Bundle result = new Bundle();
            if (this.args.containsKey("PlayerId")) {
                result.putInt("PlayerId", (Integer) this.args.get("PlayerId"));
            } else {
                result.putInt("PlayerId", 0);
            }

            if (this.args.containsKey("tab")) {
                result.putString("tab", (String) this.args.get("tab"));
            } else {
                result.putString("tab", "NONE");
            }

            if (this.args.containsKey("seasonId")) {
                result.putInt("seasonId", (Integer) this.args.get("seasonId"));
            } else {
                result.putInt("seasonId", 0);
            }

            return result;
        }

        /**
         * Follows the same field-by-field rule as the fixture action, over PlayerId, tab and
         * seasonId.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null) {
                if (object.getClass() != ActionManagerTeamFragmentToManagerPlayerFragment.class) {
                    return false;
                } else {
                    ManagerTeamFragmentDirections.ActionManagerTeamFragmentToManagerPlayerFragment that = (ManagerTeamFragmentDirections.ActionManagerTeamFragmentToManagerPlayerFragment) object;
                    if (this.args.containsKey("PlayerId") != that.args.containsKey("PlayerId")) {
                        return false;
                    } else if (this.getPlayerId() != that.getPlayerId()) {
                        return false;
                    } else if (this.args.containsKey("tab") != that.args.containsKey("tab")) {
                        return false;
                    } else if (this.getTab() != null) {
                        if (!this.getTab().equals(that.getTab())) {
                            return false;
                        }
                    } else if (that.getTab() != null) {
                        return false;
                    }

                    if (this.args.containsKey("seasonId") != that.args.containsKey("seasonId")) {
                        return false;
                    } else if (this.getSeasonId() != that.getSeasonId()) {
                        return false;
                    } else {
                        return true;
                    }
                }
            } else {
                return false;
            }
        }

        /**
         * Hashes the three arguments and the action id; with PlayerId 0, tab null and seasonId 0
         * the result is 923521 plus the action id.
         */
        public int hashCode() {
            int result = 1;
            result = 31 * result + this.getPlayerId();
            result = 31 * result + (this.getTab() != null ? this.getTab().hashCode() : 0);
            result = 31 * result + this.getSeasonId();
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionManagerTeamFragmentToManagerPlayerFragment(actionId=" + this.getActionId() + "){PlayerId=" + this.getPlayerId() + ", tab=" + this.getTab() + ", seasonId=" + this.getSeasonId() + "}";
        }
    }
}
