/*
 * Robolectric tests of the main activity's shell: the navigation drawer items, the remove-ads
 * purchase, the bottom bar, the promo offer, ad slot counting, the rewarded search and the
 * scheduled reminders. Tests drive the activity through menu actions or direct calls on its fields
 * and methods. They then check the results in shared preferences, started intents, the latest
 * dialog and static fields on the SDK classes, such as OneSignal.pushDisabled. Remote config
 * values given to remoteConfig shape the promo and reminder behaviour, so they are set before
 * startMain.
 */
package com.miravex.sat28tech.footballalmanac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.preference.PreferenceManager;

import com.android.billingclient.api.BillingClientImpl;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.miravex.sat28tech.footballalmanac.UI.Other.OtherTodayFragment;
import com.miravex.sat28tech.footballalmanac.UI.Round.ManagerRoundsFragment;
import com.miravex.sat28tech.footballalmanac.UI.Search.ManagerSearchFragment;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest extends AppTestBase {

  private static void drawerItem(MainActivity main, int id) {
    // The drawer is opened first, so the final assertion proves that the menu action closed it
    // again.
    main.drawerLayout.openDrawer(GravityCompat.START);
    ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
    idle();
    assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
  }

  @Test
  public void drawer_screenModeStorePagePushAndPrivacy() {
    MainActivity main = startMain();
    drawerItem(main, R.id.action_drawer_screen);
    // SCREENPREF is read with a default of 1; after the screen item it must hold 2.
    assertEquals(2, PreferenceManager.getDefaultSharedPreferences(main).getInt("SCREENPREF", 1));

    // The rate item must start a market: intent for the app's own package id.
    drawerItem(main, R.id.action_drawer_rate);
    assertEquals("market://details?id=com.miravex.sat28tech.footballalmanac",
        shadowOf(main).getNextStartedActivity().getDataString());

    drawerItem(main, R.id.action_drawer_push);
    AlertDialog push = (AlertDialog) ShadowDialog.getLatestDialog();
    // The negative button turns push off: the preference is stored as false, OneSignal's
    // pushDisabled flag is set, and the dialog closes.
    push.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    idle();
    assertFalse(main.activityPrefs.getBoolean("PUSHNOTIFICATIONS", true));
    assertTrue(OneSignal.pushDisabled);
    assertFalse(push.isShowing());

    drawerItem(main, R.id.action_drawer_privacy);
    Dialog privacy = ShadowDialog.getLatestDialog();
    // Choosing no for analytics and confirming withdraws consent in three places: the stored
    // preference, OneSignal's consent flag and Firebase Analytics collection.
    privacy.findViewById(R.id.radioButton_consent_analyticsNo).performClick();
    privacy.findViewById(R.id.button_consent_confirm).performClick();
    assertFalse(main.activityPrefs.getBoolean("ANALYTICSCONSENT", true));
    assertFalse(OneSignal.userConsent);
    assertFalse(FirebaseAnalytics.getInstance(main).collectionEnabled);
  }

  @Test
  public void removeAds_purchaseEndsUnpaid_andAnOwnedProductStillNeedsAValidSignature() {
    // The activity is built through an ActivityController rather than startMain, so the same
    // activity can later be paused and resumed.
    ActivityController<MainActivity> controller =
        Robolectric.buildActivity(MainActivity.class, launchUntilMain(launch())).setup();
    MainActivity main = controller.get();
    // The ads drawer item relies on the first product's details, so the test waits until billing
    // has loaded them.
    idleUntil("product details", () -> main.billingManager.skuItems.get(0).details != null);
    drawerItem(main, R.id.action_drawer_ads);
    // The purchase flow does not complete, so NOADS stays false and the bottom ad container stays
    // visible.
    assertFalse(main.activityPrefs.getBoolean("NOADS", false));
    assertEquals(View.VISIBLE, main.findViewById(R.id.adViewContainer_Bottom).getVisibility());

    // The product is marked owned before the pause and resume, so the purchase check that runs on
    // resume sees it; ownership alone must not set NOADS, and the ad manager must remain.
    BillingClientImpl.markOwnedForTest("footballalmanac.noads");
    controller.pause().resume();
    idle();
    assertFalse(main.activityPrefs.getBoolean("NOADS", false));
    assertNotNull(main.adManager);
  }

  @Test
  public void bottomBar_opensTodaySearchAndLeague_andItsMiddleItemDoesWhatTheButtonDoes() {
    MainActivity main = startMain();
    awaitScreen(main, ManagerRoundsFragment.class);
    // bottomItem switches destination, and each awaitScreen confirms that the target fragment
    // appears.
    bottomItem(main, R.id.bottom_today);
    awaitScreen(main, OtherTodayFragment.class);
    bottomItem(main, R.id.bottom_search);
    awaitScreen(main, ManagerSearchFragment.class);

    // The search screen gives the button (and so the middle item) the exit role.
    ShadowDialog.reset();
    // The reset just above clears earlier dialogs, so the dialog checked below can only come from
    // this tap.
    bottomItem(main, R.id.bottom_action);
    // Item 2 is the middle item; its EXIT title shows it has taken the button's role on the search
    // screen.
    assertEquals("EXIT", ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getMenu().getItem(2).getTitle());
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    // The exit dialog is dismissed so that the league item can navigate afterwards.
    ShadowDialog.getLatestDialog().dismiss();

    bottomItem(main, R.id.bottom_rounds);
    awaitScreen(main, ManagerRoundsFragment.class);
  }

  @Test
  public void promoOffer_onTheWayBackToTheLeague_confirmBuysCloseGoesOn() {
    Map<String, Object> rule = new HashMap<>();
    // The T1 rule values allow 100 sessions, 10 triggers and a frequency of 1; with these values
    // the offer shows on both returns to the league below.
    rule.put("appMaxSessions_T1", 100);
    rule.put("eventMaxTriggers_T1", 10);
    rule.put("eventTriggerFrequency_T1", 1);
    remoteConfig(rule);
    MainActivity main = startMain();
    awaitScreen(main, ManagerRoundsFragment.class);
    bottomItem(main, R.id.bottom_today);
    awaitScreen(main, OtherTodayFragment.class);

    bottomItem(main, R.id.bottom_rounds);
    // The offer appears before navigation happens, so the today screen stays current while it is
    // showing.
    android.app.AlertDialog offer = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(offer.isShowing());
    assertTrue(screen(main) instanceof OtherTodayFragment);
    // The negative button closes the offer and lets navigation go on to the league screen.
    offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    idle();
    awaitScreen(main, ManagerRoundsFragment.class);

    bottomItem(main, R.id.bottom_rounds);
    offer = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
    // The positive button starts a purchase that does not complete here, so NOADS stays false.
    offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    assertFalse(main.activityPrefs.getBoolean("NOADS", false));
  }

  @Test
  public void ads_bannerSlotInterstitialCountingReviewNativeAndRewardedSearch() {
    MainActivity main = startMain();
    awaitScreen(main, ManagerRoundsFragment.class);
    // randomIndex chooses the banner's container: 0 means the top container, and any other value
    // means the bottom one.
    assertSame(main.findViewById(main.randomIndex == 0 ? R.id.adViewContainer_Top : R.id.adViewContainer_Bottom),
        main.adManager.bannerContainer);

    // askRate 3: the fourth tap asks for the review, once. The other taps count slot 1:
    // launchesFromBeginning_1 5 and launchesFrequency_1 1 show an interstitial every second count
    // past the fifth.
    main.activityPrefsEditor.putInt("RATELAUNCH", 0).putInt("ADSLAUNCH_INTERSTITIAL_1", 0).apply();
    // Each call's result is recorded as x for true or . for false, so the whole sequence is
    // checked in one assertion.
    StringBuilder shown = new StringBuilder();
    for (int i = 0; i < 10; i++) {
      shown.append(main.handleAdLaunch(1) ? 'x' : '.');
    }
    assertTrue(main.activityPrefs.getBoolean("ASKEDRATE", false));
    assertEquals("...x....x.", shown.toString());

    TemplateView template = new TemplateView(main);
    // loadNativeAd must accept slot 1, while the template view must end up GONE once loading has
    // run.
    assertTrue(main.loadNativeAd(template, 1));
    idle();
    assertEquals(View.GONE, template.getVisibility());

    // Slot 4 (launchesFromBeginning_4 2, launchesFrequency_4 0): three direct searches, then the
    // reward popup, whose skip opens the search too.
    for (int i = 0; i < 3; i++) {
      // Each of the first three calls opens the YouTube results search directly, with the term
      // appended as search_query.
      main.showRewardedAdThenSearch("Milan");
      Intent search = shadowOf(main).getNextStartedActivity();
      assertEquals("https://www.youtube.com/results?search_query=Milan", search.getDataString());
    }
    // The reset ensures the dialog read below is the reward popup from the fourth call.
    ShadowDialog.reset();
    main.showRewardedAdThenSearch("Milan");
    // The fourth call starts no activity by itself; the search waits behind the popup.
    assertNull(shadowOf(main).getNextStartedActivity());
    Dialog popup = ShadowDialog.getLatestDialog();
    ((Button) popup.findViewById(R.id.button_rewinter_skip)).performClick();
    assertEquals("https://www.youtube.com/results?search_query=Milan",
        shadowOf(main).getNextStartedActivity().getDataString());
    // After another ten seconds no further activity has started, so the skip opened the search
    // only once.
    idleFor(10000);
    assertNull(shadowOf(main).getNextStartedActivity());
  }

  @Test
  public void pushAndReminders_oneSignalInitialised_andTheTwoRemindersPosted() {
    Map<String, Object> delays = new HashMap<>();
    // Reminder delays in days for ids 0 and 1, set before start so the scheduling uses them.
    delays.put("Notification_id0_delayInDays", 2);
    delays.put("Notification_id1_delayInDays", 5);
    remoteConfig(delays);
    MainActivity main = startMain();
    // OneSignal must be set up at start with the configured app id, without a privacy-consent
    // requirement, and with unsubscribe on disabled notifications turned on.
    assertEquals("YOUR_ONESIGNAL_APP_ID", OneSignal.appId);
    assertFalse(OneSignal.requiresUserPrivacyConsent);
    assertTrue(OneSignal.unsubscribeWhenNotificationsAreDisabled);

    ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
    List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
    assertEquals(2, scheduled.size());
    long now = System.currentTimeMillis();
    NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
    for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
      // The delay is converted to whole days by rounding milliseconds divided by 86,400,000; for
      // example, a trigger 172,799,000 ms ahead gives 1.99998, which rounds to 2, so the time
      // spent by the test does not matter.
      long days = Math.round((alarm.getTriggerAtMs() - now) / 86400000.0);
      assertTrue(days == 2 || days == 5);
      // Each alarm's saved intent is delivered straight to ReminderReceiver, which posts the
      // reminder without waiting for the alarm to fire.
      new GMessaging.ReminderReceiver().onReceive(main, shadowOf(alarm.operation).getSavedIntent());
    }
    // Notification id 1 must carry the second reminder's title and text and use the default
    // notification channel.
    Notification second = shadowOf(notifications).getNotification(1);
    assertEquals(main.getString(R.string.allarmataTitle_2), shadowOf(second).getContentTitle());
    assertEquals(main.getString(R.string.allarmataMessaggio_2), shadowOf(second).getContentText());
    assertEquals(main.getString(R.string.default_notification_channel_id), second.getChannelId());
  }
}
