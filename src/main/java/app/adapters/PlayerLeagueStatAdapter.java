/*
 * Lists a player's per-league statistics, with one card per PlayerProfile in leagueStats.
 * onBindViewHolder turns each profile into labelled text, using "N/A" for a missing league or
 * rating and 0 for missing counts. It loads team and league images according to AppSettings'
 * fireConfigs and attaches a LeagueStatClickListener to the details button. That listener reaches
 * back through the holder's adapter field to activity, anchorView and leagueStats to open the
 * player popup.
 */
package app.adapters;

import app.api.model.PlayerProfile;
import app.sync.AppSettings;
import app.sync.ImageLoader;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireConfigs;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PlayerLeagueStatAdapter extends RecyclerView.Adapter {

    public final MainActivity activity;
    public final View anchorView;
    /**
     * Set by the caller, with null meaning no rows. Nothing here calls notifyDataSetChanged after
     * it is replaced, so the caller does that.
     */
    public List<PlayerProfile> leagueStats = null;

    public class PlayerLeagueViewHolder extends RecyclerView.ViewHolder {

        /**
         * Lets LeagueStatClickListener reach the adapter's activity, anchor view and data from a
         * holder.
         */
        public PlayerLeagueStatAdapter adapter;
        public final MaterialCardView card;
        public TextView playerName, teamName, leagueName, ratingText, redCardsText, yellowCardsText,
                                    appearancesText, goalsText, assistsText;
        public ImageView teamLogo, leagueLogo;
        public ImageView detailsButton;
        public PlayerLeagueViewHolder(@NonNull View itemView) {
            super(itemView);
            this.adapter = PlayerLeagueStatAdapter.this;
            this.card = itemView.findViewById(R.id.cardView_player_leaguestat);
            this.playerName = itemView.findViewById(R.id.textView_cardplayerleague_player);
            this.teamName = itemView.findViewById(R.id.textView_cardplayerleague_team);
            this.leagueName = itemView.findViewById(R.id.textView_cardplayerleague_league);
            this.ratingText = itemView.findViewById(R.id.textView_cardplayerleague_rating);
            this.redCardsText = itemView.findViewById(R.id.textView_cardplayerleague_reds);
            this.yellowCardsText = itemView.findViewById(R.id.textView_cardplayerleague_yellows);
            this.appearancesText = itemView.findViewById(R.id.textView_cardplayerleague_appearances);
            this.goalsText = itemView.findViewById(R.id.textView_cardplayerleague_goals);
            this.assistsText = itemView.findViewById(R.id.textView_cardplayerleague_assist);
            this.teamLogo = itemView.findViewById(R.id.imageView_cardplayerleague_teamLogo);
            this.leagueLogo = itemView.findViewById(R.id.imageView_cardplayerleague_leagueLogo);
            this.detailsButton = itemView.findViewById(R.id.imageView_cardplayerleague_gotoDetails);
        }
    }

    /**
     * anchor is stored for the popup that LeagueStatClickListener opens.
     */
    public  PlayerLeagueStatAdapter(MainActivity _activity, View anchor, int _colorResId, int _backColorResId){
        anchorView = anchor;
        activity = _activity;
    }

    @Override
    public int getItemCount() {
        return leagueStats == null ? 0: leagueStats.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlayerLeagueStatAdapter.PlayerLeagueViewHolder holder1 = (PlayerLeagueStatAdapter.PlayerLeagueViewHolder) holder;
        holder1.playerName.setText(leagueStats.get(position).name);
        // String.concat throws when teamName is null, unlike the + concatenations below, which
        // print "null".
        holder1.teamName.setText("Team: ".concat(leagueStats.get(position).teamName));
        if(leagueStats.get(position).leagueName != null){
            holder1.leagueName.setText("League: "+leagueStats.get(position).leagueName);
        }else {
            holder1.leagueName.setText("League: N/A");
        }

        if(leagueStats.get(position).rating != null){
            holder1.ratingText.setText("Rating: "+leagueStats.get(position).rating);
        }else {
            holder1.ratingText.setText("Rating: N/A");
        }

        if(leagueStats.get(position).cards != null){
            // Concatenating a null count yields the text "null", which replace turns into "0": a
            // null red gives "Red cards: 0", while 3 gives "Red cards: 3". A null cards object
            // takes the fixed zero texts instead.
            holder1.redCardsText.setText(("Red cards: "+leagueStats.get(position).cards.red).replace("null","0"));
            holder1.yellowCardsText.setText(("Yellow cards: "+leagueStats.get(position).cards.yellow).replace("null","0"));
        }else {
            holder1.redCardsText.setText("Red cards: 0");
            holder1.yellowCardsText.setText("Yellow cards: 0");
        }
        if(leagueStats.get(position).games != null){
            holder1.appearancesText.setText(("Appearances: "+leagueStats.get(position).games.appearences).replace("null", "0"));
        }else {
            holder1.appearancesText.setText("Appearances: 0");
        }
        if(leagueStats.get(position).goals != null){
            holder1.goalsText.setText(("Goals: "+leagueStats.get(position).goals.total).replace("null", "0"));
            holder1.assistsText.setText(("Assist: "+leagueStats.get(position).goals.assists).replace("null", "0"));
        }else {
            holder1.goalsText.setText("Goals: 0");
            holder1.assistsText.setText("Assist: 0");
        }

        String url = leagueStats.get(position).teamLogo;
        FireConfigs fireConfigs = AppSettings.getInstance().fireConfigs;
        // The team logo is requested only when showLogoTeams is set; otherwise the view is left as
        // it was.
        if(fireConfigs.showLogoTeams) {
            Picasso.get().load(url).into(holder1.teamLogo, null);
        }

        url = leagueStats.get(position).leagueLogo;
        // A league image is requested in both cases: leagueLogo through Picasso when
        // showLogoLeague is set, otherwise leagueFlag through ImageLoader.load.
        if(fireConfigs.showLogoLeague) {
            Picasso.get().load(url).into(holder1.leagueLogo,null);
        }else {
            String flag = leagueStats.get(position).leagueFlag;
            ImageLoader.load(activity, flag, holder1.leagueLogo);
        }
        // position is fixed into the listener at bind time and later used to index leagueStats.
        holder1.detailsButton.setOnClickListener(new LeagueStatClickListener(holder1, position));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_player_leaguestat, parent, false);
        return new PlayerLeagueStatAdapter.PlayerLeagueViewHolder(view);
    }
}
