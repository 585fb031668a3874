/*
 * Hosts the player screen: a three-page ViewPager2 of summary, statistics and history tabs under a
 * tab strip, driven by navigation arguments. onViewCreated copies the player and season ids into a
 * ManagerPlayerViewModel scoped to this fragment, which the tab pages fetch from their parent, and
 * picks the starting page from the tab argument. It also pushes a "player" entry onto the
 * application's navStack. The toolbar back arrow first returns the pager to page 0, then pops that
 * stack and navigates to the round, team or fixture screen that the popped entry describes. System
 * back and the shared floating button both open an exit dialog that ends the process on confirm.
 */
package com.miravex.sat28tech.footballalmanac.UI.Player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import app.adapters.PlayerTeamTabsAdapter;

import manager.player.ActionManagerPlayerFragmentToManagerFixtureFragment;
import manager.player.ManagerPlayerFragmentArgs;
import manager.player.ManagerPlayerViewModel;

import popup.ExitConfirmDialog;

import java.util.HashMap;

public class ManagerPlayerFragment extends Fragment {

    /**
     * Set in onViewCreated and shared with the tab pages, which request the same class from a
     * ViewModelProvider on this fragment.
     */
    public ManagerPlayerViewModel playerViewModel;

    public static final int DEFAULT_ID = 0;


    public ManagerPlayerFragment() {
    }

    /**
     * Called by the tab pages from their onResume. It points the activity's shared floating action
     * button at an exit icon and an exit-confirm dialog, and retitles the third bottom-navigation
     * item (index 2) to EXIT.
     */
    public void setupExitButton() {
        FloatingActionButton fab = requireActivity().findViewById(R.id.floatingActionButton);
        fab.setImageDrawable(requireContext().getDrawable(R.drawable.baseline_exit_to_app_black_24));
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Chartboost.c())
                    return;
                new ExitConfirmDialog(
                        (MainActivity)ManagerPlayerFragment.this.getActivity(),
                        new ExitConfirmDialog.ExitConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Confirming ends the whole process with status 0 rather than only
                                // finishing the activity.
                                System.exit(0);
                            }
                        }
                ).dialog.show();
            }
        });
        BottomNavigationView bnv = requireActivity().findViewById(R.id.bottom_navigation);
        bnv.getMenu().getItem(2).setTitle("EXIT");
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Removes items contributed by the activity or other fragments, so this screen shows no
        // options menu entries. The method is only called because onCreateView calls
        // setHasOptionsMenu(true).
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.manager_player_fragment, container, false);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplies title, subtitle, back arrow and its handler on every resume, because the
        // toolbar belongs to the activity and is not part of this fragment's layout.
        MaterialToolbar tb = requireActivity().findViewById(R.id.toolbar);
        tb.setTitle(R.string.appbar_name_player);
        tb.setSubtitle(R.string.app_name);
        tb.setNavigationIcon(R.drawable.white_arrow_back_24);
        tb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Chartboost.c())
                    return;
                // Looks the pager up in the parent fragment's view rather than in this fragment's
                // own view.
                final ViewPager2 vp = getParentFragment().requireView().findViewById(R.id.viewPager_player);
                // Back from any tab but the first only scrolls, animated, to the first tab;
                // leaving the screen happens only from page 0.
                if(vp.getCurrentItem() != 0){
                    vp.post(new Runnable() {
                        @Override
                        public void run() {
                            vp.setCurrentItem(0, true);
                        }
                    });
                } else {
                    ((MyApplication)requireActivity().getApplication()).pop();
                    // The first pop above discards this screen's own "player" entry, so this
                    // second pop yields the screen to return to. Its subtitle, compared ignoring
                    // case, selects the destination: "round", "team", or anything else, which is
                    // treated as a fixture.
                    MyApplication.NavEntry go = ((MyApplication)requireActivity().getApplication()).pop();
                    if(go.subtitle.equalsIgnoreCase("round")){
                        HashMap<String, Object> arguments = new HashMap<>();
                        if (go.label == null) {
                            throw new IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.");
                        }
                        // The round screen gets only the tab to reopen, taken from the entry's
                        // label.
                        arguments.put("tab", go.label);
                        NavController navController = Navigation.findNavController(requireView());
                        Bundle bundle = new Bundle();
                        if (arguments.containsKey("tab")) {
                            bundle.putString("tab", (String) arguments.get("tab"));
                        } else {
                            bundle.putString("tab", "NONE");
                        }
                        navController.navigate(R.id.action_managerPlayerFragment_to_managerRoundsFragment, bundle);
                    } else if(go.subtitle.equalsIgnoreCase("team")){
                        HashMap<String, Object> arguments = new HashMap<>();
                        // For team entries, count carries the team id; it is boxed here and
                        // unboxed to an int when the bundle is filled below.
                        arguments.put("TeamId", go.count);
                        if (go.label == null) {
                            throw new IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.");
                        }
                        arguments.put("tab", go.label);
                        NavController navController = Navigation.findNavController(requireView());
                        Bundle bundle = new Bundle();
                        if (arguments.containsKey("TeamId")) {
                            bundle.putInt("TeamId", (Integer) arguments.get("TeamId"));
                        } else {
                            bundle.putInt("TeamId", 0);
                        }
                        if (arguments.containsKey("tab")) {
                            bundle.putString("tab", (String) arguments.get("tab"));
                        } else {
                            bundle.putString("tab", "NONE");
                        }
                        navController.navigate(R.id.action_managerPlayerFragment_to_managerTeamFragment, bundle);
                    } else {
                        // Fixture entries reuse NavEntry fields: position is the fixture id, kind
                        // the league id, level the season id, title the round id and label the tab
                        // to open.
                        ActionManagerPlayerFragmentToManagerFixtureFragment d =
                                new ActionManagerPlayerFragmentToManagerFixtureFragment();
                        d.arguments.put("fixtureId", go.position);
                        d.arguments.put("leagueId", go.kind);
                        d.arguments.put("seasonId", go.level);
                        if (go.title == null) {
                            throw new IllegalArgumentException("Argument \"roundId\" is marked as non-null but was passed a null value.");
                        }
                        d.arguments.put("roundId", go.title);
                        if (go.label == null) {
                            throw new IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.");
                        }
                        d.arguments.put("tab", go.label);
                        Navigation.findNavController(requireView()).navigate(d);
                    }
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so every tab page gets this same instance; the ids are stored
        // before the pager's adapter is set, so they are in place when the pages read them.
        playerViewModel = new ViewModelProvider(ManagerPlayerFragment.this).get(ManagerPlayerViewModel.class);
        int id = ManagerPlayerFragmentArgs.fromBundle(getArguments()).getPlayerId();
        int seasonId = ManagerPlayerFragmentArgs.fromBundle(getArguments()).getSeasonId();
        String tab = ManagerPlayerFragmentArgs.fromBundle(getArguments()).getTab();
        playerViewModel.playerId = id;
        playerViewModel.seasonId = seasonId;

        ViewPager2 vp  = view.findViewById(R.id.viewPager_player);
        PlayerTeamTabsAdapter tta = new PlayerTeamTabsAdapter(this, 0);
        vp.setAdapter(tta);
        // A limit of 5 is more than the three pages, so no page is destroyed when it goes off
        // screen.
        vp.setOffscreenPageLimit(5);

        TabLayout tabs = view.findViewById(R.id.tabLayout_player);
        new TabLayoutMediator(tabs, vp, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Positions 0, 1 and 2 are summary, statistics and history; these are the same
                // indices chosen from the tab argument below.
                switch (position){
                    case 0:
                        tab.setText(getString(R.string.tabLayout_PlayerSummary));
                        break;
                    case 1:
                        tab.setText(getString(R.string.tabLayout_PlayerStatistics));
                        break;
                    case 2:
                        tab.setText(getString(R.string.tabLayout_PlayerHistory));
                }
            }
        }).attach();

        // Maps the tab argument, ignoring case: "player" gives page 0, "performances" 1, "career"
        // 2, anything else 0. Each jump is posted so it runs after the adapter and mediator setup
        // above, and it is not animated. The tab pages pass these same strings to setTopLabel.
        if(tab.equalsIgnoreCase("player")) {
            vp.post(new Runnable() {
                @Override
                public void run() {
                    vp.setCurrentItem(0, false);
                }
            });
        }else if(tab.equalsIgnoreCase("performances")) {
            vp.post(new Runnable() {
                @Override
                public void run() {
                    vp.setCurrentItem(1, false);
                }
            });
        } else if(tab.equalsIgnoreCase("career")) {
            vp.post(new Runnable() {
                @Override
                public void run() {
                    vp.setCurrentItem(2, false);
                }
            });
        } else {
            vp.post(new Runnable() {
                @Override
                public void run() {
                    vp.setCurrentItem(0, false);
                }
            });
        }

        // Created enabled and registered with the view lifecycle owner, so while this view exists
        // system back never pops the navigation stack; it only offers the exit dialog. The
        // callback is removed when the view is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if(Chartboost.c())
                    return;
                new ExitConfirmDialog(
                        (MainActivity)ManagerPlayerFragment.this.getActivity(),
                        new ExitConfirmDialog.ExitConfirmListener() {
                            @Override
                            public void onConfirm() {
                                System.exit(0);
                            }
                        }
                ).dialog.show();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        // Pushes this screen's entry. Toolbar back pops it before reading the destination. When the
        // view is restored from saved state the entry is already on the stack, so none is pushed.
        if (savedInstanceState == null) {
            MyApplication.NavEntry ne = new MyApplication.NavEntry();
            // Only the subtitle is set, because the toolbar handler's first pop discards this
            // entry without reading it.
            ne.subtitle = "player";
            ((MyApplication)requireActivity().getApplication()).navStack.add(ne);
        }
    }
}
