/*
 * Shows highlighted teams from a standing summary as cards with name, best rank with its season
 * range, group label and, when logos are enabled, the team logo. Each bind sets a
 * HighlightTeamClickListener on the card. ClickDispatcher's kind 8 branch then reads teams through
 * the holder's adapter field and calls onTeamClick with the row's teamId.
 */
package app.adapters;

import app.sync.AppSettings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireStandingSummary.TopTeam;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;
import com.squareup.picasso.Picasso;

import util.ViewInflater;

import java.util.ArrayList;
import java.util.List;

public class TopTeamAdapter extends RecyclerView.Adapter<TopTeamAdapter.TopTeamHolder> {

    public final MainActivity activity;
    /**
     * Its only method takes a team id, so callers receive the id rather than the TopTeam object.
     */
    public final OnTeamClickListener listener;

    public interface OnTeamClickListener {
        void onTeamClick(int teamId);
    }

    public List<TopTeam> teams = new ArrayList<>();

    public TopTeamAdapter(MainActivity activity, int groupNo , int position, OnTeamClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // teams is public and reassignable, so a null list counts as zero rows.
        return teams != null ? teams.size() : 0;
    }

    @NonNull
    @Override
    public TopTeamAdapter.TopTeamHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewInflater.inflate(parent, R.layout.card_round_topteam, parent, false);
        return new TopTeamAdapter.TopTeamHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TopTeamHolder holder, int position) {

        holder.teamName.setText(teams.get(position).teamName);
        // With bestRank 3, the text reads "Relevance: rank 3 in " followed by bestRankYear, a
        // slash and the next year. The parentheses keep the +1 as arithmetic rather than string
        // concatenation.
        holder.relevance.setText("Relevance: rank " + teams.get(position).bestRank + " in " + teams.get(position).bestRankYear + "/" +(teams.get(position).bestRankYear+1));

        // A null or empty bestGroupStanding shows "Regular season" instead.
        if (teams.get(position).bestGroupStanding == null || teams.get(position).bestGroupStanding.isEmpty()) {
            holder.standing.setText("Regular season");
        } else {
            holder.standing.setText(teams.get(position).bestGroupStanding);
        }

        String teamLogoUrl = teams.get(position).teamLogo;

        // The logo is loaded only when the showLogoTeams flag in AppSettings' fireConfigs is set.
        // Picasso fetches teamLogo asynchronously into the ImageView, with no callback.
        if (AppSettings.getInstance().fireConfigs.showLogoTeams) {
            Picasso.get().load(teamLogoUrl).into(holder.teamLogo, null);
        }

        holder.itemView.setOnClickListener(new HighlightTeamClickListener(holder, position));

    }


    public class TopTeamHolder extends RecyclerView.ViewHolder {
        public TextView teamName, relevance, standing;
        public ImageView teamLogo;
        // Gives the click listeners access to the adapter
        final TopTeamAdapter adapter = TopTeamAdapter.this;

        public TopTeamHolder(@NonNull View itemView) {
            super(itemView);
            MaterialCardView cardView = itemView.findViewById(R.id.cardView_topteam);
            teamLogo = itemView.findViewById(R.id.imageView_cardtopteam_teamLogo);
            teamName = itemView.findViewById(R.id.textView_cardtopteam_teamName);
            relevance = itemView.findViewById(R.id.textView_cardtopteam_relevance);
            standing = itemView.findViewById(R.id.textView_cardtopteam_standing);
        }
    }
}
