/*
 * Hosts the rounds screen: a ViewPager2 of round tabs with titles chosen by position, a banner ad,
 * an options menu and an exit-confirming back handler. onViewCreated picks the starting tab from
 * the navigation argument. It then chooses the country to show, preferring a pending search query,
 * then the saved "Country" preference, then a default derived from the device locale. That choice
 * goes to a LeagueObserver on the activity-scoped leagues LiveData. selectCountry is the path for
 * changing country: it resolves a league and current season from the loaded leagues, saves them to
 * default SharedPreferences, pushes them into the shared view model and returns the pager to the
 * first tab. viewModel and roundsPager are assigned in onViewCreated, so selectCountry and the
 * menu handlers need the view to exist first.
 */
package com.miravex.sat28tech.footballalmanac.UI.Round;

import app.adapters.RoundPagerAdapter;
import app.rounds.LeagueObserver;
import app.rounds.ManagerRoundsFragmentArgs;
import app.rounds.ManagerRoundsViewModel;
import app.sync.FootballViewModel;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.widget.ViewPager2;

import com.chartboost.sdk.Chartboost;
import com.google.android.ads.mediationtestsuite.MediationTestSuite;
import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCountry;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireLeague;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.MyApplication;
import com.miravex.sat28tech.footballalmanac.R;

import popup.CountryPickerDialog;
import popup.ExitConfirmDialog;

import java.util.List;
import java.util.Locale;

public class ManagerRoundsFragment extends Fragment  {

    /**
     * Index of the first tab; it is the start tab when no known tab argument is given and the tab
     * shown after a country change.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned in onViewCreated; selectCountry posts its tab change to this pager.
     */
    public ViewPager2 roundsPager;
    /**
     * Default shared preferences, assigned in onViewCreated together with preferencesEditor.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    /**
     * Activity-scoped view model holding leagues, countries and the search query; it is null until
     * onViewCreated.
     */
    public FootballViewModel viewModel;
    /**
     * Set to this in onCreateView so that code inside anonymous classes, where this means the
     * inner object, can hand the fragment to the country picker.
     */
    public ManagerRoundsFragment currentFragment;


    /**
     * Resolves the league for a country by taking the first league whose countryName matches
     * ignoring case. For "World" only the league with id 2 is accepted, so other "World" leagues
     * are skipped even if listed first. The league id and current season year are saved under
     * "League" and "Season", next to the country under "Country", and then pushed into the shared
     * view model.
     */
    public void selectCountry(String country) {
        String countryName = country;
        int leagueId = 0;
        int seasonYear = 0;

        //UPDATE PREFERENCES
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity());

        // Look up the league and season of the selected country
        LiveData<List<FireLeague>> leagues = viewModel.leaguesLive;

        // When the leagues have not loaded yet, or no league matches, leagueId and seasonYear stay
        // 0 and those zeros are still saved and selected.
        if (leagues != null && leagues.getValue() != null) {
            for (FireLeague league : viewModel.leaguesLive.getValue()) {

                // check if the league has the selected country
                if (league.countryName.equalsIgnoreCase(countryName)) {
                    // for "World" only the league with id 2 is taken
                    if (country.equalsIgnoreCase("World") && league.leagueId != 2) {
                        continue;
                    }

                    // Stops at the first acceptable league, so list order decides between several
                    // leagues of one country.
                    leagueId = league.leagueId;
                    seasonYear = league.seasonCurrent.seasonYear;
                    break;
                }

            }
        }

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Country", countryName);
        editor.putInt("League", leagueId);
        editor.putInt("Season", seasonYear);
        // apply writes asynchronously; the values are visible to later reads of the same
        // preferences at once.
        editor.apply();

        viewModel.selectLeague(leagueId);
        viewModel.setSeason(seasonYear);

        // The search query is checked before the saved preference in onViewCreated, so a recreated
        // view shows this country.
        viewModel.setSearchQuery(countryName);

        // Go back to the first tab
        roundsPager.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers the switch until the pager has processed pending work; false
                // jumps straight to the tab without a smooth scroll.
                roundsPager.setCurrentItem(DEFAULT_INDEX, false);
            }
        });

    }

    // Turns the floating button and the third bottom navigation item into exit controls
    public void setupExitButton() {
        // Get a reference to the FloatingActionButton
        FloatingActionButton floatingActionButton = requireActivity().findViewById(R.id.floatingActionButton);
        // The floating button belongs to the activity, so this changes its icon and click action
        // for whatever screen is showing afterwards.
        floatingActionButton.setImageDrawable(requireContext().getDrawable(R.drawable.baseline_exit_to_app_black_24));

        // Add an OnClickListener to the FloatingActionButton
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exit dialog is shown only when Chartboost.c() returns false; otherwise the
                // click does nothing.
                if (!Chartboost.c()) {
                    new ExitConfirmDialog((MainActivity) getActivity(),
                            new ExitConfirmDialog.ExitConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // Confirming ends the whole process with status 0 instead of
                                    // finishing the activity.
                                    System.exit(0);
                                }
                            }).dialog.show();
                }

            }
        });

        // Get a reference to the bottom navigation menu

        BottomNavigationView bottomNavigationView = requireActivity().findViewById(R.id.bottom_navigation);
        Menu menu = bottomNavigationView.getMenu();

        // Third menu item becomes exit
        MenuItem item = menu.getItem(2);
        // Only the title of the item at index 2 is changed here; its selection behaviour is not
        // set in this method.
        item.setTitle("EXIT");
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clears items added by the activity or earlier fragments so that only the round menu is
        // shown.
        menu.clear();
        inflater.inflate(R.menu.round_menu,menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.manager_rounds_fragment, container, false);

        // passed to the country picker dialog
        currentFragment = this;

        // Without this call the framework does not call onCreateOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true);

        return v;
    }

    @Override
    //HANDLE THE ACTION BAR MENU OPTIONS
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        //OPEN COUNTRY MENU
        switch (item.getItemId()) {
            // Observing countriesLive delivers the current list at once if it is already set;
            // otherwise the picker opens on the first load. Removing the observers afterwards
            // stops later emissions from opening the picker again.
            case R.id.action_menuround_country:

                //to get countries list from livedata observe
                Observer<List<FireCountry>> countriesObserver = new Observer<List<FireCountry>>() {
                    @Override
                    public void onChanged(List<FireCountry> countryList) {

                        CountryPickerDialog countryPicker = new CountryPickerDialog(
                                (MainActivity) getActivity(), getView(),
                                currentFragment
                        );

                        // When handleAdLaunch(3) returns true, the picker opens after 500 ms
                        // instead of at once.
                        if (((MainActivity) getActivity()).handleAdLaunch(3)) {
                            // an ad is shown: open the picker after a short delay
                            new Handler().postDelayed(() -> {
                                countryPicker.show();
                                countryPicker.countries = countryList;
                                countryPicker.adapter.fireCountries = countryList;
                                // This removes every observer that this view's lifecycle owner has
                                // on countriesLive, not only this one.
                                viewModel.countriesLive.removeObservers(getViewLifecycleOwner());
                            }, 500L);
                        } else {
                            // no ad shown: open the picker right away
                            countryPicker.show();
                            countryPicker.countries = countryList;
                            countryPicker.adapter.fireCountries = countryList;
                            viewModel.countriesLive.removeObservers(getViewLifecycleOwner());
                        }
                    }
                };

                // Observe the LiveData object
                viewModel.countriesLive.observe(getViewLifecycleOwner(), countriesObserver);

                // Returning true consumes the click, while the two ad-test items below break and
                // fall through to the superclass result.
                return true;

            //SELECT MAIN (EURO) CUP
            case R.id.action_menuround_eurocup:
                // In selectCountry, "World" resolves only to the league with id 2.
                String leagueCountry = "World";

                boolean isAdTriggered = ((MainActivity) getActivity()).handleAdLaunch(3);
                if (isAdTriggered) {
                    new Handler().postDelayed(() -> selectCountry(leagueCountry), 500L);
                } else {
                    selectCountry(leagueCountry);
                }
                return true;

            case R.id.voceTestAdInspector:
                MobileAds.openAdInspector(requireActivity(), new OnAdInspectorClosedListener() {
                    @Override
                    public void onAdInspectorClosed(@Nullable AdInspectorError adInspectorError) {
                        // Error will be non-null if ad inspector closed due to an error.
                    }
                });
                break;
            case R.id.voceTestAdSuite:
                MediationTestSuite.launch(requireActivity());
                break;

            default:
                break;
        }

        // Reached only by the two ad-test items and by unrecognized items.
        return super.onOptionsItemSelected(item);
    }




    @Override
    //to achieve personalized toptoolbar
    public void onResume()  {
        // The toolbar is owned by the activity, so its title, subtitle and navigation icon are set
        // again on each resume to override other screens' settings.
        super.onResume();

        // customize top toolbar
        MaterialToolbar toolbar = requireActivity().findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.appbar_name_round);
        toolbar.setSubtitle(R.string.app_name);
        toolbar.setNavigationIcon(R.drawable.baseline_menu_white_24);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawerLayout drawerLayout = ((MainActivity) requireActivity()).drawerLayout;
                // The drawer opens only when the activity has a drawer layout; otherwise the click
                // is ignored.
                if (drawerLayout != null) {
                    drawerLayout.openDrawer(Gravity.START);
                }
            }
        });

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //HANDLE ADS
        if (!MainActivity.instance.noAds) {
            ConstraintLayout starterBottom = (ConstraintLayout) getActivity().findViewById(R.id.adViewContainer_Bottom);
            ConstraintLayout starterTop = (ConstraintLayout) getActivity().findViewById(R.id.adViewContainer_Top);

            MainActivity mainActivity = MainActivity.instance;

            // chooses the layout the banner is placed in
            if (mainActivity.randomIndex == 0) {
                mainActivity.adManager.attachBanner(starterTop);
            } else {
                mainActivity.adManager.attachBanner(starterBottom);
            }
        }

        // Retrieve the arguments and tab
        String tab = ManagerRoundsFragmentArgs.fromBundle(getArguments()).getTab();

        // preferencesEditor is created here, but selectCountry writes through its own editor.
        preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity());
        preferencesEditor = preferences.edit();

        //CONFIGURE THE PAGER
        roundsPager = view.findViewById(R.id.viewPager_rounds);
        // Set the adapter for the ViewPager
        RoundPagerAdapter pagerAdapter = new RoundPagerAdapter(this);
        roundsPager.setAdapter(pagerAdapter);
        // Keeps up to five pages on each side of the current one alive, so their views are not
        // destroyed while the user switches tabs.
        roundsPager.setOffscreenPageLimit(5);

        //CONFIGURE THE TABLAYOUT & VIEWPAGER
        TabLayout roundsTabLayout = view.findViewById(R.id.tabLayout_rounds);

        // Titles are chosen by position; any position outside 0 to 6 gets no text.
        TabLayoutMediator TabsViewPager = new TabLayoutMediator(roundsTabLayout, roundsPager,
                (tab1, position) -> {
                    // set the tab title based on the position
                    switch (position) {
                        case 0:
                            tab1.setText(getString(R.string.tabLayout_RoundLeague));
                            break;
                        case 1:
                            tab1.setText(getString(R.string.tabLayout_RoundCalendar));
                            break;
                        case 2:
                            tab1.setText(getString(R.string.tabLayout_RoundMatches));
                            break;
                        case 3:
                            tab1.setText(getString(R.string.tabLayout_RoundDateMatches));
                            break;
                        case 4:
                            tab1.setText(getString(R.string.tabLayout_RoundStandings));
                            break;
                        case 5:
                            tab1.setText(getString(R.string.tabLayout_RoundScorers));
                            break;
                        case 6:
                            tab1.setText("AUTOMATA");
                            break;
                        default:
                            break;
                    }
                });
        TabsViewPager.attach();
        //to start with the selected settings tab
        if (tab.equalsIgnoreCase("fixtures")) {
            // The tab argument is matched ignoring case: "fixtures" goes to 2, "datefixtures" to
            // 3, "standing" to 4, "scorers" to 5, and any other value to the first tab. Each
            // switch is posted so that it runs after the adapter and mediator are attached.
            roundsPager.post(new Runnable() {
                @Override
                public void run() {
                    roundsPager.setCurrentItem(2, false);
                }
            });
        } else if (tab.equalsIgnoreCase("datefixtures")) {
            roundsPager.post(new Runnable() {
                @Override
                public void run() {
                    roundsPager.setCurrentItem(3, false);
                }
            });
        } else if (tab.equalsIgnoreCase("standing")) {
            roundsPager.post(new Runnable() {
                @Override
                public void run() {
                    roundsPager.setCurrentItem(4, false);
                }
            });
        } else if (tab.equalsIgnoreCase("scorers")) {
            roundsPager.post(new Runnable() {
                @Override
                public void run() {
                    roundsPager.setCurrentItem(5, false);
                }
            });
        } else { //round by default
            roundsPager.post(new Runnable() {
                @Override
                public void run() {
                    roundsPager.setCurrentItem(DEFAULT_INDEX, false);
                }
            });

        }

        // Set up observer for the leagues and countries LiveData
        ManagerRoundsViewModel leagueViewModel = new ViewModelProvider(this).get(ManagerRoundsViewModel.class);
        // This FootballViewModel is scoped to the activity, so selectCountry and the menu handlers
        // share its leagues, countries and search query with other fragments of the activity.
        viewModel=new ViewModelProvider(getActivity()).get(FootballViewModel.class);

        //show progress while loading
        ProgressBar progressBar = getView().findViewById(
                R.id.progressBar_Round);
        progressBar.setVisibility(View.VISIBLE); // Show loading indicator

        final Locale currentLocale;
        // API 24 and later take the first locale of the configuration's list, and older versions
        // read the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            currentLocale = getResources().getConfiguration().getLocales().get(0);

        } else {
            currentLocale = getResources().getConfiguration().locale;

        }
        String userCountryTemp = currentLocale.getCountry();
        String userLanguage =currentLocale.toString();

        // England is the fallback when the locale's region matches none of the codes below. The
        // codes are distinct, so at most one branch applies; for example, a locale "es_AR" has
        // region "AR" and gives Argentina.
        String userFavoriteCountry = "England";

        // the default country is chosen from the country of the locale
         if (userCountryTemp.equalsIgnoreCase("AR"))
            userFavoriteCountry = "Argentina";
        if (userCountryTemp.equalsIgnoreCase("BR"))
            userFavoriteCountry = "Brazil";
        if (userCountryTemp.equalsIgnoreCase("CO"))
            userFavoriteCountry = "Colombia";
        if (userCountryTemp.equalsIgnoreCase("CL"))
            userFavoriteCountry = "Chile";
        if (userCountryTemp.equalsIgnoreCase("MX"))
            userFavoriteCountry = "Mexico";
        if (userCountryTemp.equalsIgnoreCase("PE"))
            userFavoriteCountry = "Peru";
        if (userCountryTemp.equalsIgnoreCase("FI"))
            userFavoriteCountry = "Finland";
        if (userCountryTemp.equalsIgnoreCase("SI"))
            userFavoriteCountry = "Slovenia";
        if (userCountryTemp.equalsIgnoreCase("CH"))
            userFavoriteCountry = "Switzerland";
        if (userCountryTemp.equalsIgnoreCase("NO"))
            userFavoriteCountry = "Norway";
        if (userCountryTemp.equalsIgnoreCase("BG"))
            userFavoriteCountry = "Bulgaria";
        if (userCountryTemp.equalsIgnoreCase("HU"))
            userFavoriteCountry = "Hungary";
        if (userCountryTemp.equalsIgnoreCase("PL"))
            userFavoriteCountry = "Poland";
        if (userCountryTemp.equalsIgnoreCase("GR"))
            userFavoriteCountry = "Greece";
        if (userCountryTemp.equalsIgnoreCase("UA"))
            userFavoriteCountry = "Ukraine";
        if (userCountryTemp.equalsIgnoreCase("IT"))
            userFavoriteCountry = "Italy";
        if (userCountryTemp.equalsIgnoreCase("ES"))
            userFavoriteCountry = "Spain";
        if (userCountryTemp.equalsIgnoreCase("FR"))
            userFavoriteCountry = "France";
        if (userCountryTemp.equalsIgnoreCase("PT"))
            userFavoriteCountry = "Portugal";
        if (userCountryTemp.equalsIgnoreCase("DE"))
            userFavoriteCountry = "Germany";
        if (userCountryTemp.equalsIgnoreCase("AT"))
            userFavoriteCountry = "Austria";
        if (userCountryTemp.equalsIgnoreCase("BE"))
            userFavoriteCountry = "Belgium";
        if (userCountryTemp.equalsIgnoreCase("DK"))
            userFavoriteCountry = "Denmark";
        if (userCountryTemp.equalsIgnoreCase("HR"))
            userFavoriteCountry = "Croatia";
        if (userCountryTemp.equalsIgnoreCase("NL"))
            userFavoriteCountry = "Netherlands";
        if (userCountryTemp.equalsIgnoreCase("RU"))
            userFavoriteCountry = "Russia";
        if (userCountryTemp.equalsIgnoreCase("SE"))
            userFavoriteCountry = "Sweden";
        if (userCountryTemp.equalsIgnoreCase("TR"))
            userFavoriteCountry = "Turkey";

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity());
        // The order of precedence is a non-empty search query, then the saved "Country"
        // preference, then the locale default. For example, with no query, no saved country and a
        // French region, France is shown.
        String countryToDisplay;

        // a pending search query takes precedence
        if (!viewModel.searchQueryLive.getValue().isEmpty()) {
            countryToDisplay = viewModel.searchQueryLive.getValue();
        } else {
            //show either the preference or the country based on locale
            countryToDisplay = preferences.getString("Country", userFavoriteCountry);
        }

        // custom observer that restores the selected country
        LeagueObserver leaguesObserver = new LeagueObserver(this, countryToDisplay, preferences);

        // The observer is tied to the view's lifecycle and gets this fragment, the chosen country
        // and the preferences to act on when leagues are emitted.
        viewModel.leaguesLive.observe(getViewLifecycleOwner(), leaguesObserver);

        // Handle the back button press
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            // Registered with the view's lifecycle owner, so it is removed when the view is
            // destroyed. While enabled it replaces default back navigation with the same exit
            // confirmation as the floating button, gated on Chartboost.c().
            @Override
            public void handleOnBackPressed() {
                if (!Chartboost.c()) {
                    new ExitConfirmDialog((MainActivity) getActivity(),
                            new ExitConfirmDialog.ExitConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    System.exit(0);
                                }
                            }).dialog.show();
                }
            }
        };

        // Add the callback to the lifecycle
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        // One entry is pushed when the view is created without saved state; a restored view's
        // entry is already on the stack.
        if (savedInstanceState == null) {
            // The entry's subtitle "round" is stored in the application's navigation stack through
            // MyApplication.push.
            MyApplication.NavEntry entry = new MyApplication.NavEntry();
            entry.subtitle = "round";
            ((MyApplication) requireActivity().getApplication()).push(entry);
        }

    }

}
