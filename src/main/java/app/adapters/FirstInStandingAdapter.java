/*
 * Shows one card per FireStanding in the standings list, with team name, group label, points and
 * season range. Binding attaches a StandingClickListener2 to each card. When the card is clicked,
 * that listener reaches back through the holder's adapter field to read activity, listener and
 * standings, so the list must still hold the row's position at that time.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireStanding;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;

import util.ViewInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for first-in-standing cards. Clicks go through StandingClickListener2, which reaches
 * listener and standings through the holder's adapter field.
 */
public class FirstInStandingAdapter extends RecyclerView.Adapter<FirstInStandingAdapter.FirstStandingHolder> {

    /**
     * Receives the clicked standing row.
     */
    public interface OnStandingClickListener {
        void onStandingClick(FireStanding standing);
    }

    /**
     * May be null, in which case StandingClickListener2 ignores clicks on the cards.
     */
    public final OnStandingClickListener listener;
    public final MainActivity activity;
    /**
     * Public and reassignable, which is why getItemCount also handles null by reporting zero rows.
     */
    public List<FireStanding> standings = new ArrayList<>();


    public FirstInStandingAdapter(MainActivity activity, int leagueId, int teamId, OnStandingClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return standings != null ? standings.size() : 0;
    }

    @NonNull
    @Override
    public FirstInStandingAdapter.FirstStandingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewInflater.inflate(parent, R.layout.card_round_firstinstanding, parent, false);
        return new FirstInStandingAdapter.FirstStandingHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FirstStandingHolder holder, int position) {

        holder.teamName.setText(standings.get(position).teamName);

        // A null or empty groupStanding falls back to the fixed label "Regular season".
        if (standings.get(position).groupStanding == null || standings.get(position).groupStanding.isEmpty()) {
            holder.standing.setText("Regular season");
        } else {
            holder.standing.setText(standings.get(position).groupStanding);
        }

        holder.points.setText("Pts: " + standings.get(position).points);
        // The inner parentheses force integer addition. Without them, string concatenation would
        // append the digit 1 to the year text instead of showing the following year.
        holder.season.setText(standings.get(position).seasonYear + "/" + (standings.get(position).seasonYear + 1));

        // A fresh listener is set on every bind, replacing the one left from the holder's previous
        // row when it is recycled, so the captured position matches the current row.
        holder.itemView.setOnClickListener(new StandingClickListener2(holder, position));

    }

    public class FirstStandingHolder extends RecyclerView.ViewHolder {
        public TextView season, standing, teamName, points;
        // Gives the click listeners access to the adapter
        final FirstInStandingAdapter adapter = FirstInStandingAdapter.this;



        public FirstStandingHolder(@NonNull View itemView) {
            super(itemView);

            MaterialCardView cardView = itemView.findViewById(R.id.cardView_first);

            season = itemView.findViewById(R.id.textView_cardfirst_season);
            standing = itemView.findViewById(R.id.textView_cardfirst_standing);
            teamName = itemView.findViewById(R.id.textView_cardfirst_teamName);
            points = itemView.findViewById(R.id.textView_cardfirst_pts);

        }
    }
}
