/*
 * Handles a tap on a match card built by FixtureAdapter. It reads the fixture's league, season,
 * round and id from the adapter's current list at the stored position. The activity's
 * handleAdLaunch(1) decides whether the callback runs at once or 500 ms later through a
 * DelayedFixtureClick.
 */
package app.adapters;

import android.os.Handler;
import android.view.View;

public class FixtureClickListener implements View.OnClickListener {

    public final FixtureAdapter.FixtureViewHolder holder;
    public final int position;

    public FixtureClickListener(FixtureAdapter.FixtureViewHolder holder, int i) {
        this.holder = holder;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // FixtureAdapter attaches this handler only when its listener is non-null, so the direct
        // call below has a listener.
        int nn = holder.adapter.fixtures.get(position).idFixture;
        int idLeague = holder.adapter.fixtures.get(position).leagueId;
        int year = holder.adapter.fixtures.get(position).seasonYear;
        String round = holder.adapter.fixtures.get(position).roundName;


        if (holder.adapter.activity.handleAdLaunch(1))
        {
            // The Handler is created on the thread that delivers the click, and the saved values
            // are posted with it, so the delayed call uses the data read here.
            new Handler().postDelayed(new DelayedFixtureClick(this, idLeague, year, round, nn), 500);
        }
        else {
            holder.adapter.listener.onFixtureClick(idLeague, year, round, nn);
        }
    }
}
