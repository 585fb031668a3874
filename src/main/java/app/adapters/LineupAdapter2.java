/*
 * Turns a team's lineup plus the match's event list into card rows, and shows team header rows and
 * player rows in a RecyclerView with two view types. buildLineup scans every event for each player
 * to collect substitution, goal and card information into a LineupEntry. Header entries, which
 * have isHeader set, use the header layout. Label and player entries use the player layout, and
 * label rows are told apart by their name. Taps on player-layout rows go through
 * LineupClickListener, which reads the items list and the activity through the holder's adapter
 * field.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.model.MatchDetail;
import app.sync.AppSettings;

import com.google.android.material.card.MaterialCardView;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;
import com.squareup.picasso.Picasso;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import util.ViewInflater;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * items is public and only grows through buildLineup or direct additions; nothing here clears it.
 */
public class LineupAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnLineupClickListener {
        void onLineupClick(int playerId);
    }

    public final int headerColor;
    public final int playerColor;
    public List<LineupEntry> items = new ArrayList<>();
    public final MainActivity activity;
    /**
     * May be null; LineupClickListener then ignores taps.
     */
    public final OnLineupClickListener listener;

    public LineupAdapter2(MainActivity context, int color, int color2, OnLineupClickListener listener) {
        this.activity = context;
        this.playerColor = color;
        this.headerColor = color2;
        this.listener = listener;
    }

    /**
     * Appends one entry per squad player and adds no header rows; a null squad adds nothing.
     * Events and players are changed in place: a null elapsed time or id is set to 0. Every entry
     * built in this call gets the same highlight flag.
     */
    public final void buildLineup(MatchDetail json, List<MatchDetail.LineupPlayer> i_squad, boolean highlightFirstLine) {
        if (i_squad != null)
            for (MatchDetail.LineupPlayer player : i_squad) {
                boolean yellowFound = false;
                boolean redFound = false;
                String goalsSummary = "";
                String subMinute = "";
                String substName = "";
                for (MatchDetail.MatchEvent json_event : json.events) {
                    if (json_event.time.elapsed == null) json_event.time.elapsed = 0;
                    // Events at minute 0, including those whose elapsed time was null, are
                    // skipped.
                    if (json_event.time.elapsed > 0) {
                        String type = json_event.type;
                        if (type == null) type = "";
                        MatchDetail.PlayerRef player_native = json_event.player;
                        if (player_native == null) player_native = new MatchDetail.PlayerRef();
                        MatchDetail.PlayerRef assist_native = json_event.assist;
                        if (assist_native == null) assist_native = new MatchDetail.PlayerRef();
                        if (player.id == null) player.id = 0;
                        if (player_native.id == null) player_native.id = 0;
                        if (assist_native.id == null) assist_native.id = 0;
                        // A player can appear either as the event's player or as its assist, and
                        // the other party becomes substName. If several substitutions match, the
                        // last one scanned wins.
                        if (type.equalsIgnoreCase("subst") && (player_native.id.equals(player.id) || assist_native.id.equals(player.id))) {
                            String name = player_native.id.equals(player.id) ? assist_native.name : player_native.name;
                            substName = name;
                            // The trailing "':" is part of the minute label, for example "60':" or
                            // "45+2':" when extra time is present.
                            subMinute = String.valueOf(json_event.time.elapsed).concat("':");
                            if (json_event.time.extra != null)
                                subMinute = String.valueOf(json_event.time.elapsed).concat("+").concat(String.valueOf(json_event.time.extra)).concat("':");
                        } else if (type.equalsIgnoreCase("goal") && player_native.id.equals(player.id)) {
                            String minuteTxt = String.valueOf(json_event.time.elapsed).concat("'");
                            if (json_event.time.extra != null)
                                minuteTxt = String.valueOf(json_event.time.elapsed).concat("+").concat(String.valueOf(json_event.time.extra)).concat("'");
                            String detail = json_event.detail;
                            if (detail != null) {
                                // The check is for the substring "enalty", so any detail
                                // containing that text gets the "(P)" mark.
                                if (detail.contains("enalty")) minuteTxt = minuteTxt.concat("(P)");
                            }
                            // Goals build up in event order, separated by commas; goals at 23 and
                            // at 45+2 from a penalty give "23', 45+2'(P)".
                            if (!goalsSummary.isEmpty()) minuteTxt = goalsSummary.concat(", ").concat(minuteTxt);
                            goalsSummary = minuteTxt;
                        } else if (type.equalsIgnoreCase("card") && player_native.id.equals(player.id)) {
                            String detailStr = json_event.detail;
                            // A card counts as yellow when its detail is null or contains "ellow",
                            // and as red otherwise. Both flags can be set for the same player.
                            if (detailStr != null && !detailStr.contains("ellow")) {
                                redFound = true;
                            } else {
                                yellowFound = true;
                            }
                        }
                    }
                }

                items.add(new LineupEntry(player,substName,subMinute,goalsSummary,redFound,yellowFound,highlightFirstLine));
            }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Only the three-argument-plus-flags header constructor sets isHeader, so label rows
        // report type 0.
        if (items.get(position).isHeader)
            return 1; //Header!!

        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Type 0 covers both player rows and label rows.
        if (getItemViewType(position) == 0) {

            LineupPlayerViewHolder holderView = ((LineupPlayerViewHolder) holder);

            if (holderView.adapter.items.get(position) == null)
                return;

            // A null or non-positive shirt number hides the number text, which is how label rows
            // built with number 0 appear without one.
            if (holderView.adapter.items.get(position).number != null)
                if (holderView.adapter.items.get(position).number > 0) {
                    holderView.numberText.setVisibility(View.VISIBLE);
                    holderView.numberText.setText(String.valueOf(holderView.adapter.items.get(position).number));
                } else
                    holderView.numberText.setVisibility(View.GONE);
            else
                holderView.numberText.setVisibility(View.GONE);
            holderView.nameText.setText(holderView.adapter.items.get(position).name);


            // Label rows are recognised by comparing the name with the two localized section
            // strings; a player whose name matched either would be drawn the same way.
            if (holderView.adapter.items.get(position).name.equals(holderView.adapter.activity.getString(R.string.startLineup)) || holderView.adapter.items.get(position).name.equals(holderView.adapter.activity.getString(R.string.substLineup))) {
                holderView.cardView.setBackgroundColor(holderView.adapter.headerColor);
                holderView.numberBadge.setVisibility(View.GONE);
            } else {
                holderView.cardView.setBackgroundColor(holderView.adapter.playerColor);
                holderView.numberBadge.setVisibility(View.VISIBLE);

            }

            // The badge tint is set on every bind because holders are recycled.
            if (holderView.adapter.items.get(position).highlighted)
                holderView.numberBadge.setBackgroundTintList(ContextCompat.getColorStateList(holderView.adapter.activity, R.color.amber_600));
            else
                holderView.numberBadge.setBackgroundTintList(ContextCompat.getColorStateList(holderView.adapter.activity, R.color.deep_purple_200));

            holderView.subIcon.setVisibility(View.GONE);
            holderView.minuteText.setVisibility(View.GONE);
            holderView.subNameText.setVisibility(View.GONE);

            // Substitution views are hidden first and shown again only when substName is
            // non-empty.
            if (holderView.adapter.items.get(position).substName != null) {
                if (!holderView.adapter.items.get(position).substName.isEmpty()) {
                    holderView.subIcon.setVisibility(View.VISIBLE);
                    holderView.minuteText.setVisibility(View.VISIBLE);
                    holderView.minuteText.setText(holderView.adapter.items.get(position).subMinute);
                    holderView.subNameText.setVisibility(View.VISIBLE);
                    holderView.subNameText.setText(holderView.adapter.items.get(position).substName);
                } else {
                    holderView.subIcon.setVisibility(View.GONE);
                    holderView.minuteText.setVisibility(View.GONE);
                    holderView.subNameText.setVisibility(View.GONE);
                }
            } else {
                holderView.subIcon.setVisibility(View.GONE);
                holderView.minuteText.setVisibility(View.GONE);
                holderView.subNameText.setVisibility(View.GONE);
            }

            // goalsSummary defaults to an empty string, so label rows fall into the else branch.
            if (!holderView.adapter.items.get(position).goalsSummary.isEmpty()) {
                holderView.goalIcon.setVisibility(View.VISIBLE);
                holderView.goalText.setVisibility(View.VISIBLE);
                holderView.goalText.setText(holderView.adapter.items.get(position).goalsSummary);
            } else {
                holderView.goalIcon.setVisibility(View.GONE);
                holderView.goalText.setVisibility(View.GONE);
            }

            holderView.redCardIcon.setVisibility(View.GONE);
            holderView.yellowCardIcon.setVisibility(View.GONE);
            // Red takes precedence: a player with both flags shows only the red icon.
            if (holderView.adapter.items.get(position).hasRedCard)
                holderView.redCardIcon.setVisibility(View.VISIBLE);
            else if (holderView.adapter.items.get(position).hasYellowCard)
                holderView.yellowCardIcon.setVisibility(View.VISIBLE);

            // Attached to label rows as well; their id is 0, so a tap reports player id 0.
            holderView.itemView.setOnClickListener(new LineupClickListener(holderView, position));
        } else {
            LineupHeaderViewHolder holderView = ((LineupHeaderViewHolder) holder);
            holderView.teamNameText.setText(holderView.adapter.items.get(position).headerTitle);

            // Builds the subtitle: coach "C" with formation "4-4-2" gives "C (4-4-2)", formation
            // alone gives "(4-4-2)", and a coach without formation gives just "C".
            String coachName = "";
            if (holderView.adapter.items.get(position).coachName != null && !holderView.adapter.items.get(position).coachName.isEmpty()) {
                coachName = holderView.adapter.items.get(position).coachName;
            }
            if (holderView.adapter.items.get(position).formation != null && !holderView.adapter.items.get(position).formation.isEmpty()) {
                if (coachName.isEmpty())
                    coachName = "(".concat(holderView.adapter.items.get(position).formation).concat(")");
                else
                    coachName = coachName.concat(" (".concat(holderView.adapter.items.get(position).formation).concat(")"));
            }
            holderView.formationText.setText(coachName);


            String logoUrl = holderView.adapter.items.get(position).logoUrl;
            Objects.requireNonNull(AppSettings.getInstance());
            // When showLogoTeams is false, nothing is loaded into teamLogo.
            if (AppSettings.fireConfigs.showLogoTeams) {
                Picasso.get().load(logoUrl).into(holderView.teamLogo, null);
            }

            // Header cards use the same amber or deep purple pair that tints player badges.
            if(holderView.adapter.items.get(position).highlighted)
                holderView.cardView.setBackgroundColor(ResourcesCompat.getColor(holderView.adapter.activity.getResources(), R.color.amber_600, null));
            else
                holderView.cardView.setBackgroundColor(ResourcesCompat.getColor(holderView.adapter.activity.getResources(), R.color.deep_purple_200, null));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The view type from getItemViewType selects the layout: 0 for player and label rows,
        // anything else for team headers.
        if (viewType == 0) {
            View view = ViewInflater.inflate(parent, R.layout.card_fixture_lineup, parent, false);
            return new LineupPlayerViewHolder(view);
        } else {
            View view = ViewInflater.inflate(parent, R.layout.card_fixture_lineaupheader, parent, false);
            return new LineupHeaderViewHolder(view);
        }
    }


    /**
     * Extends the API lineup player so one list can hold players, labels and team headers;
     * isHeader is the only flag that chooses the layout.
     */
    public class LineupEntry extends MatchDetail.LineupPlayer {

        public boolean isHeader = false;
        public String headerTitle = "";
        public String coachName = "";
        public String logoUrl = "";
        public String formation = "";
        /**
         * For player and label rows this changes the badge tint; for headers it changes the card
         * color.
         */
        public boolean highlighted = false;

        /**
         * The substitution, goal and card fields are filled only by the player constructor; other
         * rows keep the empty or false defaults.
         */
        public String substName = "";
        public String subMinute = "";
        public String goalsSummary = "";
        public boolean hasRedCard = false;
        public boolean hasYellowCard = false;

        /**
         * Label row: number 0 hides the number, id 0 makes a tap do nothing, and the name holds
         * the label text.
         */
        public LineupEntry(String playerName, boolean  i_highlighted) {
            this.id = 0;
            this.number = 0;
            this.name = playerName;
            this.isHeader = false;
            this.headerTitle = "";
            this.coachName = "";
            this.logoUrl = "";
            this.formation = "";
            this.highlighted = i_highlighted;
        }

        public LineupEntry(MatchDetail.LineupPlayer player,String i_substName, String i_subMinute, String i_goalsSummary, boolean i_hasRedCard, boolean i_hasYellowCard, boolean  i_highlighted) {
            // Copies id, name, number, pos and grid from the API player.
            super(player.id,player.name,player.number,player.pos,player.grid);
            this.isHeader = false;
            this.headerTitle = "";
            this.coachName = "";
            this.logoUrl = "";
            this.formation = "";
            this.substName = i_substName;
            this.subMinute = i_subMinute;
            this.goalsSummary = i_goalsSummary;
            this.hasRedCard = i_hasRedCard;
            this.hasYellowCard = i_hasYellowCard;
            this.highlighted = i_highlighted;
        }

        public LineupEntry(String i_headerTitle, String i_coachName,String i_logoUrl,String i_formation, boolean  i_highlighted) {
            // id, number and name are not set here, so getItemViewType's isHeader check must route
            // this entry to the header holder before any of those fields are read.
            this.isHeader = true;
            this.headerTitle = i_headerTitle;
            this.coachName = i_coachName;
            this.logoUrl = i_logoUrl;
            this.formation = i_formation;
            this.highlighted = i_highlighted;
        }
    }

    /**
     * Holds the views of the player layout; onBindViewHolder toggles their visibility on every
     * bind.
     */
    public class LineupPlayerViewHolder extends RecyclerView.ViewHolder {
        // enclosing adapter, read by the click listener
        public final LineupAdapter2 adapter = LineupAdapter2.this;
        public MaterialCardView cardView;
        public ImageView numberBadge;
        public ImageView subIcon;
        public ImageView goalIcon;
        public ImageView redCardIcon;
        public ImageView yellowCardIcon;
        public TextView numberText;
        public TextView nameText;
        public TextView minuteText;
        public TextView subNameText;
        public TextView goalText;

        public LineupPlayerViewHolder(View itemView) {
            super(itemView);
            cardView = (MaterialCardView) itemView.findViewById(R.id.cardView_lineupcard);
            numberBadge = (ImageView) itemView.findViewById(R.id.imageView_lineupcard_number);
            subIcon = (ImageView) itemView.findViewById(R.id.imageView_lineupcard_sub);
            goalIcon = (ImageView) itemView.findViewById(R.id.imageView_lineupcard_goal);
            redCardIcon = (ImageView) itemView.findViewById(R.id.imageView_lineupcard_cardRed);
            yellowCardIcon = (ImageView) itemView.findViewById(R.id.imageView_lineupcard_cardYellow);
            numberText = (TextView) itemView.findViewById(R.id.textView_lineupcard_number);
            nameText = (TextView) itemView.findViewById(R.id.textView_lineupcard_name);
            minuteText = (TextView) itemView.findViewById(R.id.textView_lineupcard_minsub);
            subNameText = (TextView) itemView.findViewById(R.id.textView_lineupcard_namesub);
            goalText = (TextView) itemView.findViewById(R.id.textView_lineupcard_goal);
        }
    }

    /**
     * Holds the team name, subtitle and logo views of the header layout.
     */
    public class LineupHeaderViewHolder extends RecyclerView.ViewHolder {
        // enclosing adapter
        public final LineupAdapter2 adapter = LineupAdapter2.this;
        public MaterialCardView cardView;
        public TextView teamNameText;
        public TextView formationText;
        public ImageView teamLogo;

        public LineupHeaderViewHolder(View itemView) {
            super(itemView);
            cardView = (MaterialCardView) itemView.findViewById(R.id.cardView_lineuphcard);
            teamLogo = (ImageView) itemView.findViewById(R.id.imageView_lineuphcard_teamlogo);
            teamNameText = (TextView) itemView.findViewById(R.id.textView_lineuphcard_teamname);
            formationText = (TextView) itemView.findViewById(R.id.textView_lineuphcard_formation);
        }
    }
}
