/*
 * Hosts the app's single screen and runs the ads, billing, review-prompt and full-screen logic
 * that its fragments call into. onCreate reads persisted counters and remote config values,
 * applies the chosen theme, builds the drawer, the bottom navigation, the ad manager, push setup
 * and billing, in that order. The activity-private preferences hold launch counts, ad flags,
 * consent and rating state, while the default preferences hold theme and screen mode.
 * handleAdLaunch, loadNativeAd and showRewardedAdThenSearch share the five-slot launch tables
 * built in onCreate, and the billing callbacks feed back into setNoAds.
 */
package com.miravex.sat28tech.footballalmanac;

import app.sync.AppSettings;
import app.sync.AssistersUpdateListener;
import app.sync.LeagueData;
import app.sync.MultiCallback;
import app.sync.ScorersUpdateListener;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import navigation.ScorersClickHandler;
import popup.RewardInterstitialPopup;
import popup.RewardLookRunnable;

import com.android.billingclient.api.SkuDetails;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireConfigs;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Other code reaches the running activity through the static instance field, set at the start of
 * onCreate, and through its public fields and methods.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Points at the most recently created activity; it is assigned in onCreate and never cleared
     * in the shown code.
     */
    public static MainActivity instance = null;
    public DrawerLayout drawerLayout = null;
    /**
     * Holds the Play app-update manager despite its name; it is created in onCreate and queried
     * again in every onResume.
     */
    public AppUpdateManager consentInformation;
    public tasks.AnalyticsTracker appInstance = null;
    public String storeName = "Google";

    /**
     * Number of launches counted before this one, so it is 0 on the very first launch.
     */
    public int appLaunches = 0;
    /**
     * Default preferences hold theme and screen-mode choices; the activity-private pair below
     * holds launch counters, ad and consent flags and rating state. Each editor is kept and
     * reused, and every write is followed by apply().
     */
    public SharedPreferences defaultPrefs;
    public SharedPreferences.Editor defaultPrefsEditor;
    public SharedPreferences activityPrefs;
    public SharedPreferences.Editor activityPrefsEditor;
    /**
     * Number of counted handleAdLaunch calls after which the in-app review is requested, taken
     * from remote config.
     */
    public int askRateLaunches;

    public boolean noAds;
    public AdManager adManager = null;
    /**
     * Set once per creation to 0, 1 or 2.
     */
    public int randomIndex = 0;
    /**
     * The three lists are parallel, five entries each, indexed by ad slot number minus one: a
     * persisted launch threshold, a frequency, and an in-memory counter that restarts at zero with
     * every new activity.
     */
    public List<Integer> launchesFromBeginning = new ArrayList<>();
    public List<Integer> launchesFrequency = new ArrayList<>();
    public List<Integer> launchCounters = new ArrayList<>();

    /**
     * Both switches are true only when the matching remote config value equals 90 exactly.
     */
    public boolean showInterstitialAds;
    public boolean showNativeAds;

    public BillingManager billingManager = null;

    /**
     * Screen mode 0, 1 or 2 as handled by toggleScreenMode; 1 is the default when nothing was
     * stored.
     */
    public int screenPref = 1;

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disconnects billing first, then destroys every loaded native ad still held by the ad
        // manager; holders without a loaded ad are skipped.
        this.billingManager.disconnect();
        if (adManager != null) {
            for (AdManager.NativeAdHolder nativeAdHolder : adManager.nativeAds) {
                if(nativeAdHolder.nativeAd != null) {
                    nativeAdHolder.nativeAd.destroy();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Update info is requested on each resume, with a different listener class from the one
        // registered in onCreate.
        if (this.consentInformation != null) {
            this.consentInformation.getAppUpdateInfo().addOnSuccessListener(new ScorersUpdateListener(this, this));
        }

        // Billing is reconnected on each resume and disconnected in onDestroy.
        this.billingManager.connect();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Everything up to super.onCreate runs first, so the theme style is applied before the
        // layout is inflated by setContentView.
        MainActivity.instance = this;
        this.appInstance = ((MyApplication)getApplication()).connectivityHelper;

        // The update manager is created and its info requested before any views exist.
        this.consentInformation = AppUpdateManagerFactory.create(this);
        this.consentInformation.getAppUpdateInfo().addOnSuccessListener(new AssistersUpdateListener(this, this));

        this.defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        this.defaultPrefsEditor = defaultPrefs.edit();
        this.activityPrefs = this.getPreferences(Context.MODE_PRIVATE);
        this.activityPrefsEditor = this.activityPrefs.edit();

        // The stored count is read and immediately written back plus one, so appLaunches keeps the
        // pre-increment value; on a first launch it reads 0 and stores 1.
        this.appLaunches = this.activityPrefs.getInt("NUMAPPLAUNCHES",0); //Default value 0 -> prima volta che and viene lanciato!
        this.activityPrefsEditor.putInt("NUMAPPLAUNCHES", this.appLaunches + 1);
        this.activityPrefsEditor.apply();
        // Only on the first launch is a theme chosen from the system night mode: night gives
        // "Dark", anything else "Green", along with a matching launch value.
        if (this.appLaunches == 0) {
            String colorTheme;
            int uiMode = getResources().getConfiguration().uiMode;
            if ((uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                colorTheme = "Dark";
            } else {
                colorTheme = "Green";
            }
            if(colorTheme.equals("Dark")) {
                this.defaultPrefsEditor.putString("preference_list_colortheme", "Dark");
                this.defaultPrefsEditor.putString("preference_list_colorthemelaunch", "DarkAll");
            } else {
                this.defaultPrefsEditor.putString("preference_list_colortheme", "Green");
                this.defaultPrefsEditor.putString("preference_list_colorthemelaunch", "GreenAll");
            }

            this.defaultPrefsEditor.apply();
        }

        // Exactly one style is applied when the stored value is Green, Dark, GreenAll or DarkAll;
        // any other value applies none and the base theme stays.
        String colorTheme = this.defaultPrefs.getString("preference_list_colortheme", "Green");
        AppSettings appSettings = AppSettings.getInstance();
        Resources.Theme theme = this.getTheme();
        if (colorTheme.equals("Green")) {theme.applyStyle(R.style.Theme_AppSmart_Green, true);}
        if (colorTheme.equals("Dark")) {theme.applyStyle(R.style.Theme_AppSmart_dark, true);}
        if (colorTheme.equals("GreenAll")) {theme.applyStyle(R.style.Theme_AppSmart_GreenAll, true);}
        if (colorTheme.equals("DarkAll")) {theme.applyStyle(R.style.Theme_AppSmart_DarkAll, true);}

        // Screen mode is read here but applied only when the window gains focus.
        this.screenPref = this.defaultPrefs.getInt("SCREENPREF", 1);;

        // On API 28 and later the window may draw into the short-edge display cutout.
        if(Build.VERSION.SDK_INT >= 28) {
            this.getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        // Keeps the screen on for as long as this window is shown.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //per tenere attiva lo schermo e non autolockarlo!

        // A purchased or forced no-ads state persists across launches under NOADS.
        this.noAds = this.activityPrefs.getBoolean("NOADS", false);

        Random randomGenerator = new Random();// Construct a Random generator
        this.randomIndex = randomGenerator.nextInt(3); // random value between 0 and 2
        FireConfigs fireConfigs = AppSettings.getInstance().getFireConfigs();
        // Slot order matters: entry i in each list serves ad slot i+1, so slot 4 maps to index 3,
        // which showRewardedAdThenSearch uses.
        launchesFromBeginning.add(fireConfigs.launchesFromBeginning_1);
        launchesFromBeginning.add(fireConfigs.launchesFromBeginning_2);
        launchesFromBeginning.add(fireConfigs.launchesFromBeginning_3);
        launchesFromBeginning.add(fireConfigs.launchesFromBeginning_4);
        launchesFromBeginning.add(fireConfigs.launchesFromBeginning_5);
        launchesFrequency.add(fireConfigs.launchesFrequency_1);
        launchesFrequency.add(fireConfigs.launchesFrequency_2);
        launchesFrequency.add(fireConfigs.launchesFrequency_3);
        launchesFrequency.add(fireConfigs.launchesFrequency_4);
        launchesFrequency.add(fireConfigs.launchesFrequency_5);
        // All five frequency counters start at zero on each creation, so frequency gaps are
        // counted only within one activity lifetime.
        launchCounters.add(0);
        launchCounters.add(0);
        launchCounters.add(0);
        launchCounters.add(0);
        launchCounters.add(0);

        // Any remote value other than 90 disables that ad type for this session.
        this.showInterstitialAds = (fireConfigs.showInter == 90);
        this.showNativeAds = (fireConfigs.showNative == 90);
        this.askRateLaunches = fireConfigs.askRate;
        //---------------------------------------------------------------------------------------------------------------

        super.onCreate(savedInstanceState);
        // The layout is set after super.onCreate; the toolbar must become the support action bar
        // before the action bar is used below.
        this.setContentView(R.layout.activity_main);

        //toolbar
        MaterialToolbar toolbar = this.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //drawer
        this.drawerLayout = this.findViewById(R.id.drawer_layout);
        // The toggle listens to drawer events and syncState aligns its icon with the drawer's
        // current open state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,this.drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        ActionBar supportActionBar = this.getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setHomeButtonEnabled(true);

        NavigationView drawerView = this.findViewById(R.id.nav_view);
        // When the store is "Amazon" ads are switched off and the remove-ads drawer entry is
        // dropped; with the "Google" value set above this branch is skipped.
        if(this.storeName.equals("Amazon")) {
            this.setNoAds(true);
            drawerView.getMenu().removeItem(R.id.action_drawer_ads);
        }
        drawerView.setNavigationItemSelectedListener(new ScorersClickHandler(this));

        //bottom navigation
        BottomNavigationView navigationView = this.findViewById(R.id.bottom_navigation);
        // Makes the bottom items not checkable, so no item stays highlighted after a tap.
        navigationView.getMenu().setGroupCheckable(0, false, true);
        // Clears the bar's window-insets listener and zeroes its padding, so it takes no extra
        // space from system insets.
        navigationView.setOnApplyWindowInsetsListener(null);
        navigationView.setPadding(0,0,0,0);//elimino anche il padding orizzontale
        // The listener opens fragments or forwards to the floating button, as BottomNavListener
        // below shows.
        navigationView.setOnNavigationItemSelectedListener(new BottomNavListener(this));

        //------------ DRAWER HEADER -------------------------------
        LinearLayout linearDrawerHeader = drawerView
                .getHeaderView(0)
                .findViewById(R.id.linear_drawer_header);

        //------------------- Begin ADS Management ------------------------------------------------------------------------
        ConstraintLayout bottomAdViewContainer = this.findViewById(R.id.adViewContainer_Bottom);
        ConstraintLayout topAdViewContainer = this.findViewById(R.id.adViewContainer_Top);
        // The ad manager is built only when ads are not disabled; otherwise adManager stays null
        // and every ad method below returns without showing anything.
        if(!this.noAds) {
            boolean adsConsent = this.activityPrefs.getBoolean("ADSCONSENT", false);
            // The stored consent flag is passed at construction, so a change in consent takes
            // effect on the next creation.
            this.adManager = new AdManager(
                    this.getApplicationContext(),
                    adsConsent,
                    "footballSMART",
                    "YOUR_AD_UNIT_ID_1",
                    "YOUR_AD_UNIT_ID_2",
                    "",
                    "YOUR_AD_UNIT_ID_3",
                    "YOUR_AD_UNIT_ID_4",
                    "YOUR_AD_UNIT_ID_5",
                    "YOUR_AD_UNIT_ID_6",
                    "",
                    "",
                    "YOUR_AD_UNIT_ID_7"
            );
        } else {
            // Both ad containers are hidden up front so no empty space is reserved for banners.
            bottomAdViewContainer.setVisibility(View.GONE);
            topAdViewContainer.setVisibility(View.GONE);
        }
        //------------------- End ADS Management ------------------------------------------------------------------------

        //----------------------- OneSignal -----------------------------------------
        boolean gdprApplies = this.activityPrefs.getBoolean("ADSCONSENTREQUIRED", false);
        // The consent-required flag, the context and the app id are passed in that order before
        // anything else.
        OneSignal.T(gdprApplies);
        OneSignal.A(this.getApplicationContext());
        OneSignal.R("YOUR_ONESIGNAL_APP_ID");// Initialize with your OneSignal App ID
        // The analytics-consent value is read and passed only when consent is required.
        if(gdprApplies) {
            //The user accepted or denied the data usage consent request
            boolean analyticsConsent = this.activityPrefs.getBoolean("ANALYTICSCONSENT", false);
            OneSignal.I(analyticsConsent);
        }
        OneSignal.V(true);

        //----------------------------------- GooglePlayBillingLibrary (utilizzata per in-app products (one-time and consumable) e subscriptions) ---
        if(!this.storeName.equals("Amazon")) {
            // Every product id starts mapped to false before billing reports on it.
            HashMap<String, Boolean> skuIdentifiers = new HashMap<>();
            String skuIdentifier = "footballalmanac.noads"; skuIdentifiers.put(skuIdentifier, false);
            skuIdentifier = "subscription_1"; skuIdentifiers.put(skuIdentifier, false);
            String b64rsaPK = "YOUR_BASE64_LICENSE_KEY";
            // Billing is created only for non-Amazon builds, so billingManager stays null
            // otherwise.
            this.billingManager = new BillingManager(this.getApplicationContext(),
                    this,
                    skuIdentifiers,
                    b64rsaPK,
                    "footballSMART",
                    new BillingManager.BillingListener() {

                        // Only the non-consumable remove-ads product, once purchased, switches ads
                        // off; other products and consumables change nothing here.
                        @Override
                        public void evaluatePurchase(BillingManager.SkuItem processedItem) {

                            if(processedItem.sku.equals("footballalmanac.noads")) {
                                if (!processedItem.consumable) {
                                    if (processedItem.purchased) {
                                        setNoAds(true);
                                    }
                                }
                            }
                        }

                        /** A purchase of sku was acknowledged or consumed. */
                        @Override
                        public void granted(String sku) {
                            // Marks every item whose id matches as purchased and re-evaluates it;
                            // an id not in the list is ignored.
                            for (BillingManager.SkuItem item : billingManager.skuItems) {
                                if (item.sku.equals(sku)) {
                                    item.purchased = true;
                                    evaluatePurchase(item);
                                }
                            }
                        }

                        /** The product's details arrived; owned tells whether a purchase of it exists. */
                        @Override
                        public void priced(SkuDetails details, boolean owned) {
                            // An owned product is handled exactly as a newly granted one, so a
                            // past purchase restores the no-ads state.
                            if (owned) {
                                granted(details.a());
                            }
                        }
                    }
                );
        }
        //----------------------------------- GooglePlayBillingLibrary (utilizzata per in-app products (one-time and consumable) e subscriptions) ---
    }

    /**
     * Each time the window regains focus the stored mode is reapplied without advancing it.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            this.toggleScreenMode(false);
        }
    }

    /**
     * With toggleit true the mode advances 0 to 1 to 2 to 0 and is persisted before being applied;
     * with false the current mode is only reapplied.
     */
    public final void toggleScreenMode(boolean toggleit) {

        View decorView = getWindow().getDecorView();
        // A stored value outside 0 to 2 is neither advanced nor applied, so the system bars stay
        // as they are.
        if (toggleit) {
            if (this.screenPref == 0) {
                this.screenPref = 1;
            } else if (this.screenPref == 1) {
                this.screenPref = 2;
            } else if (this.screenPref == 2) {
                this.screenPref = 0;
            }

            this.defaultPrefsEditor.putInt("SCREENPREF", this.screenPref);
            this.defaultPrefsEditor.apply();
        }

        // Mode 0 clears all flags and shows both bars; mode 1 hides only the navigation bar with
        // sticky immersive; mode 2 hides both bars and lays content out full screen.
        if (this.screenPref == 0) {
            //Show status and navigation bar
            decorView.setSystemUiVisibility(0);
        } else if (this.screenPref == 1) {
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; //hide the navigation bar
            decorView.setSystemUiVisibility(uiOptions);
        } else if (this.screenPref == 2) {
            if (Build.VERSION.SDK_INT >= 11) {
                //Hide status and navigation bar
                //Keeps the layout stable and the interactive content below the status bar so that it won’t be hidden under the status bar.
                int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
                decorView.setSystemUiVisibility(uiOptions);
            }
        }
    }

    /**
     * Only request code 911 is handled; its result code is logged as success, cancel or error, and
     * other requests are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 911) {
            if (resultCode == RESULT_OK) {
                Log.w(getString(R.string.app_log), "Succesfull version updated");
            } else if (resultCode == RESULT_CANCELED) {
                Log.w(getString(R.string.app_log), "Version update canceled by user");
            } else {
                Log.e(getString(R.string.app_log), "Error occurred during version update: " + resultCode);
            }
        }
    }

    /**
     * Returns true when something was shown, a review request or an interstitial. A slot of 99
     * forces an interstitial; other values must be 1 to 5, since they index the five-entry lists.
     */
    public boolean handleAdLaunch(int parAdToLook) {
        // Every non-forced call first counts toward the review prompt, even when no ad manager
        // exists.
        if (parAdToLook != 99) {
            // test for In app review
            Context context = getApplicationContext();
            if (context == null) {
                context = MainActivity.this;
            }
            // The review counter is compared before its increment, so with askRate 3 the fourth
            // call triggers the prompt.
            boolean askedRateApp = this.activityPrefs.getBoolean("ASKEDRATE", false);
            int rateAppLaunches = this.activityPrefs.getInt("RATELAUNCH", 0);
            this.activityPrefsEditor.putInt("RATELAUNCH", rateAppLaunches + 1);
            this.activityPrefsEditor.apply();
            // ASKEDRATE is stored before the flow starts, so the review is requested at most once
            // per install.
            if ((!askedRateApp) && (rateAppLaunches >= this.askRateLaunches)) {
                this.activityPrefsEditor.putBoolean("ASKEDRATE", true);
                this.activityPrefsEditor.apply();

                // The review flow is requested from the application context, and the result is
                // handled by a callback that also holds the activity.
                ReviewManager rmanager = ReviewManagerFactory.create(context);
                Task<ReviewInfo> request = rmanager.requestReviewFlow();
                request.addOnCompleteListener(new MultiCallback(rmanager, MainActivity.this));

                return true;
            } else {
                // The ad branch is reached only when no review is due; without an ad manager or
                // with interstitials off it returns false.
                if (this.adManager != null) {
                    if (!this.showInterstitialAds) {
                        return false;
                    }

                    // Each slot has its own persisted count; the value read is the count before
                    // this call.
                    int showInterstitialLaunches = this.activityPrefs.getInt("ADSLAUNCH_INTERSTITIAL_" + parAdToLook, 0);
                    this.activityPrefsEditor.putInt("ADSLAUNCH_INTERSTITIAL_" + parAdToLook, showInterstitialLaunches + 1);
                    this.activityPrefsEditor.apply();
                    String toastText2 = "ADSLAUNCH_INTERSTITIAL" + "_" + parAdToLook + " # launches " + showInterstitialLaunches + "/" + launchesFromBeginning.get(parAdToLook-1) + " # tillnow " + launchCounters.get(parAdToLook-1) + "/"  + launchesFrequency.get(parAdToLook-1);
                    // Example with threshold 2 and frequency 1: stored counts 0 to 2 show nothing,
                    // count 3 raises the counter to 1, count 4 shows the ad and resets it, count 5
                    // raises it again, count 6 shows.
                    if (showInterstitialLaunches > launchesFromBeginning.get(parAdToLook-1)) {
                        if(launchCounters.get(parAdToLook-1) >= launchesFrequency.get(parAdToLook-1)) {
                            this.adManager.showInterstitial(this);
                            // Resetting after a show makes the next ad wait a full frequency gap
                            // again.
                            launchCounters.set(parAdToLook-1,0);
                            return true;
                        } else {
                            launchCounters.set(parAdToLook-1, launchCounters.get(parAdToLook-1) + 1);
                        }
                    }
                }
            }
        } else {
            // The forced path skips review and counters but still honours the ad manager and the
            // interstitial switch.
            if (this.adManager != null) {
                if (!this.showInterstitialAds) {
                    return false;
                }
                this.adManager.showInterstitial(this);
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true only when billing accepted the remove-ads request with response 0; already
     * removed ads show a toast and return false.
     */
    public boolean purchaseNoAds() {
        boolean adRemoved = this.activityPrefs.getBoolean("NOADS", false);
        if(!adRemoved) {
            if (this.billingManager != null) {
                String skuId = "footballalmanac.noads";
                // Only the item with the remove-ads id is tried; if it is absent from the list the
                // loop ends and an unknown-product error is logged.
                for (BillingManager.SkuItem skuItem : this.billingManager.skuItems) {
                    if (!skuItem.sku.equals(skuId)) {
                        continue;
                    }
                    int response = this.billingManager.checkPurchase(skuItem);
                    if (response == 0) {
                        return true;
                    } else {
                        String message = "GPBL: richiesta di purchase non valida per " + skuId + " code: " + response;
                        Log.e(this.billingManager.logTag,  message);
                        return false;
                    }
                }
                Log.e(this.billingManager.logTag, "GPBL: richiesta di purchase su sku sconosciuta per " + skuId);
                return false;
            }
        } else {
            // Ads are already off, so the user is told instead of starting a purchase.
            Toast.makeText(this, this.getString(R.string.toast_main_1), Toast.LENGTH_SHORT).show();
        }
        return false;
    }
    //------------- Inline Tiles Management ----------------------------------------------------------
    public boolean loadNativeAd(TemplateView templ, int testAdsVersion) {

        // Returns true whenever an ad manager exists and native ads are on, whether an ad was
        // bound right away or a load was started.
        if (this.adManager != null) {
            if (!this.showNativeAds) {
                return false;
            }

            // In non-positional mode a held ad is first matched to the view by id, then any free
            // ad is reused, and only then is a new one loaded.
            if (!this.adManager.nativePositional) {
                //case reutilization
                for (AdManager.NativeAdHolder nativeAdHolder : this.adManager.nativeAds) {
                    // A holder without a loaded ad is skipped.
                    if (nativeAdHolder.nativeAd != null) {
                        //case reutilization
                        if ((nativeAdHolder.templateView != null) && (nativeAdHolder.templateView.getId() == templ.getId())) {
                            // Reuse rebinds the same ad to the new view instance that carries the
                            // same id.
                            if (!this.adManager.noReuseNative) {
                                nativeAdHolder.templateView = templ;
                                templ.setNativeAd(nativeAdHolder.nativeAd);
                                return true;
                            } else {
                                // Without reuse the old ad is destroyed and its holder removed, so
                                // a fresh ad is loaded for this view below.
                                nativeAdHolder.nativeAd.destroy();
                                nativeAdHolder.nativeAd = null;
                                nativeAdHolder.templateView = null;
                                this.adManager.nativeAds.remove(nativeAdHolder);
                                // Leaving the loop right after the removal keeps the for-each from
                                // reading the list it just changed.
                                break;//and let to reload
                            }
                        }
                    }
                }

                //case reutilization
                for (AdManager.NativeAdHolder nativeAdHolder : this.adManager.nativeAds) {
                    // The first loaded ad not bound to any view goes to this view.
                    if (nativeAdHolder.nativeAd != null) {
                        if (nativeAdHolder.templateView == null) {
                            nativeAdHolder.templateView = templ;
                            templ.setNativeAd(nativeAdHolder.nativeAd);
                            return true;
                        }
                    }
                }
            } else { //positionals
                // In positional mode testAdsVersion is a 1-based position: with three holders and
                // position 2 the holder at index 1 is bound; a position past the end falls through
                // to a load.
                if (this.adManager.nativeAds.size() >= testAdsVersion) {
                    this.adManager.nativeAds.get(testAdsVersion - 1).templateView = templ;
                    this.adManager.nativeAds.get(testAdsVersion - 1).templateView.setNativeAd(this.adManager.nativeAds.get(testAdsVersion - 1).nativeAd);
                    return true;
                }
            }

            // No ad could be reused, so a new one is requested for this view.
            this.adManager.loadNativeAd(templ, false);
            return true;
        }

        return false;
    }
    //------------------------------------------------------------------------------------------

    public void showRewardedAdThenSearch(String videoUrl) {

        // Uses ad slot 4, that is index 3 of the lists, with its own persisted counter key; the
        // in-memory frequency counter is shared with interstitial slot 4.
        if (this.adManager != null) {
            // The stored count is read before the increment, as in handleAdLaunch.
            int rewardedLaunches = this.activityPrefs.getInt("ADSLAUNCH_REWINTERSTITIAL_" + 4, 0);
            this.activityPrefsEditor.putInt("ADSLAUNCH_REWINTERSTITIAL_" + 4, rewardedLaunches + 1);
            this.activityPrefsEditor.apply();
            String toastText2 = "ADSLAUNCH_INTERSTITIAL" + "_" + 4 + " # launches " + rewardedLaunches + "/" + launchesFromBeginning.get(3) + " # tillnow " + launchCounters.get(3) + "/" + launchesFrequency.get(3);
            // When the threshold is passed and the frequency gap is used up the popup is shown and
            // the search is left to its listener; otherwise the counter grows and the search opens
            // at once.
            if (rewardedLaunches > launchesFromBeginning.get(3)) {

                if(launchCounters.get(3) >= launchesFrequency.get(3)) {
                    // create the popup class
                    RewardInterstitialPopup rewardedShow = new RewardInterstitialPopup(this, new MainTask(this, videoUrl));
                    // Handler and skip runnable are attached before show so the delayed callback
                    // can run on the main thread.
                    rewardedShow.handler = new Handler(Looper.getMainLooper());
                    rewardedShow.skipRunnable = new RewardLookRunnable(rewardedShow);

                    // show the popup on screen; without a skip the ad follows after a few seconds
                    rewardedShow.dialog.show();
                    // The skip runnable fires 5000 ms after the popup appears.
                    rewardedShow.handler.postDelayed(rewardedShow.skipRunnable, 5000);
                    return; //-----------------------------------------------------------------------------------------------------------
                } else {
                    launchCounters.set(3, launchCounters.get(3) + 1);
                }
            }
        }

        // Reached when there is no ad manager or no rewarded ad is due.
        this.openYoutubeSearch(videoUrl);
    }

    /**
     * videoUrl is appended to the search address as the query text.
     */
    public void openYoutubeSearch(String videoUrl) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.youtube.com/results?search_query=" + videoUrl));
        intent.setPackage("com.google.android.youtube");

        //Check if android device has youtube app installed or not.
        //--> If application installed then app will be opened.
        //--> If application not installed then Normal digital version of youtube will be opened.
        PackageManager packageManager = this.getPackageManager();
        // Tries the YouTube app first; when no activity in that package resolves the intent, the
        // package is cleared so any app that views the link can open it.
        List<ResolveInfo> activityList = packageManager.queryIntentActivities(intent, 0);
        int size = activityList.size();
        if (size > 0) {
            startActivity(intent);
        } else {
            Log.e("footballSMART", "Youtube app not available");
            intent.setPackage(null);
            startActivity(intent);
        }
    }
    //========================================================================
    public void setNoAds(boolean noAds) {

        // Writing the same value again does nothing, so repeated grants or calls are cheap.
        if (this.activityPrefs.getBoolean("NOADS", false) == noAds) {
            return;
        }

        // Persists the new state, which onCreate reads on the next creation.
        this.activityPrefsEditor.putBoolean("NOADS", noAds);
        this.activityPrefsEditor.apply();

        // Only the bottom ad container is hidden here.
        View adView = findViewById(R.id.adViewContainer_Bottom);
        adView.setVisibility(View.GONE);
    }

    /**
     * Each store opens its app link first and falls back to a web page when no app handles that
     * link.
     */
    public void openStoreListing() {
        if(this.storeName.equals("Amazon")) {
            // FLAG_ACTIVITY_NEW_TASK is set on every intent before it starts.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=com.miravex.sat28tech.footballalmanac"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (android.content.ActivityNotFoundException anfe) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.miravex.sat28tech.footballalmanac"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else {

            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.miravex.sat28tech.footballalmanac"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.miravex.sat28tech.footballalmanac"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    /**
     * The reward popup's answer for one search: a skip opens the search at once, a look shows the
     * rewarded ad first.
     */
    public static class MainTask implements RewardInterstitialPopup.InterstitialListener {
        /**
         * The activity and the search text are kept so either popup outcome can open the search
         * later.
         */
        public final MainActivity owner;
        public final String query;

        public MainTask(MainActivity owner, String query) {
            this.owner = owner;
            this.query = query;
        }

        /**
         * A skip or close opens the search without an ad.
         */
        @Override
        public void onClose() {
            owner.openYoutubeSearch(query);
        }

        /**
         * Uses owner.adManager, which is non-null here because the popup is only created when an
         * ad manager exists.
         */
        @Override
        public void onRewarded() {
            owner.adManager.showRewardedInterstitialAd(owner, new MainTaskRunner(this));
        }
    }

    /**
     * Each tap is answered through the given activity and always returns false, so no bottom item
     * stays selected.
     */
    public class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
        MainActivity activity = null;

        public BottomNavListener(MainActivity activity) {
            this.activity = activity;
        }

        // League, today and search open their screens; the league screen may first show the
        // remove-ads offer. The item over the floating button does what the button does.
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // The controller is looked up on every tap from the navigation host fragment.
            NavController navController = ((NavHostFragment) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.navigation_fragment)).getNavController();
            int id = item.getItemId();
            if (id == R.id.bottom_rounds) {
                // The price of the first product is passed when billing has products, and an empty
                // string otherwise.
                String price = "";
                if (activity.billingManager != null && activity.billingManager.skuItems.size() > 0) {
                    price = activity.billingManager.skuItems.get(0).price;
                }
                // The rounds screen opens only when the rule call returns false.
                if (!LeagueData.getInstance().applyRule(activity, price, activity.appLaunches, "T1", "EN", new MainNavigationHandler(this))) {
                    navController.navigate(R.id.managerRoundsFragment);
                }
            } else if (id == R.id.bottom_today) {
                navController.navigate(R.id.otherTodayFragment);
            } else if (id == R.id.bottom_search) {
                navController.navigate(R.id.managerSearchFragment);
            } else {
                // Any item other than rounds, today and search triggers the floating button's
                // click.
                activity.findViewById(R.id.floatingActionButton).performClick();
            }
            return false;
        }
    }
}
