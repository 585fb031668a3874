/*
 * Renders a match's event timeline, one card per event, showing the minute, a type label, the
 * players, optional detail and comment text, type icons and the team logo. The caller fills events
 * and, for goals, the parallel results list; the entry at the same position is shown as the score
 * line. onBindViewHolder first handles a placeholder event type. It then resets every optional
 * view before choosing a branch by type, because holders are reused across different kinds of
 * events. accentColor is the default card background; goal cards replace it with a color that
 * depends on the scoring side.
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

import java.util.ArrayList;
import java.util.List;

import app.api.model.MatchDetail;
import androidx.core.content.res.ResourcesCompat;
import util.ViewInflater;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventViewHolder> {

    /**
     * Displayed events in order; getItemCount treats null as empty.
     */
    public List<MatchDetail.MatchEvent> events = new ArrayList<>();
    /**
     * Text indexed like events. Only goal rows read it, so it needs an entry at each goal's
     * position.
     */
    public List<String> results = new ArrayList<>();
    public final MainActivity activity;
    /**
     * Background for every card except goal cards.
     */
    public final int accentColor;

    public EventAdapter(MainActivity context, int accentColor, int teamId) {
        this.activity = context;
        this.accentColor = accentColor;
    }

    @Override
    public int getItemCount() {
        return events == null ? 0 : events.size();
    }

    @Override
    @NonNull
    public EventAdapter.EventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewInflater.inflate(parent, R.layout.card_fixture_event, parent, false);
        return new EventViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull EventAdapter.EventViewHolder holder, int position) {

        String tempString;

        // The type "UNDEFINED", in any case, marks a placeholder row. Only the elapsed field stays
        // visible, holding the undefinedLineup string, and every other view is hidden.
        if (holder.adapter.events.get(position).type.equalsIgnoreCase("UNDEFINED")) {
            holder.elapsedView.setText(R.string.undefinedLineup);

            holder.substIcon.setVisibility(View.GONE);
            holder.yellowCardIcon.setVisibility(View.GONE);
            holder.redCardIcon.setVisibility(View.GONE);
            holder.goalIcon.setVisibility(View.GONE);

            holder.teamLogo.setVisibility(View.GONE);
            holder.detailView.setVisibility(View.GONE);
            holder.typeView.setVisibility(View.GONE);
            holder.player1View.setVisibility(View.GONE);
            holder.player2View.setVisibility(View.GONE);
            holder.resultView.setVisibility(View.GONE);
            holder.commentView.setVisibility(View.GONE);
        } else {
            // The minute text is elapsed plus "':", so 45 gives "45':". A positive extra replaces
            // it, so extra 2 gives "45+2':", while a null or 0 extra keeps the plain form.
            holder.elapsedView.setText(String.valueOf(holder.adapter.events.get(position).time.elapsed).concat("':"));
            if (holder.adapter.events.get(position).time.extra != null) {

                if (holder.adapter.events.get(position).time.extra > 0) {
                    tempString = String.valueOf(holder.adapter.events.get(position).time.elapsed).concat("+")
                            .concat(String.valueOf(holder.adapter.events.get(position).time.extra)).concat("':");
                    holder.elapsedView.setText(tempString);
                }
            }

            // Icons use INVISIBLE, which keeps their space in the layout, while optional text
            // views use GONE; the branch below reveals only what applies.
            holder.yellowCardIcon.setVisibility(View.INVISIBLE);
            holder.redCardIcon.setVisibility(View.INVISIBLE);
            holder.goalIcon.setVisibility(View.INVISIBLE);
            holder.substIcon.setVisibility(View.INVISIBLE);

            holder.player2View.setVisibility(View.GONE);
            holder.commentView.setVisibility(View.GONE);

            // Detail and the first player are shown only when their text is non-null and
            // non-empty.
            holder.detailView.setVisibility(View.GONE);
            if (holder.adapter.events.get(position).detail != null && !holder.adapter.events.get(position).detail.isEmpty()) {
                holder.detailView.setVisibility(View.VISIBLE);
                holder.detailView.setText(holder.adapter.events.get(position).detail);
            }

            holder.player1View.setVisibility(View.GONE);
            if (holder.adapter.events.get(position).player != null) {
                if (holder.adapter.events.get(position).player.name != null) {
                    if (!holder.adapter.events.get(position).player.name.isEmpty()) {
                        holder.player1View.setVisibility(View.VISIBLE);
                        holder.player1View.setText(holder.adapter.events.get(position).player.name);
                    }
                }
            }

            // The background is reset to the accent color on every bind, before the goal branch
            // may replace it.
            holder.cardView.setBackgroundColor(accentColor);
            holder.resultView.setVisibility(View.GONE);

            // Goal cards are amber for the home side and deep purple for the other side. They show
            // results at this position, use black text, and show the assist as "(Assist: name)"
            // when one is present.
            if (holder.adapter.events.get(position).type.equalsIgnoreCase("goal")) {
                if (holder.adapter.events.get(position).isHomeTeam) {
                    holder.cardView.setBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.amber_600, null));
                } else {
                    holder.cardView.setBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.deep_purple_200, null));
                }
                holder.resultView.setVisibility(View.VISIBLE);
                holder.resultView.setText(results.get(position));
                holder.typeView.setText("Goal");

                TextViewColors.setTextColor(activity, R.color.black, null, holder.typeView);
                holder.goalIcon.setVisibility(View.VISIBLE);
                TextViewColors.setTextColor(activity, R.color.black, null, holder.player1View);
                TextViewColors.setTextColor(activity, R.color.black, null, holder.detailView);
                TextViewColors.setTextColor(activity, R.color.black, null, holder.elapsedView);

                if (holder.adapter.events.get(position).assist != null) {
                    if (holder.adapter.events.get(position).assist.name != null) {
                        if (!holder.adapter.events.get(position).assist.name.isEmpty()) {
                            holder.player2View.setVisibility(View.VISIBLE);
                            ConcatTextHelper.setConcatenatedText("(Assist: ", holder.adapter.events.get(position).assist.name, ")", holder.player2View);
                            TextViewColors.setTextColor(activity, R.color.black, null, holder.player2View);
                        }
                    }
                }

            } else if (holder.adapter.events.get(position).type.equalsIgnoreCase("card")) {
                // A detail containing "Red", matched case-sensitively, shows the red card icon,
                // and any other non-null detail shows the yellow one. A null detail shows no card
                // icon.
                holder.typeView.setText("Card");
                if (holder.adapter.events.get(position).detail != null) {
                    if (holder.adapter.events.get(position).detail.contains("Red")) {
                        holder.redCardIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.yellowCardIcon.setVisibility(View.VISIBLE);
                    }
                }

                if (holder.adapter.events.get(position).comments != null && !holder.adapter.events.get(position).comments.isEmpty()) {
                    holder.commentView.setVisibility(View.VISIBLE);
                    // Card comments are shown with the prefix "Motivation: ".
                    holder.commentView.setText("Motivation: ".concat(holder.adapter.events.get(position).comments));
                }
            } else if (holder.adapter.events.get(position).type.equalsIgnoreCase("subst")) {
                // For substitutions the assist field holds the second player, shown as "(Exit:
                // name)".
                holder.typeView.setText("Substitution");
                holder.substIcon.setVisibility(View.VISIBLE);

                if (holder.adapter.events.get(position).assist != null) {
                    if (holder.adapter.events.get(position).assist.name != null) {
                        if (!holder.adapter.events.get(position).assist.name.isEmpty()) {
                            holder.player2View.setVisibility(View.VISIBLE);
                            ConcatTextHelper.setConcatenatedText("(Exit: ", holder.adapter.events.get(position).assist.name, ")", holder.player2View);
                        }
                    }
                }
            } else {
                // Any other type shows its raw type string, its raw comment and the plain assist
                // name.
                holder.typeView.setText(holder.adapter.events.get(position).type);
                if (holder.adapter.events.get(position).comments != null && !holder.adapter.events.get(position).comments.isEmpty()) {
                    holder.commentView.setVisibility(View.VISIBLE);
                    holder.commentView.setText(holder.adapter.events.get(position).comments);
                }
                if (holder.adapter.events.get(position).assist != null) {
                    if (holder.adapter.events.get(position).assist.name != null) {
                        if (!holder.adapter.events.get(position).assist.name.isEmpty()) {
                            holder.player2View.setVisibility(View.VISIBLE);
                            holder.player2View.setText(holder.adapter.events.get(position).assist.name);
                        }
                    }
                }

            }

            // Both views are made visible here because the placeholder branch hides them on
            // holders that may be reused.
            holder.typeView.setVisibility(View.VISIBLE);
            holder.teamLogo.setVisibility(View.VISIBLE);
            String logoUrl = holder.adapter.events.get(position).teamLogo;
            // The logo is fetched with Picasso only when the showLogoTeams setting is on.
            if (AppSettings.getInstance().fireConfigs.showLogoTeams) {
                Picasso.get().load(logoUrl).into(holder.teamLogo, null);
            }
        }
    }

    /**
     * Holds the card's views, looked up once per inflated card_fixture_event layout.
     */
    public class EventViewHolder extends RecyclerView.ViewHolder {
        // enclosing adapter
        public final EventAdapter adapter = EventAdapter.this;
        public MaterialCardView cardView;
        public ImageView teamLogo;

        public TextView elapsedView;
        public TextView typeView;
        public TextView player1View;
        public TextView player2View;
        public TextView resultView;
        public TextView commentView;

        public TextView detailView;

        public ImageView substIcon;
        public ImageView goalIcon;

        public ImageView yellowCardIcon;
        public ImageView redCardIcon;

        public EventViewHolder(View v) {
            super(v);
            cardView = v.findViewById(R.id.cardView_eventcard);
            substIcon = v.findViewById(R.id.imageView_eventcard_subst);

            yellowCardIcon = v.findViewById(R.id.imageView_eventcard_cardYellow);
            redCardIcon = v.findViewById(R.id.imageView_eventcard_cardRed);

            goalIcon = v.findViewById(R.id.imageView_eventcard_goal);

            teamLogo = v.findViewById(R.id.imageView_eventcard_teamlogo);
            typeView = v.findViewById(R.id.textView_eventcard_type);
            detailView = v.findViewById(R.id.textView_eventcard_detail);
            elapsedView = v.findViewById(R.id.textView_eventcard_elapsed);
            player1View = v.findViewById(R.id.textView_eventcard_player1);
            player2View = v.findViewById(R.id.textView_eventcard_player2);
            resultView = v.findViewById(R.id.textView_eventcard_result);
            commentView = v.findViewById(R.id.textView_eventcard_comment);

        }
    }

}
