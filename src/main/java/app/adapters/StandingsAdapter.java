/*
 * Renders a league table in which rows with rank 0 act as headers and all others are team rows.
 * Headers get headerColor, a group title and the column labels, and no click handler. Team rows
 * get rowColor, rank, name, points and results, plus a StandingClickListener. standings and colors
 * are parallel lists read at the same position, so colors must hold at least as many entries as
 * standings for team rows. Because holders are recycled, each branch sets its own background,
 * visibility and click state.
 */
package app.adapters;

import android.content.res.ColorStateList;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireStanding;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;

import java.util.ArrayList;
import java.util.List;

import util.ViewInflater;

public class StandingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final MainActivity activity;
    public final StandingsListener listener;
    /**
     * Background for team rows; taken from the constructor's selected argument.
     */
    public final int rowColor;
    /**
     * Background for rank-0 header rows; taken from the constructor's standing argument.
     */
    public final int headerColor;
    /**
     * Starts empty rather than null; getItemCount still guards against null if the caller assigns
     * one.
     */
    public List<FireStanding> standings = new ArrayList<>();
    /**
     * Indexed like standings; a null entry makes bind hide the marker while the marker still takes
     * up its space.
     */
    public List<ColorStateList> colors = new ArrayList<>(); // Tint of each row's rank marker


    public StandingsAdapter(MainActivity activity, int selected, int standing, StandingsListener listener) {
        this.activity = activity;
        this.rowColor = selected;
        this.headerColor = standing;
        this.listener = listener;
    }

    public interface StandingsListener {
        void onStandingClick(FireStanding standing);
    }

    public static class StandingsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set on every bind so StandingClickListener can reach the adapter's listener, activity
         * and standings.
         */
        StandingsAdapter adapter;
        MaterialCardView cardView;
        ImageView iconView;
        ImageView lineupIconView;
        TextView numberView;
        TextView teamNameView;
        TextView pointsView;
        TextView playedView;
        TextView wonView;
        TextView drawnView;
        TextView lostView;
        TextView goalsDiffView;


        public StandingsViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView_standingcard);
            iconView = itemView.findViewById(R.id.imageView_standingcard_teamIcon);
            lineupIconView = itemView.findViewById(R.id.imageView_lineupcard_number);
            numberView = itemView.findViewById(R.id.textView_lineupcard_number);
            teamNameView = itemView.findViewById(R.id.textView_standingcard_teamName);
            pointsView = itemView.findViewById(R.id.textView_standingcard_pts);
            playedView = itemView.findViewById(R.id.textView_standingcard_played);
            wonView = itemView.findViewById(R.id.textView_standingcard_won);
            drawnView = itemView.findViewById(R.id.textView_standingcard_notwon);
            lostView = itemView.findViewById(R.id.textView_standingcard_lost);
            goalsDiffView = itemView.findViewById(R.id.textView__standingcard_goalsdiff);
        }
    }

    @Override
    public int getItemCount() {
        return (null == standings) ? 0 : standings.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row, header or team, uses the same card_round_standing layout; only bind decides
        // how it looks.
        View view = ViewInflater.inflate(parent, R.layout.card_round_standing, parent, false);
        return new StandingsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((StandingsViewHolder) holder).adapter = this;
        // Rank 0 marks a header; its click listener is cleared so a holder recycled from a team
        // row stops reacting to taps.
        if (standings.get(position).rank == 0) {
            ((StandingsViewHolder) holder).cardView.setBackgroundColor(headerColor);
            ((StandingsViewHolder) holder).itemView.setOnClickListener(null);
            ((StandingsViewHolder) holder).iconView.setVisibility(View.GONE);
            ((StandingsViewHolder) holder).lineupIconView.setVisibility(View.GONE);
            // A null groupStanding clears the title instead of leaving a recycled team name in
            // place.
            if (standings.get(position).groupStanding != null) {
                InputFilter[] FilterArray = new InputFilter[1];
                // The 30-character limit is applied when setText runs, so a longer group name is
                // cut to its first 30 characters; the filter stays on the holder's view after the
                // holder is recycled into a team row.
                FilterArray[0] = new InputFilter.LengthFilter(30);
                ((StandingsViewHolder) holder).teamNameView.setFilters(FilterArray);
                ((StandingsViewHolder) holder).teamNameView.setText(standings.get(position).groupStanding);
            } else {
                ((StandingsViewHolder) holder).teamNameView.setText("");
            }
            ((StandingsViewHolder) holder).numberView.setText("");
            ((StandingsViewHolder) holder).pointsView.setText(R.string.standing_points);
            ((StandingsViewHolder) holder).playedView.setText(R.string.standing_played);
            ((StandingsViewHolder) holder).wonView.setText(R.string.standing_won);
            ((StandingsViewHolder) holder).drawnView.setText(R.string.standing_drawn);
            ((StandingsViewHolder) holder).lostView.setText(R.string.standing_lost);
            ((StandingsViewHolder) holder).goalsDiffView.setText(R.string.standing_goals);
        } else {
            ((StandingsViewHolder) holder).cardView.setBackgroundColor(rowColor);
            ((StandingsViewHolder) holder).lineupIconView.setVisibility(View.VISIBLE);
            // A null tint makes the marker INVISIBLE rather than GONE, so it still occupies its
            // space in the row.
            if (colors.get(position) != null) {
                ((StandingsViewHolder) holder).lineupIconView.setBackgroundTintList(colors.get(position));
            } else {
                ((StandingsViewHolder) holder).lineupIconView.setVisibility(View.INVISIBLE);
            }
            ((StandingsViewHolder) holder).numberView.setText(String.valueOf(standings.get(position).rank));
            ((StandingsViewHolder) holder).teamNameView.setText(standings.get(position).teamName);
            ((StandingsViewHolder) holder).pointsView.setText(String.valueOf(standings.get(position).points));
            // Without summaryResults, the played, won, drawn, lost and goals views are not updated
            // and keep whatever text the recycled holder had.
            if (standings.get(position).summaryResults != null) {
                ((StandingsViewHolder) holder).playedView.setText(String.valueOf(standings.get(position).summaryResults.matchPlayed));
                ((StandingsViewHolder) holder).wonView.setText(String.valueOf(standings.get(position).summaryResults.matchWon));
                ((StandingsViewHolder) holder).drawnView.setText(String.valueOf(standings.get(position).summaryResults.matchDrawn));
                ((StandingsViewHolder) holder).lostView.setText(String.valueOf(standings.get(position).summaryResults.matchLost));
                // Goals are shown as "for" and "against" joined by a colon; for example, 42 and 17
                // give "42:17".
                String goalDiff = String.valueOf(standings.get(position).summaryResults.goalfor).concat(":").concat(String.valueOf(standings.get(position).summaryResults.goalAgainst));
                ((StandingsViewHolder) holder).goalsDiffView.setText(goalDiff);
            }
            String teamlogo = standings.get(position).teamLogo;
            ((StandingsViewHolder) holder).iconView.setVisibility(View.GONE);
            ((StandingsViewHolder) holder).itemView.setOnClickListener(new StandingClickListener((StandingsViewHolder) holder, position));
        }
    }
}
