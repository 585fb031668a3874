/*
 * Handles taps on player-layout rows of LineupAdapter2. It is created per bind with the row's
 * position and reports the entry's id through the adapter's listener. When the activity's
 * handleAdLaunch(2) returns true, a ClickDispatcher built from this handler and the position is
 * posted 500 ms later instead of calling the listener directly.
 */
package app.adapters;

import android.os.Handler;
import android.view.View;

/**
 * Nothing happens without a listener.
 */
public class LineupClickListener implements View.OnClickListener {
    public final LineupAdapter2.LineupPlayerViewHolder holder;
    public final int position;

    public LineupClickListener(LineupAdapter2.LineupPlayerViewHolder holder, int i) {
        this.holder = holder;
        this.position = i;
    }

    @Override
    public void onClick(View view) {

        if (holder.adapter.listener != null) {
            if (holder.adapter.activity.handleAdLaunch(2)) {
                new Handler().postDelayed(new ClickDispatcher(this, position), 500);
            } else {
                if (holder.adapter.items.get(position) != null) {
                    // The entry is read at tap time from the adapter's current items at the stored
                    // position; a null entry sends nothing.
                    holder.adapter.listener.onLineupClick(holder.adapter.items.get(position).id);
                }
            }
        }
    }
}
