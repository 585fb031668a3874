package com.miravex.sat28tech.footballalmanac.UI.Round.tabs;

/**
 * Scrolls the calendar list of the holder's fragment to the given position when run.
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
        holder.fragment.calendarList.scrollToPosition(position);
    }

}
