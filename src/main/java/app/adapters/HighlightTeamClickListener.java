package app.adapters;

import android.os.Handler;
import android.view.View;

import com.miravex.sat28tech.footballalmanac.UI.Round.tabs.RoundHighlightsFragment;

/**
 * Reports the highlighted team's teamId, either at once or after a delay.
 */
public class HighlightTeamClickListener implements View.OnClickListener {
    public final TopTeamAdapter.TopTeamHolder holder;
    public final int position;

    public HighlightTeamClickListener(TopTeamAdapter.TopTeamHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
@Override
    public void onClick(View v) {
        TopTeamAdapter adapter = holder.adapter;
        // With no listener, clicks do nothing.
        if (adapter.listener != null) {
            // When handleAdLaunch(2) returns true, the click is posted 500 ms later through
            // ClickDispatcher. Otherwise it is delivered at once, and the listener must be a
            // RoundHighlightsFragment.HighlightsTeamListener or the cast throws
            // ClassCastException.
            if (adapter.activity.handleAdLaunch(2)){
                Handler handler = new Handler();
                handler.postDelayed(new ClickDispatcher(this, position), 500);
            } else {
                ((RoundHighlightsFragment.HighlightsTeamListener) holder.adapter.listener).onTeamClicked(holder.adapter.teams.get(position).teamId);
            }
        }
    }
}
