/*
 * Shows one team's details in a tabbed pager, using the activity's shared toolbar, ad containers
 * and the app-wide navigation history kept on MyApplication. onViewCreated reads TeamId and tab
 * from the arguments, stores the team id on the fragment-scoped TeamDataViewModel, selects the
 * starting tab and, on a fresh creation, pushes a "team" history entry. onResume rewires the
 * toolbar's back arrow. If the pager is not on its first tab, the arrow returns it there; from the
 * first tab it pops two history entries and navigates to the screen the second one describes. The
 * system back button instead offers to exit the app, and setupExitButton wires the floating action
 * button to do the same.
 */
package com.miravex.sat28tech.footballalmanac.UI.Team;

import app.sync.FootballViewModel;
import app.adapters.PlayerTeamTabsAdapter;
import app.rounds.ManagerRoundsFragmentArgs;
import app.viewmodel.ManagerTeamFragmentArgs;
import app.viewmodel.TeamDataViewModel;
import popup.ExitConfirmDialog;

import android.content.Context;
import android.os.Bundle;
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewpager2.widget.ViewPager2;

import com.chartboost.sdk.Chartboost;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.MyApplication;
import com.miravex.sat28tech.footballalmanac.R;

import java.util.HashMap;

public class ManagerTeamFragment extends Fragment {

    /**
     * Team id used when the arguments carry no TeamId key.
     */
    public static final int DEFAULT_ID = 0;
    /**
     * Assigned in onViewCreated through a ViewModelProvider scoped to this fragment, so it is null
     * until the view has been created.
     */
    public TeamDataViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed so that onCreateOptionsMenu is called and can clear the menu left by the previous
        // screen.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.manager_team_fragment, container, false);
     }

    @Override
    public void onResume() {
        super.onResume();

        // The toolbar belongs to the activity, so each resume re-applies this screen's title,
        // subtitle and back arrow, replacing whatever the previous screen set.
        MaterialToolbar toolbar = requireActivity().findViewById(R.id.toolbar);

        toolbar.setTitle(R.string.appbar_name_team);
        toolbar.setSubtitle(R.string.app_name);
        toolbar.setNavigationIcon(R.drawable.white_arrow_back_24);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When Chartboost.c() returns true the tap is ignored.
                if (Chartboost.c()) {
                    return;
                }

                // Get a handle to the ViewPager.
                ViewPager2 viewPager = getParentFragment().requireView().findViewById(R.id.viewPager_Team);

                if (viewPager.getCurrentItem() != 0) {
                    // Not on the first tab: return to it.
                    viewPager.post(new Runnable() {
                        @Override
                        public void run() {
                            viewPager.setCurrentItem(0, true);
                        }
                    });
                } else {
                    // On the first tab: skip this screen's history entry and go to the previous screen.
                    MyApplication.NavEntry skipEntry = ((MyApplication)requireActivity().getApplication()).pop();

                    // Two entries are popped in turn: skipEntry is not read again, and goEntry
                    // alone decides the destination.
                    MyApplication.NavEntry goEntry = ((MyApplication)requireActivity().getApplication()).pop();

                    // An entry whose subtitle is "round" leads back to the rounds list with label
                    // as its tab. Any other entry is read as a fixture: position, kind and level
                    // become fixtureId, leagueId and seasonId, and title becomes roundId. A null
                    // subtitle throws NullPointerException here.
                    if(goEntry.subtitle.equalsIgnoreCase("round")){
                        // The rounds arguments are assembled by hand: a null label is rejected,
                        // and otherwise a label such as "live" produces the bundle {tab="live"}.
                        HashMap navArgs = new HashMap();
                        if (goEntry.label == null) {
                            throw new IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.");
                        }
                        navArgs.put("tab", goEntry.label);
                        NavController navController = Navigation.findNavController(ManagerTeamFragment.this.getView());
                        Bundle bundle = new Bundle();
                        if (navArgs.containsKey("tab")) {
                            bundle.putString("tab", (String) navArgs.get("tab"));
                        } else {
                            bundle.putString("tab", "NONE");
                        }
                        navController.navigate(R.id.action_managerTeamFragment_to_managerRoundsFragment, bundle);
                    }else{
                        // The builder's args map is filled directly for the three ids, and
                        // setRoundId throws IllegalArgumentException if title is null.
                        ManagerTeamFragmentDirections.ActionManagerTeamFragmentToManagerFixtureFragment action =
                                ManagerTeamFragmentDirections.builder();
                        action.args.put("fixtureId", goEntry.position);
                        action.args.put("leagueId", goEntry.kind);
                        action.args.put("seasonId", goEntry.level);
                        action.setRoundId(goEntry.title);
                        NavController navController = Navigation.findNavController(ManagerTeamFragment.this.getView());
                        navController.navigate(action);
                    }

                }
            }
        });
    }

    /**
     * Clearing the menu leaves this screen with no option items, since nothing is inflated
     * afterwards.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Remove any menu added by the previous Fragment
        menu.clear();
        // call this last
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When noAds is false the shared ad manager attaches a single banner: to the top container
        // when randomIndex is 0, and to the bottom container for any other value.
        if(!MainActivity.instance.noAds) {
            ConstraintLayout adViewBottom = getActivity().findViewById(R.id.adViewContainer_Bottom);
            ConstraintLayout adViewTop = getActivity().findViewById(R.id.adViewContainer_Top);
            if ( MainActivity.instance.randomIndex == 0 ) {
                MainActivity.instance.adManager.attachBanner(adViewTop);
            } else {
                MainActivity.instance.adManager.attachBanner(adViewBottom);
            }
        }

        ProgressBar progressBar = getView().findViewById(R.id.progressBar_Team);
        progressBar.setVisibility(View.VISIBLE);

        // A fragment-scoped provider gives this screen its own TeamDataViewModel, while the one
        // for FootballViewModel is scoped to the activity and shared across its fragments.
        viewModel = new ViewModelProvider(this).get(TeamDataViewModel.class);

        FootballViewModel footballViewModel = new ViewModelProvider(getActivity()).get(FootballViewModel.class);

        // The arguments must be present, because a fragment opened without them throws
        // NullPointerException at setClassLoader.
        Bundle bundle = getArguments();

        int teamId;
        String tabId;

        HashMap _args = new HashMap();
        bundle.setClassLoader(ManagerTeamFragmentArgs.class.getClassLoader());
        // TeamId falls back to DEFAULT_ID (0) when the key is absent. tab falls back to "NONE",
        // but a tab key present with a null value is rejected.
        if (bundle.containsKey("TeamId")) {
            _args.put("TeamId", bundle.getInt("TeamId"));
        } else {
            _args.put("TeamId", Integer.valueOf(DEFAULT_ID));
        }

        if (bundle.containsKey("tab")) {
            String tab = (String) bundle.getString("tab");
            if (tab == null) {
                throw new IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.");
            }

            _args.put("tab", tab);
        } else {
            _args.put("tab", "NONE");
        }

        // teamId comes from the map built above, while tabId is read again from the same bundle
        // through ManagerRoundsFragmentArgs.
        teamId = (Integer)_args.get("TeamId");
        tabId  = (String) ManagerRoundsFragmentArgs.fromBundle(getArguments()).getTab();

        viewModel.teamId = teamId;

        ViewPager2 viewPager = view.findViewById(R.id.viewPager_Team);
        // An offscreen limit of 5 keeps up to five pages alive on each side of the current one, so
        // all six labelled positions can stay created.
        viewPager.setAdapter(new PlayerTeamTabsAdapter(this, 1));
        viewPager.setOffscreenPageLimit(5);

        TabLayout tabLayout = view.findViewById(R.id.tabLayout_Team);
        // The mediator labels tabs by position; any position above 5 keeps an empty label.
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> {
                    switch (position){
                        case 0:
                            tab.setText(getString(R.string.tabLayout_TeamSummary));
                            break;
                        case 1:
                            tab.setText(getString(R.string.tabLayout_TeamStatistics));
                            break;
                        case 2:
                            tab.setText(getString(R.string.tabLayout_TeamCoach));
                            break;
                        case 3:
                            tab.setText(getString(R.string.tabLayout_TeamLiveMatches));
                            break;
                        case 4:
                            tab.setText(getString(R.string.tabLayout_TeamMatches));
                            break;
                        case 5:
                            tab.setText(getString(R.string.tabLayout_TeamSquad));
                            break;
                    }
                }).attach();


        // Back press asks the user to confirm leaving the app.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // As with the toolbar arrow, the press is swallowed when Chartboost.c() returns
                // true.
                if (Chartboost.c()) {
                    return;
                }

                // Only onConfirm is handled; it calls System.exit(0), which ends the whole
                // process.
                new ExitConfirmDialog(
                        (MainActivity) getActivity(),
                        new ExitConfirmDialog.ExitConfirmListener() {
                            @Override
                            public void onConfirm() {
                                System.exit(0);
                            }
                        }
                ).dialog.show();
            }
        };

        // Tying the callback to the view lifecycle owner removes it when this view is destroyed,
        // so a recreated view does not add a second one.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        // tabId is matched case-insensitively: "statistics" goes to 1, "coach" to 2, "livematches"
        // to 3, "allmatches" to 4 and "squad" to 5. Anything else, including "NONE", goes to 0.
        // Each change is posted rather than applied at once, and uses no animation.
        if(tabId.equalsIgnoreCase("statistics")) {
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(1, false);
                }
            });
        }else if (tabId.equalsIgnoreCase("coach")) {
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(2, false);
                }
            });
        }else if (tabId.equalsIgnoreCase("livematches")) {
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(3, false);
                }
            });
        }else if (tabId.equalsIgnoreCase("allmatches")) {
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(4, false);
                }
            });
        }else if (tabId.equalsIgnoreCase("squad")) {
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(5, false);
                }
            });
        }else {
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(0, false);
                }
            });
        }

        // Pushed only when the view is created without saved state; a restored view's entry is
        // already on the stack. count carries the team id.
        if (savedInstanceState == null) {
            // Example: for TeamId 42 the pushed entry has subtitle "team" and count 42.
            MyApplication.NavEntry entry = new MyApplication.NavEntry();
            entry.subtitle = "team";
            entry.count = viewModel.teamId;
            MyApplication application = (MyApplication) requireActivity().getApplication();
            application.push(entry);
        }
    }

    /**
     * Turns the activity's floating action button into an exit button that shows the same
     * confirm-then-exit dialog as the back press, and renames the third bottom navigation item to
     * "EXIT". It throws if the fragment is not attached, because requireActivity and
     * requireContext are used.
     */
    public void setupExitButton(){
        FloatingActionButton fab = requireActivity().findViewById(R.id.floatingActionButton);

        Context context = requireContext();

        fab.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.baseline_exit_to_app_black_24));
        fab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View fab) {
                if (Chartboost.c()) {
                    return;
                }

                ExitConfirmDialog exitConfirmDialog = new ExitConfirmDialog(
                        (MainActivity) getActivity(),
                        new ExitConfirmDialog.ExitConfirmListener() {
                            @Override
                            public void onConfirm() {
                                System.exit(0);
                            }
                        }
                );

                exitConfirmDialog.dialog.show();
            }
        });

        BottomNavigationView bottomNavigationView = requireActivity().findViewById(R.id.bottom_navigation);
        Menu menu = bottomNavigationView.getMenu();
        // getItem(2) is the third item, and the call throws if the menu has fewer than three
        // items.
        MenuItem menuItem = menu.getItem(2);
        menuItem.setTitle("EXIT");

    }
}
