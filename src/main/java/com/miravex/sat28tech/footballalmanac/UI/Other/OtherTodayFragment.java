/*
 * Shows four fixture lists (live, today, tomorrow and yesterday), each filtered down to the league
 * ids held in AppSettings. It also places banner and native ads and takes over the shared toolbar,
 * floating button, bottom navigation and back press. onViewCreated builds one adapter per list
 * with setupRecycler and observes fixturesLiveA to fixturesLiveD on the view model shared with the
 * activity. It then calls loadFixturesForDates, which computes the three date strings and asks the
 * view model to load them. The live and today observers both remove live fixtures from the today
 * adapter, so a match never shows in both lists whichever update arrives first.
 */
package com.miravex.sat28tech.footballalmanac.UI.Other;

import app.sync.FootballViewModel;
import app.sync.AppSettings;
import app.sync.LeagueData;
import app.sync.RuleFixturesObserver;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chartboost.sdk.Chartboost;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireFixture;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;

import app.adapters.FixtureAdapter;

import app.fixture.callbacks.RecyclerViewSetup;

import actions.ActionArgs;

import actions.FabClickListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import popup.ExitConfirmDialog;
import popup.RewardAdListener;

public class OtherTodayFragment extends Fragment {
      /*-------------- VARIABLES DECLARATIONS START ---------------*/

    public FootballViewModel viewModel = null;
    /**
     * Set in onViewCreated from the default shared preferences; the toolbar click reads its launch
     * count from the activity's own preferences file instead.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Filled by loadFixturesForDates as yyyy-MM-dd strings and empty until that runs.
     */
    public String todayDate = "";
    public String tomorrowDate = "";
    public String yesterdayDate = "";

    /*-------------- VARIABLES DECLARATIONS END ---------------*/

/*-------------- NAVIGATION START ---------------*/

    // NAVIGATE TO THE ROUND FIXTURE SCREEN
    public static void navigateToRounds(OtherTodayFragment fragment, String type) {
        // The key is put just above, so the bundle's tab always carries the given type, for
        // example HIGHLIGHT from the toolbar arrow.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("tab",type);
        // Needs the fragment's view, so it can only be called while the view exists.
        NavController navController = Navigation.findNavController(fragment.getView());

        Bundle bundle = new Bundle();
        if (hashMap.containsKey("tab")) {
            bundle.putString("tab",hashMap.get("tab"));
        } else {
            bundle.putString("tab","NONE");
        }


        navController.navigate(R.id.action_otherTodayFragment_to_managerRoundsFragment, bundle);
    }



    /*-------------- NAVIGATION END ---------------*/





    /*-------------- LIFECYCLE METHODS START ---------------*/
    public OtherTodayFragment() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Empties the menu before the super call, so this screen shows no option items.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Without this flag onCreateOptionsMenu is never called, and the activity's items would
        // stay visible.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_other_today, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Logs the screen view only when the app instance is available; otherwise the resume
        // continues without logging.
        if(MainActivity.instance.appInstance !=null) {
            MainActivity.instance.appInstance.logScreenView("OtherFixture");
        }

        // The toolbar belongs to the activity and is shared with other screens, so its title, icon
        // and click handler are set again on every resume.
        com.google.android.material.appbar.MaterialToolbar toolbar =
                (com.google.android.material.appbar.MaterialToolbar) requireActivity()
                        .findViewById(R.id.toolbar);

        toolbar.setTitle(R.string.appbar_name_today);
        toolbar.setSubtitle(R.string.app_name);
        toolbar.setNavigationIcon(R.drawable.white_arrow_back_24);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = getActivity().getPreferences(Context.MODE_PRIVATE);
                // Defaults to 0 when the launch count was never stored.
                int numAppLaunches = prefs.getInt("NUMAPPLAUNCHES", 0);

                // Stays empty when there is no billing manager or it has no sku items; otherwise
                // the first item's sku is used.
                String purchaseSku = "";
                if(MainActivity.instance.billingManager!=null) {
                    if(MainActivity.instance.billingManager.skuItems.size() > 0) {
                        purchaseSku = MainActivity.instance.billingManager.skuItems.get(0).sku;
                    }
                }

                // applyRule returns whether it took over. When it returns true, navigation waits
                // for the close callback. When it returns false, the code below navigates at once,
                // so the arrow always ends on the rounds screen unless the user confirms.
                boolean show = LeagueData.getInstance().applyRule((MainActivity) getActivity(),
                        purchaseSku, numAppLaunches, "T1", "EN", new RewardAdListener.RewardAdCallback() {

                            // on this method, earn the reward and rewarded ad is shown
                            @Override
                            public void onConfirm() {
                                // earn reward using this statement of code
                                MainActivity.instance.purchaseNoAds();

                            }

                            @Override
                            public void close() {

                                // Closing the rule's popup continues to the rounds screen with the
                                // HIGHLIGHT tab.
                                navigateToRounds(OtherTodayFragment.this, "HIGHLIGHT");
                            }
                        });
                if(!show) {
                    navigateToRounds(OtherTodayFragment.this, "HIGHLIGHT");
                }

            }
        });
    }



    /*-------------- LIFECYCLE METHODS END ---------------*/


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Banners are attached only when ads have not been removed; randomIndex 0 picks the top
        // container and any other value picks the bottom one.
        if(!MainActivity.instance.noAds) {
            // LOAD AD HERE ON CREATE
            ConstraintLayout bottomContainer =
                    (ConstraintLayout) getActivity().findViewById(R.id.adViewContainer_Bottom);
            ConstraintLayout topContainer =
                    (ConstraintLayout) getActivity().findViewById(R.id.adViewContainer_Top);
            int screenPos = MainActivity.instance.randomIndex;
            if (screenPos == 0) {
                MainActivity.instance.adManager.attachBanner(topContainer);
            } else {
                MainActivity.instance.adManager.attachBanner(bottomContainer);
            }
        }


        // view model shared with the activity
        ViewModelProvider factory = new ViewModelProvider(requireActivity());
        // Scoped to the activity, so the LiveData and its loaded fixtures outlive this fragment's
        // view.
        viewModel = factory.get(FootballViewModel.class);


        prefs =
                PreferenceManager.getDefaultSharedPreferences(requireActivity());

        prefsEditor = prefs.edit();




        /*   FIXTURE LIVE AND TODAY START  */

        FixtureAdapter recyLiveAdapter = setupRecycler(R.id.recy_othertoday_live);
        // setupRecycler looks up each RecyclerView with requireView, so these calls must stay
        // here, after the layout is inflated.
        FixtureAdapter recyTodayAdapter = setupRecycler(R.id.recy_othertoday_today);
        FixtureAdapter recyTomorrowAdapter = setupRecycler(R.id.recy_othertoday_tomorrow);

        FixtureAdapter recyYesterdayAdapter = setupRecycler(R.id.recy_othertoday_yesterday);


        // Keeps only fixtures whose leagueId is in the configured list. For example, with
        // leagueIds [39, 140] and fixtures from leagues 39 and 61, only the league 39 fixture is
        // shown. The today adapter then drops the fixtures that are now live.
        Observer<List<FireFixture>> liveAObserver = new Observer<List<FireFixture>>() {
            @Override
            public void onChanged(List<FireFixture> fireFixtures) {

                ArrayList<FireFixture> filteredFixtures = new ArrayList<>();
                ArrayList<Integer> leagueIds =  AppSettings.getInstance().getLeagueIds();
                for(FireFixture fireFixture : fireFixtures) {
                    if(leagueIds.contains(fireFixture.leagueId)) {
                        filteredFixtures.add(fireFixture);
                    }
                }
                recyLiveAdapter.updateFixtures(filteredFixtures, "");

                // remove live list fixtures from the today list
                recyTodayAdapter.removeFixtures(filteredFixtures);

            }
        };

        viewModel.fixturesLiveA.observe(getViewLifecycleOwner(), liveAObserver);

        // Fed by fixturesLiveB. It replaces the today list and then strips whatever live value is
        // current. This covers the case where today data arrives after the live data, which the
        // live observer's removal alone would miss.
        Observer<List<FireFixture>> todayObserver = new Observer<List<FireFixture>>() {
            @Override
            public void onChanged(List<FireFixture> fireFixtures) {

                ArrayList<FireFixture> filteredFixtures = new ArrayList<>();
                ArrayList<Integer> leagueIds =  AppSettings.getInstance().getLeagueIds();
                for(FireFixture fireFixture : fireFixtures) {
                    if(leagueIds.contains(fireFixture.leagueId)) {
                        filteredFixtures.add(fireFixture);
                    }
                }
                recyTodayAdapter.updateFixtures(filteredFixtures, "");

                // remove live listed fixtures from the today fixture list
               if(viewModel.fixturesLiveA!=null)
                   if(viewModel.fixturesLiveA.getValue()!=null)
                recyTodayAdapter.removeFixtures(viewModel.fixturesLiveA.getValue());

                // populate native ad here
                TemplateView nativeAdView =
                        requireView().findViewById(R.id.nativeTemplate_othertoday_one);

                // Native slot 1 is shown only when loadNativeAd reports success; GONE collapses
                // the template so it takes no space.
                boolean success = ((MainActivity)getActivity()).loadNativeAd(nativeAdView, 1);

                if(!success) {
                    nativeAdView.setVisibility(View.GONE);
                } else {
                    nativeAdView.setVisibility(View.VISIBLE);
                }
            }
        };

        viewModel.fixturesLiveB.observe(getViewLifecycleOwner(), todayObserver);


        // Fed by fixturesLiveC with the same league filter; it fills native slot 2 in the same
        // way.
        Observer<List<FireFixture>> tomorrowObserver = new Observer<List<FireFixture>>() {
            @Override
            public void onChanged(List<FireFixture> fireFixtures) {

                ArrayList<FireFixture> filteredFixtures = new ArrayList<>();
                ArrayList<Integer> leagueIds =  AppSettings.getInstance().getLeagueIds();
                for(FireFixture fireFixture : fireFixtures) {
                    if(leagueIds.contains(fireFixture.leagueId)) {
                        filteredFixtures.add(fireFixture);
                    }
                }
                recyTomorrowAdapter.updateFixtures(filteredFixtures, "");

                // populate native ad here
                TemplateView nativeAdView =
                        requireView().findViewById(R.id.nativeTemplate_othertoday_two);

                boolean success = ((MainActivity)getActivity()).loadNativeAd(nativeAdView, 2);

                if(!success) {
                    nativeAdView.setVisibility(View.GONE);
                } else {
                    nativeAdView.setVisibility(View.VISIBLE);
                }
            }
        };

        viewModel.fixturesLiveC.observe(getViewLifecycleOwner(), tomorrowObserver);

        // Fed by fixturesLiveD and filtered like the others; this list has no native ad and no
        // live removal.
        Observer<List<FireFixture>> yesterdayObserver = new Observer<List<FireFixture>>() {
            @Override
            public void onChanged(List<FireFixture> fireFixtures) {

                ArrayList<FireFixture> filteredFixtures = new ArrayList<>();
                ArrayList<Integer> leagueIds =  AppSettings.getInstance().getLeagueIds();
                for(FireFixture fireFixture : fireFixtures) {
                    if(leagueIds.contains(fireFixture.leagueId)) {
                        filteredFixtures.add(fireFixture);
                    }
                }
                recyYesterdayAdapter.updateFixtures(filteredFixtures, "");

            }
        };

        viewModel.fixturesLiveD.observe(getViewLifecycleOwner(), yesterdayObserver);

        // Load the fixtures for corresponding date
        loadFixturesForDates();

        /*   FIXTURE LIVE AND TODAY END  */




        // Handle back pressed
        androidx.activity.OnBackPressedCallback backPressedCallback =
                new androidx.activity.OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {

                        // While Chartboost.c() returns true, the back press is consumed and
                        // nothing happens.
                        if (Chartboost.c()) {
                            // do nothing
                        } else {
                            // Show the exit dialog


                            ExitConfirmDialog exitDialog =
                                    new ExitConfirmDialog((MainActivity) getActivity(),
                                            new ExitConfirmDialog.ExitConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    // Confirming ends the whole process, not just this
                                                    // screen.
                                                    System.exit(0);
                                                }
                                            });
                            exitDialog.dialog.show();

                        }
                    }

                };



        // Bound to the view lifecycle, so the callback is removed when the view is destroyed.
        // Since it is created enabled, back presses never reach the default handler while this
        // screen is visible.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);

        // set the fab icon for update here
        FloatingActionButton fab =
                (FloatingActionButton) requireActivity().findViewById(R.id.floatingActionButton);
        // The button belongs to the activity, so both its icon and its listener are replaced here
        // for this screen.
        fab.setImageDrawable(requireContext().getDrawable(R.drawable.baseline_update_24));

        fab.setOnClickListener(new FabClickListener(OtherTodayFragment.this));


        // change the third menu item title to update
        BottomNavigationView bottomNavigationView =
                (BottomNavigationView) requireActivity().findViewById(R.id.bottom_navigation);

        // Renames the third item and assumes the menu has at least three items; getItem(2) throws
        // otherwise.
        bottomNavigationView.getMenu().getItem(2).setTitle("UPDATE");

    }


    // method to setup the recycler view
    public final FixtureAdapter setupRecycler(int viewId) {

        RecyclerView recyclerView = (RecyclerView) requireView().findViewById(viewId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Lets the layout manager release child views to the recycled pool when the RecyclerView
        // is detached.
        layoutManager.setRecycleChildrenOnDetach(true);

        // The returned TypedValue's data is used below as the style resource from which the theme
        // colours are read.
        TypedValue typedValue = RecyclerViewSetup.setup(recyclerView, layoutManager);

        //  get surface, accent and on-primary colors from theme
        int recyBgColor = getActivity().obtainStyledAttributes(
                typedValue.data, new int[]{R.attr.colorSurface}).getColor(0, 0);
        // A colour of 0 is returned when the style lacks the attribute.
        int recyHourColor = getActivity().obtainStyledAttributes(
                typedValue.data, new int[]{R.attr.colorAccent}).getColor(0, 0);

        TypedArray arr = getActivity().obtainStyledAttributes(
                typedValue.data, new int[]{R.attr.colorOnPrimary});
        int recyFixtureColor = arr.getColor(0, 0);
        arr.recycle();

        FixtureAdapter fixtureAdapter = new FixtureAdapter(
                (MainActivity) getActivity(),
                recyBgColor, recyHourColor, 4, new FixtureAdapter.OnFixtureClickListener() {
            @Override
            public void onFixtureClick(int leagueId, int seasonId, String name, int fixtureId) {
                NavController navController = null;
                ActionArgs arguments = new ActionArgs(null);

                arguments.values.put("leagueId", leagueId);
                arguments.values.put("seasonId", seasonId);
                // A fixture without a round name stops with an exception before any navigation.
                if (name == null) {
                    throw new IllegalArgumentException("Argument \"roundId\" is marked as non-null but was passed a null value.");
                }
                arguments.values.put("roundId", name);
                arguments.values.put("fixtureId", fixtureId);
                // If no NavController is found, the error is printed and the click does nothing.
                try {
                    navController = Navigation.findNavController(requireView());
                } catch (Exception e) {

                    e.printStackTrace();
                }

                if (navController != null) {
                    navController.navigate(arguments);
                }

            }
        });


        recyclerView.setAdapter(fixtureAdapter);

        return fixtureAdapter;
    }



    /*   FIXTURE LIVE AND TODAY START  */

    // method to load the fixtures for the day bands in the recycler views

    public final void loadFixturesForDates() {

        // get current date and store in various formats
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Read once, so all three day strings are derived from the same instant.
        Date dateObj = new Date();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateObj);
        // Adding to DAY_OF_YEAR carries over months and years, so the last day of a year gives the
        // first day of the next.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        Date tomorrowDateDate = calendar.getTime();

        // Reset to today before subtracting; otherwise yesterday would be computed from tomorrow
        // and would equal today.
        calendar.setTime(dateObj);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        Date yesterdayDateDate = calendar.getTime();

        // Formatted in the device's default time zone.
        todayDate = dateFormat.format(dateObj);
        tomorrowDate = dateFormat.format(tomorrowDateDate);
        yesterdayDate = dateFormat.format(yesterdayDateDate);

        // subscribe to the live fixtures for the front page
        FootballViewModel model = viewModel;
        // The same 99999 is passed to the repository call and to the observer that receives its
        // results.
        model.repository.getRuleFixturesLiveObservable(99999, false).subscribe(new RuleFixturesObserver(model, 99999));

        // Each date is paired with its day offset: 0 for today, 1 for tomorrow and -1 for
        // yesterday.
        viewModel.loadLeagueFixturesForDate(todayDate, 0);
        viewModel.loadLeagueFixturesForDate(tomorrowDate, 1);
        viewModel.loadLeagueFixturesForDate(yesterdayDate, -1);

    }




}
