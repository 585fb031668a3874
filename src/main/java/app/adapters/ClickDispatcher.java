/*
 * Defers a list-row click so it can run later on a Handler, as StandingClickListener2 does after a
 * 500 ms delay. Each overloaded constructor stores the listener as a plain Object with a kind tag
 * and the row position, and Java picks the overload from the argument's static type. run()
 * switches on that tag, casts the target back and reaches the row's data and callback through
 * listener.holder.adapter. The item is therefore read from the adapter's list when the task runs,
 * not when it was posted.
 */
package app.adapters;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireStanding;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireSurvey;
import popup.PlayerStatPopup2;

public final class ClickDispatcher implements Runnable {
    // Indique quel écouteur a créé la tâche
    public final int kind;
    /**
     * Held as Object so that one class can carry all nine listener types. run() must cast it to
     * the type that matches kind, or the cast throws ClassCastException.
     */
    public final Object target;
    /**
     * Adapter position captured when the listener was created. run() passes it to List.get, which
     * throws IndexOutOfBoundsException if the list has fewer items by then.
     */
    public final int position;

    /**
     * Kind tags per constructor: StandingClickListener2 0, LineupClickListener 1,
     * PlayerRatingClickListener 2, LeagueStatClickListener 3, ScorerClickListener 4,
     * StandingClickListener 5, SurveyClickListener 6, TeamClickListener 7,
     * HighlightTeamClickListener 8. A new overload needs an unused tag and a matching case in
     * run().
     */
    public ClickDispatcher(PlayerRatingClickListener target, int position) {
        this.kind = 2;
        this.target = target;
        this.position = position;
    }

    public ClickDispatcher(LeagueStatClickListener target, int position) {
        this.kind = 3;
        this.target = target;
        this.position = position;
    }

    public ClickDispatcher(ScorerClickListener target, int position) {
        this.kind = 4;
        this.target = target;
        this.position = position;
    }

    public ClickDispatcher(StandingClickListener target, int position) {
        this.kind = 5;
        this.target = target;
        this.position = position;
    }

    public ClickDispatcher(SurveyClickListener target, int position) {
        this.kind = 6;
        this.target = target;
        this.position = position;
    }

    public ClickDispatcher(TeamClickListener target, int position) {
        this.kind = 7;
        this.target = target;
        this.position = position;
    }

    public ClickDispatcher(HighlightTeamClickListener target, int position) {
        this.kind = 8;
        this.target = target;
        this.position = position;
    }

    public ClickDispatcher(StandingClickListener2 target, int position) {
        this.kind = 0;
        this.target = target;
        this.position = position;
    }

    public ClickDispatcher(LineupClickListener target, int position) {
        this.kind = 1;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void run() {
        // Each branch calls the listener of the adapter behind the row. An unknown kind does
        // nothing, since there is no default branch.
        switch (kind) {
            case 1:  // Pour LineupClickListener
                LineupClickListener lineupListener = (LineupClickListener) target;
                int lineupPlayerId = lineupListener.holder.adapter.items.get(position).id;
                lineupListener.holder.adapter.listener.onLineupClick(lineupPlayerId);
                break;

            case 2:  // Pour PlayerRatingClickListener
                PlayerRatingClickListener ratingListener = (PlayerRatingClickListener) target;
                int ratingPlayerId = ratingListener.holder.adapter.players.get(position).playerId;
                ratingListener.holder.adapter.listener.onPlayerClick(ratingPlayerId);
                break;

            case 3:
                LeagueStatClickListener statListener = (LeagueStatClickListener) target;
                // Unlike the other branches, this one calls no listener. It builds a stat popup
                // from the adapter's anchor view and activity, shows its dialog, and then binds
                // the row's entry together with that entry's seasonYear.
                PlayerStatPopup2 popup = new PlayerStatPopup2(statListener.holder.adapter.anchorView, 2, statListener.holder.adapter.activity);
                popup.dialog.show();
                popup.bindPlayer(statListener.holder.adapter.leagueStats.get(position), statListener.holder.adapter.leagueStats.get(position).seasonYear);
                break;

            case 4: // Pour ScorerClickListener
                ScorerClickListener scorerListener = (ScorerClickListener) target;
                // Passes the raw position rather than an item or id, so the callback has to
                // resolve the row itself.
                scorerListener.holder.adapter.listener.onScorerClick(position);
                break;

            case 5:  // Pour StandingClickListener
                StandingClickListener standingListener = (StandingClickListener) target;
                FireStanding standing = standingListener.holder.adapter.standings.get(position);
                standingListener.holder.adapter.listener.onStandingClick(standing);
                break;

            case 6: // Pour SurveyClickListener
                SurveyClickListener surveyListener = (SurveyClickListener) target;
                // The callback gets both the chosen option and the survey the adapter holds, so it
                // knows which survey the option belongs to.
                FireSurvey.SurveyOptions option = surveyListener.holder.adapter.options.get(position);
                FireSurvey survey = surveyListener.holder.adapter.survey;
                surveyListener.holder.adapter.listener.onOptionClick(option, survey);
                break;

            case 7: // Pour TeamClickListener
                TeamClickListener teamListener = (TeamClickListener) target;
                teamListener.holder.adapter.listener.onTeamSelected(teamListener.holder.adapter.teams.get(position).id);
                break;

            case 8:
                HighlightTeamClickListener highlightTeamListener = (HighlightTeamClickListener) target;
                int teamId = highlightTeamListener.holder.adapter.teams.get(position).teamId;
                highlightTeamListener.holder.adapter.listener.onTeamClick(teamId);
                break;

            // Same lookup as kind 5, but against FirstInStandingAdapter's standings list, reached
            // through FirstStandingHolder.
            case 0: // Pour StandingClickListener2
                StandingClickListener2 standingListener2 = (StandingClickListener2) target;
                FireStanding firstStanding = standingListener2.holder.adapter.standings.get(position);
                standingListener2.holder.adapter.listener.onStandingClick(firstStanding);
                break;

        }
    }
}
