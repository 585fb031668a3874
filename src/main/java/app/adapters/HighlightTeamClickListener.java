/*
 * Handles a tap on a top-team card by passing that team's teamId to the TopTeamAdapter listener.
 * It first asks the activity's handleAdLaunch(2) whether to defer the call. Nothing happens when
 * the adapter has no listener. The team is read at the position captured when this listener was
 * created.
 */
package app.adapters;

import android.os.Handler;
import android.view.View;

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
        if (adapter.listener != null) {
            // When handleAdLaunch(2) returns true, the click is posted 500 ms later through
            // ClickDispatcher. Otherwise it is delivered at once.
            if (adapter.activity.handleAdLaunch(2)){
                Handler handler = new Handler();
                handler.postDelayed(new ClickDispatcher(this, position), 500);
            } else {
                holder.adapter.listener.onTeamClick(holder.adapter.teams.get(position).teamId);
            }
        }
    }
}
