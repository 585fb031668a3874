/*
 * Carries the arguments of one fixture tap so the tap can be replayed later as a Runnable.
 * FixtureClickListener creates it and posts it with a 500 ms delay, and run reaches the adapter's
 * callback through the stored listener's holder.
 */
package app.adapters;

public final class DelayedFixtureClick implements Runnable {
    public final  FixtureClickListener listener;
    public final  int leagueId;
    public final  int seasonYear;
    public final  String roundName;
    public final  int fixtureId;

    @Override
    public final void run() {
        FixtureClickListener clickListener = this.listener;
        // The callback is looked up only when run executes, so it goes to whatever listener the
        // holder's adapter holds at that moment.
        clickListener.holder.adapter.listener.onFixtureClick(leagueId, seasonYear, roundName, fixtureId);
    }

    public DelayedFixtureClick(FixtureClickListener clickListener, int i_leagueId, int i_seasonYear, String str_round, int i_fixtureId) {
        this.listener = clickListener;
        this.leagueId = i_leagueId;
        this.seasonYear = i_seasonYear;
        this.roundName = str_round;
        this.fixtureId = i_fixtureId;
    }
}
