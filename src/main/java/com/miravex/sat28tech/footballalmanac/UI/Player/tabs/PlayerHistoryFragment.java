/*
 * Shows the history tab of the player screen: a transfers list and a trophies list, filled from
 * the ManagerPlayerViewModel shared with the parent ManagerPlayerFragment. onViewCreated
 * subscribes repository observables for the player id through refresh callbacks that receive the
 * view model, and observes its transfers and trophies LiveData to hand each result to its adapter.
 * The parent's progress bar is shown while transfers load and hidden when they arrive or the tab
 * pauses. On resume the tab logs a screen view, records "career" as the top label and has the
 * parent rebind the exit button.
 */
package com.miravex.sat28tech.footballalmanac.UI.Player.tabs;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.MyApplication;
import com.miravex.sat28tech.footballalmanac.R;
import com.miravex.sat28tech.footballalmanac.UI.Player.ManagerPlayerFragment;

import app.adapters.TransferAdapter;
import app.adapters.TrophyAdapter;

import app.api.model.PlayerTransfers;
import app.api.model.PlayerTrophies;

import app.fixture.callbacks.RecyclerViewSetup;

import tasks.AnalyticsTracker;

import manager.player.ManagerPlayerViewModel;
import manager.player.TransfersRefreshCallback;
import manager.player.TrophiesRefreshCallback;

public class PlayerHistoryFragment extends Fragment {

    public ManagerPlayerViewModel playerViewModel;

    public PlayerHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player_history, container, false);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        // The progress bar lives in the parent's layout and is shared by all tabs, so a pausing
        // tab hides it rather than leaving it visible over another page.
        ProgressBar progressBar = getParentFragment().getView().findViewById(R.id.progressBar_player);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the tracker is null, no screen view is logged.
        AnalyticsTracker analyticsTracker = MainActivity.instance.appInstance;
        if(analyticsTracker != null)
            analyticsTracker.logScreenView("PlayerHistory");

        ((MyApplication)requireActivity().getApplication()).setTopLabel("career");
        ((ManagerPlayerFragment)getParentFragment()).setupExitButton();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The parent is the owner, so this returns the instance whose playerId the parent copied
        // from its navigation arguments.
        playerViewModel = new ViewModelProvider(requireParentFragment()).get(ManagerPlayerViewModel.class);

        RecyclerView transfers = requireView().findViewById(R.id.recy_playerhystory_transfers);
        RecyclerView trophies = requireView().findViewById(R.id.recy_playerhystory_trophies);
        transfers.setLayoutManager(new LinearLayoutManager(getActivity()));
        // setup attaches the layout manager and returns a TypedValue whose data is used as a style
        // resource for reading the surface and accent colours; getColor yields 0 when an attribute
        // is absent.
        TypedValue typedValue = RecyclerViewSetup.setup(trophies, new LinearLayoutManager(getActivity()));
        int[] attrs = new int[] { R.attr.colorSurface };
        TypedArray ta = getContext().obtainStyledAttributes(typedValue.data, attrs);
        int surfaceColor = ta.getColor(0, 0);
        attrs = new int[] { R.attr.colorAccent };
        TypedArray ta2 = getContext().obtainStyledAttributes(typedValue.data, attrs);
        int accentColor = ta2.getColor(0, 0);
        ta2.recycle();

        TransferAdapter transferAdapter = new TransferAdapter(((MainActivity)getActivity()), surfaceColor, accentColor);
        transfers.setAdapter(transferAdapter);
        TrophyAdapter trophyAdapter = new TrophyAdapter(((MainActivity)getActivity()), surfaceColor, accentColor);
        trophies.setAdapter(trophyAdapter);

        final ProgressBar progressBar = getParentFragment().getView().findViewById(R.id.progressBar_player);
        progressBar.setVisibility(View.VISIBLE);

        int playerId = playerViewModel.playerId;
        // The refresh callback receives the view model and player id; the screen itself updates
        // from the transfers LiveData observed below.
        playerViewModel.fireRepository.getRulePlayerTransfersObservable(playerId)
                .subscribe(new TransfersRefreshCallback(playerViewModel, playerId));

        Observer<PlayerTransfers> transfersObserver = new Observer<PlayerTransfers>() {
            @Override
            public void onChanged(PlayerTransfers players) {
                // Only the transfers result hides the progress bar; the trophies observer leaves
                // it unchanged.
                progressBar.setVisibility(View.GONE);
                transferAdapter.transfers = players.transfers;
                transferAdapter.notifyDataSetChanged();
            }
        };
        // Bound to the view lifecycle, so updates stop once the view is destroyed and a recreated
        // view registers again.
        playerViewModel.transfers.observe(getViewLifecycleOwner(), transfersObserver);

        int trophiesPlayerId = playerViewModel.playerId;
        playerViewModel.fireRepository.getRulePlayerTophiesObservable(trophiesPlayerId)
                .subscribe(new TrophiesRefreshCallback(playerViewModel, trophiesPlayerId));
        Observer<PlayerTrophies> trophyObserver = new Observer<PlayerTrophies>() {
            @Override
            public void onChanged(PlayerTrophies players) {
                trophyAdapter.trophies = players.trophies;
                trophyAdapter.notifyDataSetChanged();
            }
        };
        playerViewModel.trophies.observe(getViewLifecycleOwner(), trophyObserver);

        TemplateView templateView = requireView().findViewById(R.id.nativeTemplate_playerhystory_native);
        // When loadNativeAd returns false the template is hidden; otherwise it is made visible.
        if (!((MainActivity)getActivity()).loadNativeAd(templateView, 1)) {
            templateView.setVisibility(View.GONE);
        } else {
            templateView.setVisibility(View.VISIBLE);
        }
    }
}
