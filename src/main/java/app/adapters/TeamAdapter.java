/*
 * Shows a list of teams as cards with the team name and, when the showLogoTeams setting is on, a
 * logo loaded by Picasso. The teams list is null until the caller assigns it, and until then the
 * adapter reports zero rows. A tap on a card goes to a TeamClickListener. That listener reads the
 * team back from this adapter by the bound position and reports its id to the TeamSelectListener.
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
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import app.api.model.TeamInfo;

import util.ViewInflater;

public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.TeamViewHolder> {

    public final MainActivity activity;
    
    /**
     * Null until the caller assigns it; getItemCount treats null as no rows.
     */
    public List<TeamInfo> teams = null;
    public final TeamSelectListener listener;

    public interface TeamSelectListener {
        void onTeamSelected(int teamId);
    }

    public TeamAdapter(MainActivity context, int matchId, int teamId, TeamSelectListener l) {
        this.activity = context;
        this.listener = l;
    }

    @Override
    public int getItemCount() {
        return teams == null ? 0 : teams.size();
    }

    @Override
    @NonNull
    public TeamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewInflater.inflate(parent, R.layout.card_round_team, parent, false);
        return new TeamViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TeamViewHolder holder, int position) {
        // Name and logo come from the row's TeamInfo, read by position on each bind.
        holder.nameView.setText(teams.get(position).teamName);
        String logoUrl = teams.get(position).teamLogo;
        if (AppSettings.getInstance().fireConfigs.showLogoTeams) {
            Picasso.get().load(logoUrl).into(holder.logoView, null);
        }
        // The click handler is set on the card view, not on itemView. A fresh listener captures
        // this position on each bind.
        holder.cardView.setOnClickListener(new TeamClickListener(holder, position));
    }

    public class TeamViewHolder extends RecyclerView.ViewHolder {
        // enclosing adapter, read by the click listener
        public final TeamAdapter adapter = TeamAdapter.this;
        public ImageView logoView;
        public TextView nameView;
        public MaterialCardView cardView;
        public TeamViewHolder(View v) {
            super(v);
            cardView = v.findViewById(R.id.cardView_teamcard);
            nameView = v.findViewById(R.id.textView_teamCard_name);
            logoView = v.findViewById(R.id.imageView_teamCard_logo);
        }
    }
}
