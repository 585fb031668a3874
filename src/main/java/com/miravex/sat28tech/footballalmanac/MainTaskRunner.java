/*
 * When the reward callback fires, opens a YouTube search on the owning activity using the query
 * stored in the main task.
 */
package com.miravex.sat28tech.footballalmanac;

public class MainTaskRunner implements AdManager.RewardCallback {

    public final MainActivity.MainTask mainTask;
    public MainTaskRunner(MainActivity.MainTask mainTask) {
        this.mainTask = mainTask;
    }

    @Override
    public void onRewarded() {
        mainTask.owner.openYoutubeSearch(mainTask.query);
    }
}
