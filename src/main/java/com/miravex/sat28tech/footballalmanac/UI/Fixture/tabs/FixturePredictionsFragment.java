/*
 * Shows the match predictions for the current fixture plus a native ad. onViewCreated takes the
 * fixture view model shared through the parent fragment and loads predictions only when none are
 * held. It observes them through a PredictionsObserver that receives this fragment, then asks the
 * activity to fill the ad template.
 */
package com.miravex.sat28tech.footballalmanac.UI.Fixture.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.ads.nativetemplates.TemplateView;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.MyApplication;
import com.miravex.sat28tech.footballalmanac.R;

import app.fixture.callbacks.PredictionsObserver;

import app.manager.fixture.FixtureViewModel;

/**
 * Predictions tab; it observes the shared predictions data and shows a native ad.
 */
public class FixturePredictionsFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Parent-scoped, so predictions loaded once are kept across tab switches.
     */
    public FixtureViewModel fixtureViewModel;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_fixture_predictions, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logging runs only when appInstance exists; the top label is updated regardless.
        if (MainActivity.instance.appInstance != null) {
            MainActivity.instance.appInstance.logScreenView("FixturePredictions");
        }
        ((MyApplication) requireActivity().getApplication()).setTopLabel("predictions");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fixtureViewModel = new ViewModelProvider(getParentFragment()).get(FixtureViewModel.class);

        // A null value means nothing is loaded yet; otherwise the cached predictions are reused.
        if (fixtureViewModel.predictions.getValue() == null)
            fixtureViewModel.loadFixturePrediction();

        PredictionsObserver predictionsObserver = new PredictionsObserver(
                FixturePredictionsFragment.this
        );
        // Observing with the view lifecycle owner detaches the observer when this view is
        // destroyed.
        fixtureViewModel.predictions.observe(getViewLifecycleOwner(), predictionsObserver);

        TemplateView nativeAdView = requireView().findViewById(R.id.nativeTemplate_pred);
        // The ad template is hidden when loadNativeAd returns false and shown when it returns
        // true, so a failed load leaves no empty ad area.
        if (!((MainActivity) getActivity()).loadNativeAd(nativeAdView, 3))
            nativeAdView.setVisibility(View.GONE);
        else
            nativeAdView.setVisibility(View.VISIBLE);

    }

}
