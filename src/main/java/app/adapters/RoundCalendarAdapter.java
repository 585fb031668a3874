/*
 * Shows a calendar of rounds as checkable cards with a name, a status badge and a date range.
 * rounds and roundStatuses are parallel lists read at the same position, so roundStatuses must
 * hold at least as many entries as rounds. The card whose roundName equals selectedRound is
 * checked. A tap goes through RoundCalendarClickListener, which updates selectedRound, informs the
 * listener and redraws every card. Each bind stores this adapter in the holder so the click
 * listener can reach it.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.api.model.RoundInfo;
import app.sync.FootballViewModel;

import com.google.android.material.card.MaterialCardView;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import util.ViewInflater;

public class RoundCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives the chosen round name on each tap, via RoundCalendarClickListener.
     */
    public final RoundSelectionListener listener;
    /**
     * Name of the checked round; it starts as "" and is compared with roundName on every bind.
     */
    public String selectedRound;
    public int selectedIndex;
    public final MainActivity activity;
    /**
     * Null until the caller assigns data; getItemCount then reports zero rows.
     */
    public List<RoundInfo> rounds = null;
    /**
     * Status per round, indexed the same way as rounds; its status codes choose the colours and
     * labels in onBindViewHolder.
     */
    public List<FootballViewModel.RoundStatus> roundStatuses = null;


    public RoundCalendarAdapter(MainActivity activity, int team, int cyan, RoundSelectionListener listener) {
        this.listener = listener;
        this.activity = activity;
        this.selectedRound = "";
        this.selectedIndex = 0;
    }

    public interface RoundSelectionListener {
        void onRoundSelect(String roundName);
    }

    public static class RoundCalendarViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set on every bind so the click listener, which holds only the holder, can read the
         * adapter's rounds, selectedRound and listener.
         */
        RoundCalendarAdapter adapter;
        MaterialCardView cardView;
        ImageView iconView;
        TextView nameView;
        TextView dateView;
        TextView statusView;
        TextView statusIconView;

        public RoundCalendarViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView_roundcard);
            iconView = itemView.findViewById(R.id.imageView_roundcard_icon);
            nameView = itemView.findViewById(R.id.textView_roundcard_Name);
            dateView = itemView.findViewById(R.id.textView_roundcard_date);
            statusView = itemView.findViewById(R.id.textView_roundcard_status);
            statusIconView = itemView.findViewById(R.id.textView_roundcard_statusIcon);
        }
    }

    @Override
    public int getItemCount() {
        return (null == rounds) ? 0 : rounds.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.card_round_calendar, parent, false);
        return new RoundCalendarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        @ColorInt int lightThemeTextColor = ResourcesCompat.getColor(activity.getResources(), R.color.grey_900, null);
        ((RoundCalendarViewHolder) holder).adapter = this;

        // Rows with no name or no status return before any view is updated or a click listener is
        // set, so a recycled holder keeps its previous contents.
        if (rounds.get(position).roundName == null || roundStatuses.get(position) == null) {
            return;
        }
        // Set the data to text views
        ((RoundCalendarViewHolder) holder).nameView.setText(rounds.get(position).roundName);
        ((RoundCalendarViewHolder) holder).cardView.setChecked(false);
        ((RoundCalendarViewHolder) holder).statusView.setText("");
        // Selection is matched by name, so every row whose roundName equals selectedRound is shown
        // checked; the reset just above clears a check left over from recycling.
        if (rounds.get(position).roundName != null && rounds.get(position).roundName.equals(selectedRound)) {
            ((RoundCalendarViewHolder) holder).cardView.setChecked(true);
        }
        ((RoundCalendarViewHolder) holder).statusIconView.setText(roundStatuses.get(position).status);
        ((RoundCalendarViewHolder) holder).statusIconView.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.grey_900, null));
        ((RoundCalendarViewHolder) holder).statusView.setVisibility(View.GONE);
        ((RoundCalendarViewHolder) holder).iconView.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.grey_800));
        // The defaults set above (grey tint, dark status text, hidden label) stay in force for any
        // code not listed here; "H", "X" and "R" also show a text label, while "C", "N" and "Nt"
        // only change colours.
        if (roundStatuses.get(position).status.equals("H")) {
            ((RoundCalendarViewHolder) holder).statusView.setVisibility(View.VISIBLE);
            ((RoundCalendarViewHolder) holder).statusView.setText("Live");
            ((RoundCalendarViewHolder) holder).iconView.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.red_700));
            ((RoundCalendarViewHolder) holder).statusIconView.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.amber_100, null));
        } else if (roundStatuses.get(position).status.equals("C")) {
            ((RoundCalendarViewHolder) holder).iconView.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.purple_200));
        } else if (roundStatuses.get(position).status.equals("X")) {
            ((RoundCalendarViewHolder) holder).statusView.setText("Next round");
            ((RoundCalendarViewHolder) holder).statusView.setVisibility(View.VISIBLE);
            ((RoundCalendarViewHolder) holder).iconView.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.amber_900));
            ((RoundCalendarViewHolder) holder).statusIconView.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.green_100, null));
        } else if (roundStatuses.get(position).status.equals("R")) {
            ((RoundCalendarViewHolder) holder).statusView.setText("Recover");
            ((RoundCalendarViewHolder) holder).statusView.setVisibility(View.VISIBLE);
            ((RoundCalendarViewHolder) holder).iconView.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.blue_400));
        } else if (roundStatuses.get(position).status.equals("N") || roundStatuses.get(position).status.equals("Nt")) {
            ((RoundCalendarViewHolder) holder).iconView.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.grey_500));
            ((RoundCalendarViewHolder) holder).statusIconView.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.grey_400, null));
        }
        // Uses the short date pattern for the device's current locale and settings.
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(activity);
        // dateStart and dateEnd are in seconds; multiplying by the long 1000L gives milliseconds
        // in long arithmetic, so 3,000,000 seconds becomes 3,000,000,000 ms without int overflow.
        String date_start = dateFormat.format(new Date(rounds.get(position).dateStart * 1000L));
        String date_end = dateFormat.format(new Date(rounds.get(position).dateEnd * 1000L));
        String dates;
        // Compares the formatted text, not the timestamps: two times that format to the same
        // string show one date, and otherwise the view shows "start - end".
        if (!date_start.equalsIgnoreCase(date_end)) {
            dates = date_start.concat(" - ").concat(date_end);
        } else {
            dates = date_start;
        }
        ((RoundCalendarViewHolder) holder).dateView.setText(dates);
        // Set round click listener
        ((RoundCalendarViewHolder) holder).itemView.setOnClickListener(new RoundCalendarClickListener((RoundCalendarViewHolder) holder, position));
    }


}
