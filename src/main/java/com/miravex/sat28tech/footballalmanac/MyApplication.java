package com.miravex.sat28tech.footballalmanac;

import app.sync.ConfigFetchListener;
import app.sync.LeagueData;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyApplication extends Application {

  /**
   * One level of navigation, held in navStack with the newest entry last.
   */
  public static class NavEntry {
    public int level;
    public int position;
    public int count;
    public int kind;
    public String label;
    public String title;
    public String subtitle;
  }

  public List<NavEntry> navStack = new ArrayList<>();
  public j6.h_2 connectivityHelper = null;
  public GMessaging messaging = null;

  public MyApplication() {
  }

  /**
   * Returns null when the stack is empty instead of throwing.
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
  t8.g_2 rconfig = t8.g_2.b();
  t8.h_2.b_2 settingsBuilder =
      new t8.h_2.b_2();
  long cacheExpiration = 3600; // 1 hour in seconds.
  settingsBuilder.b(cacheExpiration);
  settingsBuilder.a(2);
  t8.h_2 configSettings =
      new t8.h_2(settingsBuilder,null);
  Tasks.call(rconfig.b, new t8.d_2(rconfig, configSettings));
  Task configFetch;
  configFetch = rconfig.a();

  configFetch.addOnCompleteListener(new ConfigFetchListener(specifics, rconfig));
  // initServices reads this field from the activity, so it must be set here during application
  // start.
  messaging = new GMessaging();
}
}
