/*
 * Lazily creates one shared instance that hands out the league list and the remote configs. The
 * configs live in a static field, so every caller sees the same value whichever instance it uses.
 */
package app.sync;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireConfigs;

import java.util.ArrayList;

/**
 * Process-wide settings: the remote FireConfigs stored by LaunchConfigHandler and the league ids
 * of rulesCheck/leaguerange added by LeagueRangeListener. fireConfigs stays null until the launch
 * chain has stored it.
 */
public class AppSettings {
  private static AppSettings instance;

  public static FireConfigs fireConfigs;

  public final ArrayList<Integer> leagueIds = new ArrayList<>();

  // Countries offered by the country list; empty means the list uses its own countries.
  public final ArrayList<String> filterCountries = new ArrayList<>();

  public static AppSettings getInstance() {
    // Created on the first call, and every later call returns that same object.
    if (instance == null) instance = new AppSettings();
    return instance;
  }

  public FireConfigs getFireConfigs() {
    return fireConfigs;
  }

  public ArrayList<Integer> getLeagueIds() {
    return leagueIds;
  }

  // The favourite leagues are the leagues of the league range.
  public ArrayList<Integer> getFavoriteLeagueIds() {
    // Returns the same list object as getLeagueIds, so a change through either one shows up in
    // both.
    return leagueIds;
  }
}
