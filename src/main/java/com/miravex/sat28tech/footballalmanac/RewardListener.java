/*
 * Adapts the SDK's earned-reward event to an AdManager.RewardCallback and ignores the RewardItem's
 * type and amount.
 */
package com.miravex.sat28tech.footballalmanac;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The adManager argument is not kept.
 */
public class RewardListener implements OnUserEarnedRewardListener {

    public final AdManager.RewardCallback reward;

    public RewardListener(AdManager adManager, AdManager.RewardCallback reward) {
        this.reward = reward;

    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        // reward must be non-null; it is called once for each earned-reward event.
        reward.onRewarded();
    }
}
