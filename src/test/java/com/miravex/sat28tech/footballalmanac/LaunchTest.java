/*
 * Runs the launch screen under an Italian locale through four paths. These are a first launch with
 * the user's own consent choice, later launches that reuse the cached country catalog, and two
 * blocking dialogs (no network, service disabled) whose button finishes the activity. Each test
 * drives LaunchActivity with Robolectric and checks the dialogs ShadowDialog records, the
 * preferences written and the server's request counts.
 */
package com.miravex.sat28tech.footballalmanac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.FirebaseDatabase;

import consent.ConsentForm;
import consent.ConsentInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The it-rIT qualifier sets the device locale, which is why the first launch stores Italy as the
 * Country preference.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "it-rIT")
public class LaunchTest extends AppTestBase {


  private static void click(Dialog dialog, int id) {
    // Checking isShowing first makes a click on a closed dialog fail at the assertion instead of
    // going unnoticed.
    assertTrue(dialog.isShowing());
    ((Button) dialog.findViewById(id)).performClick();
  }

  @Test
  public void firstLaunch_ownConsentChoice_loadsCatalogAndOpensMain() {
    // REQUIRED makes the launch show the intro popup, whose options button leads to the consent
    // form.
    ConsentInfo.testConsentStatus = ConsentForm.ConsentStatus.REQUIRED;
    ActivityController<LaunchActivity> launch = launch();
    idleUntil("intro popup", () -> ShadowDialog.getLatestDialog() != null);
    click(ShadowDialog.getLatestDialog(), R.id.button_popupIntro_options);
    Dialog consent = ShadowDialog.getLatestDialog();
    // Choosing no ads before confirming must store ADSCONSENT false while analytics consent is
    // stored true.
    consent.findViewById(R.id.radioButton_consent_adsNo).performClick();
    click(consent, R.id.button_consent_confirm);

    Intent main = launchUntilMain(launch);
    // The launch activity finishes itself once it has asked for MainActivity.
    assertTrue(launch.get().isFinishing());
    SharedPreferences prefs = launch.get().getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
    assertFalse(prefs.getBoolean("ADSCONSENT", true));
    assertTrue(prefs.getBoolean("ANALYTICSCONSENT", false));
    assertTrue(prefs.getBoolean("ADSCONSENTGIVEN", false));
    assertTrue(prefs.getBoolean("ADSCONSENTREQUIRED", false));
    assertEquals("Italy", PreferenceManager.getDefaultSharedPreferences(launch.get()).getString("Country", ""));
    // The launch must have committed both the catalog and its rulesCheck record to Firebase.
    assertNotNull(readDb("countries"));
    assertNotNull(readDb("rulesCheck/countries"));

    MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
    TypedValue primary = new TypedValue();
    activity.getTheme().resolveAttribute(com.google.android.material.R.attr.colorPrimary, primary, true);
    // The activity's theme must resolve colorPrimary to the app's green.
    assertEquals(activity.getColor(R.color.green_primary), primary.data);
    assertNotNull(activity.getSupportActionBar());
    assertNotNull(activity.drawerLayout);
    assertEquals(1, ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderCount());
    assertEquals(4, ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getMenu().size());
  }

  @Test
  public void laterLaunches_noPopups_freshCatalogFromCacheFile() {
    ConsentInfo.testConsentStatus = ConsentForm.ConsentStatus.REQUIRED;
    ActivityController<LaunchActivity> first = launch();
    idleUntil("intro popup", () -> ShadowDialog.getLatestDialog() != null);
    // The yes button skips the options, and ShadowDialog.reset then lets the next assertion see
    // only dialogs from the second launch.
    click(ShadowDialog.getLatestDialog(), R.id.button_popupIntro_yes);
    launchUntilMain(first);
    ShadowDialog.reset();

    // The fresh rule finds no countries.json yet: the catalog is fetched once more and the file
    // written with the rule's stamp.
    ActivityController<LaunchActivity> second = launchUntilMainController();
    assertNull(ShadowDialog.getLatestDialog());
    assertTrue(new File(second.get().getFilesDir(), "countries.json").exists());
    // The counts after the second launch become the baseline. The third launch must leave them
    // unchanged, because the file and the fresh rule are enough.
    int countryCalls = server.requestCount("countries");
    int leagueCalls = server.requestCount("leagues");

    launchUntilMainController();
    assertEquals(countryCalls, server.requestCount("countries"));
    assertEquals(leagueCalls, server.requestCount("leagues"));
  }

  /**
   * Returns the controller rather than the intent, because the caller needs the activity's files
   * directory.
   */
  private static ActivityController<LaunchActivity> launchUntilMainController() {
    ActivityController<LaunchActivity> launch = launch();
    launchUntilMain(launch);
    return launch;
  }

  @Test
  public void noNetwork_dialogButtonClosesTheApp() {
    // Wi-Fi is switched off before the launch, and the dialog is already showing when setup
    // returns, with no idling needed.
    setWifi(false);
    ActivityController<LaunchActivity> launch = launch();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals(0, server.requestCount(""));
    // The neutral button is the way out tested here, and it must finish the launch activity.
    dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    idle();
    assertTrue(launch.get().isFinishing());
  }

  @Test
  public void serviceDisabled_dialogButtonClosesTheApp() {
    // Written before the launch so the app reads it at start, and then no API request may follow.
    FirebaseDatabase.getInstance().getReference().child("rulesCheck/configs/status").setValue(10);
    ActivityController<LaunchActivity> launch = launch();
    idleUntil("service dialog", () -> ShadowDialog.getLatestDialog() != null);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // Comparing the title with dialog_nostatusenabled_title proves the service-disabled dialog is
    // the one shown, not just any dialog.
    assertEquals(launch.get().getString(R.string.dialog_nostatusenabled_title),
        ((android.widget.TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    idle();
    assertTrue(launch.get().isFinishing());
    assertEquals(0, server.requestCount(""));
  }
}
