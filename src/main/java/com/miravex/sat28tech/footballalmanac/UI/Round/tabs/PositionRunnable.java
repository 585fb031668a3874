package com.miravex.sat28tech.footballalmanac.UI.Round.tabs;

/**
 * Selects the given position in the calendar adapter of the holder's fragment when run.
 */
public class PositionRunnable implements Runnable {

    public final RoundCalendarFragment.CalendarHolder holder;
    public final int position;

    public PositionRunnable(RoundCalendarFragment.CalendarHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void run() {
        holder.fragment.calendarAdapter.selectPosition(position);
    }

}
