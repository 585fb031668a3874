/*
 * Shows a match lineup as one RecyclerView list that mixes team header rows and player rating
 * rows, all held in players as LineupItem entries. getItemViewType maps each entry's isHeader flag
 * to view type 1 or 0, onCreateViewHolder inflates the matching card, and onBindViewHolder fills
 * it. The isBest flag picks the side: true rows use amber styling, homeTeam and homeBestRating,
 * while false rows use deep purple, awayTeam and awayBestRating. Callers fill players, both teams
 * and both thresholds before binding, and taps on player rows go through PlayerRatingClickListener
 * to listener.
 */
package app.adapters;

import app.api.model.MatchDetail;
import app.sync.AppSettings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class LineupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final MainActivity activity;

    /**
     * Rows in display order; header, message and player entries can be interleaved, and each row
     * picks its side through its own isBest.
     */
    public List< LineupAdapter.LineupItem > players = new ArrayList<>();
    public MatchDetail.Team homeTeam = null;
    public MatchDetail.Team awayTeam = null;
    /**
     * Best-icon threshold for rows whose isBest is true. A row whose parsed rating is at least
     * this shows the icon, so with 7.5 here a 7.5 or 8.0 row shows it and a 7.4 row does not.
     */
    public float homeBestRating = 0.0f;
    /**
     * Same threshold for rows whose isBest is false.
     */
    public float awayBestRating = 0.0f;
    /**
     * Read by PlayerRatingClickListener on each tap; when null, taps do nothing.
     */
    public final LineupAdapter.OnPlayerClickListener listener;

    /**
     * Called by the rating click handler with the tapped player's id.
     */
    public interface OnPlayerClickListener{
        void onPlayerClick(int playerId);
    }

    public class PlayerViewHolder extends RecyclerView.ViewHolder {

        /**
         * Back-reference to the enclosing adapter so PlayerRatingClickListener can reach players,
         * listener and activity from the holder.
         */
        LineupAdapter adapter;
        final MaterialCardView card;
        public ImageView numberIcon, bestIcon;
        public TextView number, playerName, ratingText;
        public ProgressBar ratingBar;

        public PlayerViewHolder(@NonNull View itemView) {
            super(itemView);
            this.adapter = LineupAdapter.this;
            this.card = itemView.findViewById(R.id.cardView_playerrating);
            this.numberIcon = itemView.findViewById(R.id.imageView_playerratingcard_number);
            this.bestIcon = itemView.findViewById(R.id.imageView_playerratingcard_besticon);
            this.number = itemView.findViewById(R.id.textView_playerratingcard_number);
            this.playerName = itemView.findViewById(R.id.textView_playerratingcard_name);
            this.ratingText = itemView.findViewById(R.id.textView_playerratingcard_rating);
            this.ratingBar = itemView.findViewById(R.id.progressBar_playerratingcard_rating);

        }

    }
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public MaterialCardView card;
        public ImageView logo;
        public TextView teamName,  formation;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            this.card = itemView.findViewById(R.id.cardView_lineuphcard);
            this.logo = itemView.findViewById(R.id.imageView_lineuphcard_teamlogo);
            this.teamName = itemView.findViewById(R.id.textView_lineuphcard_teamname);
            this.formation = itemView.findViewById(R.id.textView_lineuphcard_formation);
        }

    }
    /**
     * One list row, built three ways: from a player's stats (data row), from a message (text-only
     * row), or from the side flag alone (team header row).
     */
    public class LineupItem extends MatchDetail.PlayerStats{
        public boolean isHeader = false;
        public boolean isBest;
        // When not empty, this text is shown in place of the player's data
        public String message;
        public LineupItem(MatchDetail.PlayerStats player, boolean isBest){
            // Hands the player's fields to the PlayerStats constructor so the row carries the same
            // id, name and stats; the empty message marks it as a data row.
            super(player.playerId,player.name,player.photo,player.games,player.offsides,player.shots,player.goals,player.passes,player.tackles,player.duels,player.dribbles,player.fouls,player.cards, player.penalty);
            this.isHeader = false;
            this.isBest = isBest;
            this.message = "";
        }
        public LineupItem(String message, boolean isBest){
            // Message row: its non-empty message routes binding to the text-only branch, so games
            // and rating are never read for it.
            super();
            this.isHeader = false;
            this.isBest = isBest;
            this.message = message;
        }
        /**
         * Header row: isHeader true yields view type 1, and isBest chooses whether homeTeam or
         * awayTeam is drawn.
         */
        public LineupItem(boolean isBest){
            super();
            this.isHeader = true;
            this.isBest = isBest;
            this.message = "";
        }
    }

    /**
     * Only the activity and listener are kept. players starts empty and both teams null, so
     * nothing is shown until the caller sets them.
     */
    public LineupAdapter(MainActivity context, int colorResId, int backColorResId, LineupAdapter.OnPlayerClickListener listener){
        this.activity = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount(){
        // A null list yields zero rows, so getItemViewType and onBindViewHolder are not reached
        // with it.
        return players == null ? 0: players.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 1 selects the header card and 0 the player card; onCreateViewHolder relies on the same
        // two values.
        if(players.get(position).isHeader) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(getItemViewType(position) == 0) {
            LineupAdapter.PlayerViewHolder playerHolder = (LineupAdapter.PlayerViewHolder) holder;
            // Recycled holders keep the visibility of their last row, so each branch sets the
            // views it uses. The message branch hides the number, best icon and rating views; the
            // data branch turns the rating views back on.
            if(!players.get(position).message.isEmpty()){
                playerHolder.playerName.setText(players.get(position).message);
                playerHolder.number.setVisibility(View.GONE);
                playerHolder.bestIcon.setVisibility(View.GONE);
                playerHolder.ratingText.setVisibility(View.GONE);
                playerHolder.ratingBar.setVisibility(View.GONE);
            }else {
                // A shirt number of 0 or less hides the number text.
                if (players.get(position).games.number > 0) {
                    playerHolder.number.setText(String.valueOf(players.get(position).games.number));
                    playerHolder.number.setVisibility(View.VISIBLE);
                } else {
                    playerHolder.number.setVisibility(View.GONE);
                }
                playerHolder.playerName.setText(players.get(position).name);
                playerHolder.ratingText.setText(players.get(position).games.rating);
                playerHolder.ratingText.setVisibility(View.VISIBLE);
                playerHolder.ratingBar.setVisibility(View.VISIBLE);
                // rating must be a numeric string, since parseFloat throws on null or non-numeric
                // text. The bar gets ten times the rating, so "7.3" sets progress 73.
                float rating = Float.parseFloat(players.get(position).games.rating);
                playerHolder.ratingBar.setProgress((int) (rating * 10));

                if (players.get(position).isBest) {
                    playerHolder.numberIcon.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.amber_600));
                    playerHolder.ratingBar.setProgressTintList(ContextCompat.getColorStateList(activity, R.color.amber_600));
                    // INVISIBLE rather than GONE keeps the icon's space, so rows on one side stay
                    // aligned whether or not they are best.
                    if (rating >= this.homeBestRating) {
                        playerHolder.bestIcon.setVisibility(View.VISIBLE);
                    } else {
                        playerHolder.bestIcon.setVisibility(View.INVISIBLE);
                    }
                } else {
                    playerHolder.numberIcon.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.deep_purple_200));
                    playerHolder.ratingBar.setProgressTintList(ContextCompat.getColorStateList(activity, R.color.deep_purple_200));
                    if (rating >= this.awayBestRating) {
                        playerHolder.bestIcon.setVisibility(View.VISIBLE);
                    } else {
                        playerHolder.bestIcon.setVisibility(View.INVISIBLE);
                    }
                }
                // A new listener is attached on every bind so the tap reports this row's position,
                // not a recycled holder's earlier one.
                playerHolder.itemView.setOnClickListener(new PlayerRatingClickListener(playerHolder,position));
            }
        }
        else {
            LineupAdapter.HeaderViewHolder teamHolder = (LineupAdapter.HeaderViewHolder) holder;
            // The team used here must already be set, or reading its name fails.
            if (players.get(position).isBest) {
                teamHolder.card.setBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.amber_600, null));
                teamHolder.teamName.setText(homeTeam.name);
                String url = homeTeam.logo;
                // Logos load through Picasso only when AppSettings' fireConfigs.showLogoTeams is
                // set; otherwise the ImageView is left untouched.
                if (AppSettings.getInstance().fireConfigs.showLogoTeams) {
                    Picasso.get().load(url).into(teamHolder.logo, null);
                }
            } else {
                teamHolder.card.setBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.deep_purple_200, null));
                teamHolder.teamName.setText(awayTeam.name);
                String url = awayTeam.logo;
                if (AppSettings.getInstance().fireConfigs.showLogoTeams) {
                    Picasso.get().load(url).into(teamHolder.logo, null);
                }
            }
            // Formation text is hidden for every header row.
            teamHolder.formation.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_fixture_playerrating, parent, false);
            return new LineupAdapter.PlayerViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_fixture_lineaupheader, parent, false);
            return new LineupAdapter.HeaderViewHolder(view);
        }
    }


}
