/*
 * Handles a tap on a scorer row. When the adapter has a listener, it calls the activity's
 * handleAdLaunch(2), and only when that returns false does it pass the row position to
 * onScorerClick. With no listener, a tap does nothing.
 */
package app.adapters;

import android.os.Handler;
import android.view.View;

public class ScorerClickListener implements View.OnClickListener {

    public final ScorerAdapter.ScorerViewHolder holder;
    /**
     * Row position captured at bind time.
     */
    public final int position;

    public ScorerClickListener(ScorerAdapter.ScorerViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        ScorerAdapter.OnScorerClickListener clickListener = (ScorerAdapter.OnScorerClickListener) holder.adapter.listener;
        if (clickListener != null) {
            boolean isAdLaunch = holder.adapter.activity.handleAdLaunch(2);
            if(isAdLaunch) {
                // Repeat the click once the ad has been shown
                Handler handler = new Handler();
                handler.postDelayed(new ClickDispatcher(this, this.position), 500);
            } else {
                clickListener.onScorerClick(position);
            }
        }
    }
}
