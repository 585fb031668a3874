package app.adapters;

import android.os.Handler;
import android.view.View;

/**
 * Opens a player's rating on click, possibly after an ad.
 */
public class PlayerRatingClickListener implements View.OnClickListener {

        public final LineupAdapter.PlayerViewHolder holder;
        public final int position;

        public PlayerRatingClickListener(LineupAdapter.PlayerViewHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }
        @Override
        public void onClick(View view) {
            LineupAdapter.OnPlayerClickListener clickListener = holder.adapter.listener;
            if (clickListener != null) {
                boolean isAdLaunch = holder.adapter.activity.handleAdLaunch(2);
                if(isAdLaunch) {
                    // Repeat the click once the ad has been shown
                    Handler handler = new Handler();
                    // The same position is passed on, so the repeated click targets the same row.
                    handler.postDelayed(new ClickDispatcher(this, this.position), 500);
                } else {
                    // The row must be a player row. Its playerId is handed to the listener.
                    int playerId = holder.adapter.players.get(position).playerId;
                    clickListener.onPlayerClick(playerId);
                }
            }
        }
}
