/*
 * Handles a tap on a team card, and does nothing when the adapter has no listener. It asks
 * handleAdLaunch(1) whether to defer the tap. If so, a ClickDispatcher is posted 500 ms later on a
 * Handler, which is tied to the current thread's looper, here the UI thread that delivers clicks.
 * Otherwise the id of the team at the captured position goes straight to onTeamSelected.
 */
package app.adapters;

import android.os.Handler;
import android.view.View;

public class TeamClickListener implements View.OnClickListener {
    public final TeamAdapter.TeamViewHolder holder;
    public final int position;

    public TeamClickListener(TeamAdapter.TeamViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
@Override
    public void onClick(View v) {
        TeamAdapter adapter = holder.adapter;
        if (adapter.listener != null) {
            if (adapter.activity.handleAdLaunch(1)){
                Handler handler = new Handler();
                handler.postDelayed(new ClickDispatcher(this, position), 500);
            } else {
                TeamAdapter.TeamViewHolder sholder = holder;
                TeamAdapter adapter2 = sholder.adapter;
                TeamAdapter.TeamSelectListener listener = adapter2.listener;
                int teamId = adapter2.teams.get(position).id;
                listener.onTeamSelected(teamId);
            }
        }
    }
}
