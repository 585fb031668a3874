/*
 * Answers reward-ad prompt callbacks for the bottom navigation. Confirming starts purchaseNoAds on
 * the main activity, and closing navigates to managerRoundsFragment.
 */
package com.miravex.sat28tech.footballalmanac;

import androidx.navigation.fragment.NavHostFragment;

import popup.RewardAdListener;

public class MainNavigationHandler implements RewardAdListener.RewardAdCallback {

    public final MainActivity.BottomNavListener navTask;
    public MainNavigationHandler(MainActivity.BottomNavListener navTask) {
        this.navTask = navTask;
    }

    @Override
    public void onConfirm() {
        navTask.activity.purchaseNoAds();
    }

    /**
     * Looks up the fragment with id navigation_fragment on each call and navigates with no
     * arguments. The cast requires that fragment to be a NavHostFragment.
     */
    @Override
    public void close() {
        ((NavHostFragment) navTask.activity.getSupportFragmentManager().findFragmentById(R.id.navigation_fragment)).getNavController().navigate(R.id.managerRoundsFragment, null);
    }
}
