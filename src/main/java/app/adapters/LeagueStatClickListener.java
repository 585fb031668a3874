/*
 * Handles a tap on a league-stat row's details button. It first calls the activity's
 * handleAdLaunch(2), and only when that returns false does it open a PlayerStatPopup2 bound to the
 * row's PlayerProfile and that profile's seasonYear.
 */
package app.adapters;

import android.os.Handler;
import android.view.View;

import popup.PlayerStatPopup2;

public class LeagueStatClickListener implements View.OnClickListener {

    public final PlayerLeagueStatAdapter.PlayerLeagueViewHolder holder;
    /**
     * Row index captured at bind time; it is used to read leagueStats again when the popup opens.
     */
    public final int position;

    public LeagueStatClickListener( PlayerLeagueStatAdapter.PlayerLeagueViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        boolean isAdLaunch = holder.adapter.activity.handleAdLaunch(2);
        if(isAdLaunch) {
            // Repeat the click once the ad has been shown
            Handler handler = new Handler();
            handler.postDelayed(new ClickDispatcher(this, this.position), 500);
        } else {
            PlayerStatPopup2 playerStatPopup = new PlayerStatPopup2(holder.adapter.anchorView,2, holder.adapter.activity);
            playerStatPopup.dialog.show();
            playerStatPopup.bindPlayer(holder.adapter.leagueStats.get(position), holder.adapter.leagueStats.get(position).seasonYear);
        }
    }
}
