/*
 * Builds the whole page from one Button and wires it in onViewCreated. Both view models come from
 * the activity scope, so they are shared with the activity's other fragments. Each change of
 * leaguesLive gives the button a new LeagueClickListener holding the latest leagues; until leagues
 * arrive the button has no listener and clicks do nothing.
 */
package com.miravex.sat28tech.footballalmanac;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireLeague;

import java.util.List;

import app.sync.FootballViewModel;
import app.sync.StandingsViewModel;

/**
 * Admin page: one button that builds the standing summaries, top teams and wild teams of the
 * configured leagues (LeagueClickListener).
 */
public class AutomataFragment extends Fragment {
  /**
   * Null until onViewCreated sets it.
   */
  public StandingsViewModel standingsViewModel = null;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Button button = new Button(requireContext());
    button.setText("ELABORATE");
    return button;
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    standingsViewModel = new ViewModelProvider(requireActivity()).get(StandingsViewModel.class);
    FootballViewModel viewModel = new ViewModelProvider(requireActivity()).get(FootballViewModel.class);
    // Observed with the view's lifecycle, so updates stop when the view is destroyed and no
    // listener is set on a dead view.
    viewModel.leaguesLive.observe(getViewLifecycleOwner(), new LeaguesListener(this));
  }

  /**
   * Hands the loaded leagues to the button's click listener.
   */
  public static class LeaguesListener implements Observer<List<FireLeague>> {
    public final AutomataFragment fragment;

    public LeaguesListener(AutomataFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onChanged(List<FireLeague> leagues) {
      // Replaces any earlier listener, so a click always works on the leagues from the most recent
      // emission.
      fragment.requireView().setOnClickListener(new LeagueClickListener(this, leagues));
    }
  }
}
