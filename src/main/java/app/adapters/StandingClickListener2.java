/*
 * Handles a click on a first-in-standing card. When the adapter has a listener, it asks the
 * activity's handleAdLaunch(3) whether delivery should wait.
 */
package app.adapters;

import android.os.Handler;
import android.view.View;

import app.adapters.FirstInStandingAdapter.FirstStandingHolder;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireStanding;

public class StandingClickListener2 implements View.OnClickListener {

    public final FirstStandingHolder holder;
    public final int position;


    public StandingClickListener2(FirstStandingHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.listener != null) {

            boolean delayed = holder.adapter.activity.handleAdLaunch(3);

            // A true result posts a ClickDispatcher with kind 0 to run 500 ms later; otherwise the
            // standing is delivered at once.
            if (delayed) {
                Handler handler = new Handler();
                handler.postDelayed(new ClickDispatcher(this, position), 500);
            } else {
                FireStanding standing = holder.adapter.standings.get(position);
                holder.adapter.listener.onStandingClick(standing);
            }
        }
    }
}
