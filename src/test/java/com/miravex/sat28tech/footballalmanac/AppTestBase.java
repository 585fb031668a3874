/*
 * Shared base for the app tests. Each test class gets one local API server, whose base URL reaches
 * the app through a system property. Before each test the base clears static app state, sets
 * Remote Config defaults and turns Wi-Fi on; after each test it waits for the server to go quiet.
 * The static helpers drive Robolectric's main looper: idleUntil polls a condition while idling,
 * and the launch, screen, page, row and text helpers build on it so tests can wait for data that
 * arrives from other threads.
 */
package com.miravex.sat28tech.footballalmanac;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import apifootball.ApiFootballServer;
import app.sync.AppSettings;
import app.sync.LeagueData;

import com.android.billingclient.api.BillingClientImpl;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.miravex.sat28tech.footballalmanac.UI.Round.ManagerRoundsFragment;
import com.squareup.picasso.PicassoProvider;

import consent.ConsentForm;
import consent.ConsentInfo;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Starts the API-Football stand-in for the test class, resets the other stand-ins before each
 * test, and runs the app on a connected Wi-Fi network.
 */
public abstract class AppTestBase {
  /**
   * Shared by every test of the class; started once before them all and stopped after them all.
   */
  protected static ApiFootballServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    // The address is read back from the server rather than assumed. It is handed to the app as a
    // system property before any activity starts.
    server = ApiFootballServer.start(0);
    System.setProperty("football.api.baseUrl", server.baseUrl());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  @Before
  public void resetStandIns() throws Exception {
    // A process has one Application; Robolectric makes one per test, while lifecycle's factory
    // keeps the first one in a static field.
    java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class
        .getDeclaredField("sInstance");
    factory.setAccessible(true);
    // Setting the static field to null makes the next lookup create a factory for the new test's
    // Application.
    factory.set(null, null);
    // Counts restart for each test, so requestCount measures only this test's calls.
    server.resetCounts();
    FirebaseDatabase.resetForTests();
    // Tests that need the consent flow set REQUIRED themselves after this reset.
    ConsentInfo.testConsentStatus = ConsentForm.ConsentStatus.NOT_REQUIRED;
    BillingClientImpl.ownedForTest.clear();
    // AppSettings and LeagueData are reached through getInstance and outlive a single test in the
    // same process, so their collections are emptied here.
    AppSettings.getInstance().leagueIds.clear();
    // Remote Config answers its defaults; by default no remove-ads offer fires (the app's own
    // default rule fires at random), a test that wants one sets its rule.
    remoteConfig(new HashMap<>());
    setWifi(true);
    // Android creates the manifest's content providers at start; Robolectric leaves that to the test.
    Robolectric.setupContentProvider(PicassoProvider.class);
  }

  /**
   * Lets the answers still on their way reach this test's screens rather than the next test's,
   * where they would be counted and written into the fresh Firebase tree: waits until the
   * stand-in has no request open and none new came for half a second.
   */
  @After
  public void settle() {
    // seen starts at -1, so the first check always records the log size and the time. One-element
    // arrays let the lambda update both values.
    int[] seen = {-1};
    long[] since = {0};
    idleUntil("quiet", () -> {
      if (server.requestLog().size() != seen[0] || server.openRequests() > 0) {
        seen[0] = server.requestLog().size();
        since[0] = System.currentTimeMillis();
      }
      // Quiet means more than 500 ms since the log size last changed, with no request open. For
      // example, a log that stays at 12 entries with nothing open for 501 ms ends the wait.
      return System.currentTimeMillis() - since[0] > 500;
    });
  }

  /** Sets the Remote Config values the app reads at start, over a rule set that never offers. */
  protected static void remoteConfig(Map<String, Object> values) {
    Map<String, Object> defaults = new HashMap<>();
    // These two defaults are set first so that a test's values can replace them: putAll lets the
    // later map win for the same key.
    defaults.put("eventMinTriggersCondition_T1", "AND");
    defaults.put("eventMinTriggersCondition_T2", "AND");
    defaults.putAll(values);
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults);
    // Each call also drops the teams, play counters and matches that LeagueData kept from an
    // earlier test.
    LeagueData.getInstance().teams.clear();
    LeagueData.getInstance().playCounters.clear();
    LeagueData.getInstance().matches.clear();
  }

  protected static void setWifi(boolean connected) {
    ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    // Offline clears both the default-network flag and the active NetworkInfo, so a check through
    // either API sees no connection.
    if (!connected) {
      shadowOf(cm).setDefaultNetworkActive(false);
      shadowOf(cm).setActiveNetworkInfo(null);
      return;
    }
    NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
    shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
    // Online reports the active network's capabilities with the Wi-Fi transport.
    shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
  }

  /** The value at a path of the Firebase stand-in's tree, as the app reads it (null when absent). */
  protected static Object readDb(String path) {
    // One-element arrays carry the listener's answer out of the callback, and idleUntil blocks
    // until onDataChange has run. A cancelled read keeps done false, so the call then times out
    // after 30 seconds.
    Object[] value = new Object[1];
    boolean[] done = new boolean[1];
    FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(DataSnapshot snapshot) {
        value[0] = snapshot.getValue();
        done[0] = true;
      }

      @Override
      public void onCancelled(DatabaseError error) {
      }
    });
    idleUntil(path, () -> done[0]);
    return value[0];
  }

  /** Runs the main looper until the condition holds: the stand-ins answer from other threads. */
  protected static void idleUntil(String what, BooleanSupplier condition) {
    // Every wait gets a 30 second deadline, and the failure message names what was awaited.
    long end = System.currentTimeMillis() + 30000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out waiting for " + what);
      }
      // Each round runs the pending main-looper tasks, then sleeps 5 ms so that work on other
      // threads can post new ones.
      shadowOf(Looper.getMainLooper()).idle();
      try {
        // An interrupt is turned into an AssertionError, which fails the test instead of leaving a
        // wait half done.
        Thread.sleep(5);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  protected static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Starts LaunchActivity as the launcher does and returns its controller. */
  protected static ActivityController<LaunchActivity> launch() {
    // setup runs create, start, post-create, resume and visible in one call.
    return Robolectric.buildActivity(LaunchActivity.class).setup();
  }

  /** Runs the launch until it asks for MainActivity, and returns that intent. */
  protected static Intent launchUntilMain(ActivityController<LaunchActivity> launch) {
    final Intent[] next = new Intent[1];
    idleUntil("MainActivity to start", () -> {
      // getNextStartedActivity removes the intent it returns; Robolectric only records the start,
      // so the caller must build MainActivity from that intent.
      next[0] = shadowOf(launch.get()).getNextStartedActivity();
      return next[0] != null;
    });
    return next[0];
  }

  /** Launches the app and opens the MainActivity the launch asks for. */
  protected static MainActivity startMain() {
    Intent main = launchUntilMain(launch());
    // The recorded intent is passed on so MainActivity receives the launch's extras.
    return Robolectric.buildActivity(MainActivity.class, main).setup().get();
  }

  /** Taps an item of the bottom bar. */
  protected static void bottomItem(MainActivity main, int id) {
    ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).findViewById(id).performClick();
    // idle runs whatever the click posted before the caller looks at the screen.
    idle();
  }

  /** The destination the navigation host shows now. */
  protected static Fragment screen(MainActivity activity) {
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.navigation_fragment);
    // The host's primary navigation fragment is the destination now on top.
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** Runs the main looper until the navigation host shows a screen of the given class. */
  protected static <T extends Fragment> T awaitScreen(MainActivity activity, Class<T> type) {
    // Both a matching class and a created view are required, because the destination fragment
    // exists before its view does.
    idleUntil(type.getSimpleName(), () -> type.isInstance(screen(activity)) && screen(activity).getView() != null);
    return type.cast(screen(activity));
  }

  /**
   * The league screen once it shows its league's name. The date tab asks for the days of the
   * league it finds when it opens (league 0 while the catalog is on its way), so it opens after.
   */
  protected static ManagerRoundsFragment awaitLeague(MainActivity activity) {
    ManagerRoundsFragment rounds = awaitScreen(activity, ManagerRoundsFragment.class);
    // Waits until page 0 exists and its league name is non-empty, so the league is known before a
    // test opens the date tab.
    idleUntil("league name", () -> page(rounds, 0) != null
        && !text(page(rounds, 0), R.id.textView_high_leagueName).isEmpty());
    return rounds;
  }

  /** A tab page of a screen's ViewPager2 (FragmentStateAdapter tags its pages "f" + position). */
  protected static View page(Fragment screen, int position) {
    // Null while that page has no fragment yet or its view is not created.
    Fragment page = screen.getChildFragmentManager().findFragmentByTag("f" + position);
    return page == null ? null : page.getView();
  }

  /** Runs the main looper until the list has at least the given number of rows laid out. */
  protected static RecyclerView awaitRows(View root, int listId, int rows) {
    idleUntil("rows", () -> {
      RecyclerView list = root.findViewById(listId);
      // Needs an item count of at least rows and at least one laid-out child. For example, with
      // rows 7, an adapter holding 7 items but no child drawn keeps waiting.
      return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= rows
          && list.getChildCount() > 0;
    });
    return root.findViewById(listId);
  }

  /** Lets delayed posts run (clicks that wait for an interstitial post their action 500 ms later). */
  protected static void idleFor(long millis) {
    // Advances the main looper's clock by millis and runs whatever becomes due in that span.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  protected static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /** The texts a view tree holds. */
  protected static List<String> texts(View view) {
    List<String> out = new ArrayList<>();
    if (view instanceof TextView) {
      out.add(((TextView) view).getText().toString());
    }
    // Walks depth-first in child order, so a row's texts keep their order within the tree.
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        out.addAll(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return out;
  }
}
