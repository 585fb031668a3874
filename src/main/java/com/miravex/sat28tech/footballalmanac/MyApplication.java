/*
 * Process-wide state: a navigation stack of NavEntry records managed by push, pop and setTopLabel,
 * plus the analytics tracker and GMessaging instance that LaunchActivity.initServices reads.
 * onCreate configures remote config and starts a fetch whose completion goes to
 * ConfigFetchListener together with the LeagueData singleton. After that it creates the messaging
 * object.
 */
package com.miravex.sat28tech.footballalmanac;

import app.sync.ConfigFetchListener;
import app.sync.LeagueData;

import android.app.Application;
import android.util.Log;

import com.android.billingclient.api.SkuDetails;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyApplication extends Application {

  public static class NavEntry {
    public int level;
    public int position;
    public int count;
    public int kind;
    public String label;
    public String title;
    public String subtitle;
  }

  /**
   * Used as a stack whose last element is the top.
   */
  public List<NavEntry> navStack = new ArrayList<>();
  /**
   * Null until LaunchActivity.initServices creates it.
   */
  public tasks.AnalyticsTracker connectivityHelper = null;
  /**
   * Assigned at the end of onCreate, which runs before any activity, so initServices sees the
   * instance.
   */
  public GMessaging messaging = null;

  public MyApplication() {
  }

  /**
   * Returns null on an empty stack instead of throwing.
   */
  public NavEntry pop() {
    NavEntry entry = null;
    int topEntry = navStack.size();
    if (topEntry > 0) {
      entry = navStack.get(topEntry - 1);
      navStack.remove(topEntry - 1);
    }
    return entry;
  }

  /**
   * Logs the products of a purchase that is about to be acknowledged; null marks details that
   * never arrived.
   */
  public void checkIsMissingPurchase(ArrayList<SkuDetails> skuDetailsList) {
    // The list itself must be non-null; null elements are logged as "null".
    for (SkuDetails details : skuDetailsList) {
      Log.w("footballSMART", "GPBL: purchase to acknowledge " + (details == null ? null : details.a()));
    }
  }

  public void push(NavEntry entry) {
    navStack.add(entry);
  }

  /**
   * Does nothing when the stack is empty.
   */
  public void setTopLabel(String label) {
    int topEntry = navStack.size();
    if (topEntry > 0) {
      navStack.get(topEntry - 1).label = label;
    }
  }


//....APPLICATION LAUNCHED
@Override
public void onCreate() {
  super.onCreate();
  final LeagueData specifics = LeagueData.getInstance();
  Objects.requireNonNull(specifics);

  //.....Remote Access to Firebase parameters
  FirebaseRemoteConfig rconfig = FirebaseRemoteConfig.getInstance();
  FirebaseRemoteConfigSettings.Builder settingsBuilder =
      new FirebaseRemoteConfigSettings.Builder();
  long cacheExpiration = 3600; // 1 hour in seconds.
  settingsBuilder.setMinimumFetchIntervalInSeconds(cacheExpiration);
  settingsBuilder.setFetchTimeoutInSeconds(2);
  FirebaseRemoteConfigSettings configSettings =
      settingsBuilder.build();
  rconfig.setConfigSettingsAsync(configSettings);
  Task configFetch;
  configFetch = rconfig.fetchAndActivate();

  // The listener receives the LeagueData singleton and the config instance once the fetch and
  // activation finish.
  configFetch.addOnCompleteListener(new ConfigFetchListener(specifics, rconfig));
  messaging = new GMessaging();
}
}
