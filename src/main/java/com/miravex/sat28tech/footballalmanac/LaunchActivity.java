/*
 * Startup screen logic: onCreate checks for an active network that uses a known transport. Without
 * one, it shows a dialog whose button is handled by FinishOnClickListener; with one, it creates a
 * FireRepository and subscribes LeagueRangeListener to the league range. initServices prepares
 * analytics on the application object, and also FCM, a notification channel and remote config when
 * both flags are true. It then either signs in anonymously or calls observeViewModel directly.
 * observeViewModel chains LiveData observers: the seasons list starts league observation for a
 * chosen country, a season choice loads rounds and teams, and the arrival of rounds opens
 * MainActivity. viewModel must be set before observeViewModel runs, because every observer reads
 * it.
 */
package com.miravex.sat28tech.footballalmanac;

import app.sync.FcmTokenListener;
import app.sync.FinishOnClickListener;
import app.sync.FootballViewModel;
import app.sync.LeaguesObserver;
import app.sync.NotificationConfigListener;
import app.sync.SignInCompleteListener;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.preference.PreferenceManager;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireRepository;

import java.util.List;
import java.util.Locale;

public class LaunchActivity extends androidx.appcompat.app.AppCompatActivity {
  public static final int INITIAL_STATE = 0;
  public FootballViewModel viewModel;
  /**
   * Assigned in initServices from FirebaseAuth.getInstance() before the current user is checked.
   */
  public FirebaseAuth auth;
  /**
   * Stays null when onCreate finds no connection; LeagueRangeListener reads it back through its
   * LaunchActivity reference.
   */
  public FireRepository firebaseRepository = null;

  /*  Display splash screen, check connectivity and get league list.
   */
  @SuppressLint("CheckResult")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_launch);

    //....connectivity check
    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
    Network network = null;
    // getActiveNetwork needs API 23, so on older devices network stays null and the capability
    // checks below are skipped.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      //noinspection ConstantConditions
      network = connectivityManager.getActiveNetwork();
    }
    // Before API 23 the active network cannot be queried, so assume a connection
    boolean connected = network != null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    boolean restricted = false;
    if (network != null) {
      NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(network);
      // Connectivity is recomputed from capabilities: null capabilities, or a network reporting
      // none of these four transports, counts as offline even though a network object exists.
      connected = caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
          || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
          || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
          || caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));
      if (connected)
        restricted = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
    }
    if (!connected) {    //...dialog for no connectivity
      final AlertDialog dialog = new AlertDialog.Builder(this).create();
      dialog.setTitle(getString(R.string.dialog_noconnection_title));
      dialog.setMessage(getString(R.string.dialog_noconnection_message));
      // The neutral button's click goes to FinishOnClickListener, which receives this activity.
      dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.dialog_neutralbutton),
          new FinishOnClickListener(this));
      dialog.show();
      Log.e("footballSMART", "Main: no internet connection available");
    } else {
      //.....Load league range
      firebaseRepository = new FireRepository(this.getApplication());
      // The activity is passed twice, once as LaunchActivity and once as a plain Activity; the
      // Disposable returned by subscribe is discarded, which is what the CheckResult suppression
      // covers.
      firebaseRepository.getLeagueRange().subscribe(new LeagueRangeListener(this,this));
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  public final void observeViewModel() {
    //..... Detect League/Country list
    final Observer<List<?>> seasonsObserver = new Observer<List<?>>() {
      @Override
      public void onChanged(List<?> seasonRefs) {
        //....... check for saved country, else use locale country, else England
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          locale = getResources().getConfiguration().getLocales().get(0);
        } else {
          //noinspection deprecation
          locale = getResources().getConfiguration().locale;
        }
        // Two-letter region code of the first configured locale; it can be empty for a
        // language-only locale, in which case no branch matches.
        String na = locale.getCountry();
        String test = locale.toString();
        // The checks are independent ifs on distinct codes, so at most one matches: "BR" gives
        // "Brazil", while "US" or an empty code keeps "England".
        String localeCountry = "England";
        if (na.equalsIgnoreCase("AR")) {
          localeCountry = "Argentina";
        }
        if (na.equalsIgnoreCase("BR")) {
          localeCountry = "Brazil";
        }
        if (na.equalsIgnoreCase("CO")) {
          localeCountry = "Colombia";
        }
        if (na.equalsIgnoreCase("CL")) {
          localeCountry = "Chile";
        }
        if (na.equalsIgnoreCase("MX")) {
          localeCountry = "Mexico";
        }
        if (na.equalsIgnoreCase("PE")) {
          localeCountry = "Peru";
        }
        if (na.equalsIgnoreCase("FI")) {
          localeCountry = "Finland";
        }
        if (na.equalsIgnoreCase("SI")) {
          localeCountry = "Slovenia";
        }
        if (na.equalsIgnoreCase("CH")) {
          localeCountry = "Switzerland";
        }
        if (na.equalsIgnoreCase("NO")) {
          localeCountry = "Norway";
        }
        if (na.equalsIgnoreCase("BG")) {
          localeCountry = "Bulgaria";
        }
        if (na.equalsIgnoreCase("HU")) {
          localeCountry = "Hungary";
        }
        if (na.equalsIgnoreCase("PL")) {
          localeCountry = "Poland";
        }
        if (na.equalsIgnoreCase("GR")) {
          localeCountry = "Greece";
        }
        if (na.equalsIgnoreCase("UA")) {
          localeCountry = "Ukraine";
        }
        if (na.equalsIgnoreCase("IT")) {
          localeCountry = "Italy";
        }
        if (na.equalsIgnoreCase("ES")) {
          localeCountry = "Spain";
        }
        if (na.equalsIgnoreCase("FR")) {
          localeCountry = "France";
        }
        if (na.equalsIgnoreCase("PT")) {
          localeCountry = "Portugal";
        }
        if (na.equalsIgnoreCase("DE")) {
          localeCountry = "Germany";
        }
        if (na.equalsIgnoreCase("AT")) {
          localeCountry = "Austria";
        }
        if (na.equalsIgnoreCase("BE")) {
          localeCountry = "Belgium";
        }
        if (na.equalsIgnoreCase("DK")) {
          localeCountry = "Denmark";
        }
        if (na.equalsIgnoreCase("HR")) {
          localeCountry = "Croatia";
        }
        if (na.equalsIgnoreCase("NL")) {
          localeCountry = "Netherlands";
        }
        if (na.equalsIgnoreCase("RU")) {
          localeCountry = "Russia";
        }
        if (na.equalsIgnoreCase("SE")) {
          localeCountry = "Sweden";
        }
        if (na.equalsIgnoreCase("TR")) {
          localeCountry = "Turkey";
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(LaunchActivity.this);
        // A non-empty search query wins, then the saved "Country" preference, then the locale
        // country. For example, an empty query, no saved preference and a pt_BR device select
        // "Brazil". searchQueryLive must hold a non-null string here.
        String countrySelected = (!viewModel.searchQueryLive.getValue().isEmpty()
            ? viewModel.searchQueryLive.getValue()
            : prefs.getString("Country", localeCountry));
        LeaguesObserver callback = new LeaguesObserver(LaunchActivity.this,
            countrySelected,prefs);
        viewModel.leaguesLive.observe(LaunchActivity.this, callback);
      }
    };
    viewModel.seasonsLive.observe(this, seasonsObserver);
//......Listen for season selection
    Observer<Integer> seasonObserver = new Observer<Integer>() {
      @Override
      public void onChanged(Integer seasonId) {
        // Zero means no season is chosen; the value is unboxed for the comparison, so seasonLive
        // must not hold null.
        if (seasonId != 0) {
          // Rounds are requested before teams; the rounds result reaches roundsLive, which drives
          // the navigation observer below.
          viewModel.loadRounds();
          // Uses whatever league id and season the view model holds at this moment.
          viewModel.loadTeamsByLeagueSeason(viewModel.leagueIdLive.getValue(), viewModel.seasonLive.getValue());
        }
      }
    };
    viewModel.seasonLive.observe(this, seasonObserver);
//......Advance to Main Activity once rounds are loaded.
    Observer<List<?>> navigateObserver = new Observer<List<?>>() {
      @Override
      public void onChanged(List<?> rounds) {
        // Any roundsLive emission, including an empty list, opens MainActivity and finishes this
        // screen.
        Intent intent = new Intent(LaunchActivity.this, MainActivity.class);
        startActivity(intent);
        LaunchActivity.this.finish();
      }
    };
    viewModel.roundsLive.observe(this, navigateObserver);
  }

  public static void initServices(LaunchActivity activity, boolean analyticsAllowed, boolean firebaseAllowed) {
      //......Prepare Analytics module
    MyApplication myApp = ((MyApplication)activity.getApplication());
    // The tracker is created once per process and kept on the application; later calls only update
    // its personalized-ads flag.
    if (myApp.connectivityHelper == null) {
      myApp.connectivityHelper = new tasks.AnalyticsTracker((myApp.getApplicationContext()), analyticsAllowed);
    } else {
      myApp.connectivityHelper.setAllowPersonalizedAds(analyticsAllowed);
    }

//......Prepare Firebase access
    GMessaging messaging = myApp.messaging;
    Context context = myApp.getApplicationContext();
    // The FCM token request, notification channel and remote config setup run only when both flags
    // are true; sign-in below runs regardless.
    if (firebaseAllowed && analyticsAllowed) {
      FirebaseMessaging.getInstance().getToken()
          .addOnCompleteListener(new FcmTokenListener(messaging));
      // NotificationChannel exists only from API 26; older versions skip channel creation.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        String channelId = context.getString(R.string.default_notification_channel_id);
        NotificationChannel channel = new NotificationChannel(channelId, "RoboBot channel",
            NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription("Channel specific actions for the game");
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
      }
      FirebaseRemoteConfig rconfig = FirebaseRemoteConfig.getInstance();
      FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
      // A minimum fetch interval of 3600 seconds and a 2-second timeout, the same values
      // MyApplication.onCreate applies.
      settingsBuilder.setMinimumFetchIntervalInSeconds(3600L);
      settingsBuilder.setFetchTimeoutInSeconds(2L);
      FirebaseRemoteConfigSettings configSettings = settingsBuilder.build();
      // Settings are applied asynchronously, and fetchAndActivate is issued without waiting for
      // that task.
      rconfig.setConfigSettingsAsync(configSettings);
      rconfig.fetchAndActivate().addOnCompleteListener(new NotificationConfigListener(messaging, rconfig, context));
    }
    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    activity.auth = firebaseAuth;
    FirebaseUser account = firebaseAuth.getCurrentUser();
    // With no signed-in user, observeViewModel is left to the path through SignInCompleteListener;
    // an existing user starts observation immediately.
    if (account == null) {
      // Anonymous sign in
      Task task = firebaseAuth.signInAnonymously();
      // The listener is not bound to the activity, so a result that arrives while the screen is
      // stopped is still delivered; the lifecycle-bound observers wait until it is visible again.
      task.addOnCompleteListener(new SignInCompleteListener(activity));
    } else {
      activity.observeViewModel();
    }
  }

}
