/*
 * Handles a tap on a round card: it checks the card, stores its roundName as selectedRound,
 * reports it to the listener, then redraws the whole list.
 */
package app.adapters;

import android.view.View;

public class RoundCalendarClickListener implements View.OnClickListener {
    public final RoundCalendarAdapter.RoundCalendarViewHolder holder;
    public final int position;

    public RoundCalendarClickListener(RoundCalendarAdapter.RoundCalendarViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        RoundCalendarAdapter.RoundCalendarViewHolder holder = this.holder;

        holder.cardView.setChecked(true);
        // position is the one captured at bind time, and holder.adapter must already have been set
        // by onBindViewHolder.
        holder.adapter.selectedRound = holder.adapter.rounds.get(position).roundName;
        holder.adapter.listener.onRoundSelect(holder.adapter.selectedRound);
        holder.adapter.notifyDataSetChanged();
    }
}
