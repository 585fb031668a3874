/*
 * Reports a tapped standing row to the adapter's listener, and does nothing when the listener is
 * null.
 */
package app.adapters;

import android.os.Handler;
import android.view.View;

public class StandingClickListener implements View.OnClickListener {
    public final StandingsAdapter.StandingsViewHolder holder;
    public final int position;

    public StandingClickListener(StandingsAdapter.StandingsViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        StandingsAdapter.StandingsViewHolder holder = this.holder;

        if (holder.adapter.listener != null) {
            // When handleAdLaunch(2) returns true, the callback is posted 500 ms later through a
            // Handler on the current thread's Looper; the standing is read from the list only when
            // the Runnable runs.
            if (holder.adapter.activity.handleAdLaunch(2)) {
                // Defer the selection by half a second
                final Handler handler = new Handler();
                int pos = position;
                final Runnable r = () -> holder.adapter.listener.onStandingClick(holder.adapter.standings.get(pos));
                handler.postDelayed(r, 500);
            } else {
                holder.adapter.listener.onStandingClick(holder.adapter.standings.get(position));
            }
        }
    }
}
