/*
 * Lists the options of one survey. Each card shows the option name, its share as a percentage, and
 * a logo when team logos are enabled in settings. The caller sets options, maxValue and survey.
 * Taps go to a SurveyClickListener built for each row with the bind-time position.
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
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireSurvey;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import util.ViewInflater;

public class SurveyOptionAdapter extends RecyclerView.Adapter<SurveyOptionAdapter.SurveyViewHolder> {

    public final MainActivity activity;
    /**
     * Options shown, replaced by the caller; getItemCount treats null as empty.
     */
    public List<FireSurvey.SurveyOptions> options = new ArrayList<>();
    public final SurveyListener listener;
    /**
     * Divisor for every percentage. It starts at 0 until the caller sets it.
     */
    public float maxValue = (float) 0.;
    /**
     * The survey these options belong to; the SurveyListener callback takes a survey alongside the
     * chosen option.
     */
    public FireSurvey survey;

    public interface SurveyListener {
        void onOptionClick(FireSurvey.SurveyOptions option, FireSurvey survey);
    }

    /**
     * The option list starts empty, so no rows show until the caller assigns options.
     */
    public SurveyOptionAdapter(MainActivity context, int matchId, int teamId, SurveyListener l) {
        options = new ArrayList<>();
        this.activity = context;
        this.listener = l;
    }

    @Override
    public int getItemCount() {
        return options != null ? options.size() : 0;
    }

    @Override
    @NonNull
    public SurveyOptionAdapter.SurveyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewInflater.inflate(parent, R.layout.card_round_survey, parent, false);
        return new SurveyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SurveyOptionAdapter.SurveyViewHolder holder, int position) {
        holder.nameView.setText(options.get(position).optionName);
        // The percentage is currentValue divided by maxValue, times 100, so 30 over 120 gives
        // 0.25, then "25%". The "#.##" pattern keeps up to two decimals in the default locale's
        // format, so 1 over 3 shows "33.33%".
        float value = (float) options.get(position).currentValue / maxValue;
        float percentage = value * 100;
        holder.percentView.setText(new DecimalFormat("#.##").format(percentage).concat("%"));
        String logoUrl = options.get(position).optionLogo;
        // Logos load through Picasso only when the showLogoTeams setting is on.
        if (AppSettings.getInstance().fireConfigs.showLogoTeams) {
            Picasso.get().load(logoUrl).into(holder.logoView, null);
        }
        // A fresh listener is created on each bind and keeps this position and holder.
        holder.itemView.setOnClickListener(new SurveyClickListener(holder, position));
    }

    public class SurveyViewHolder extends RecyclerView.ViewHolder {
        public final SurveyOptionAdapter adapter = SurveyOptionAdapter.this;
        public final ImageView logoView;
        public final TextView nameView;
        public final TextView percentView;

        public SurveyViewHolder(View v) {
            super(v);
            MaterialCardView cardView = v.findViewById(R.id.cardView_survey);
            logoView = v.findViewById(R.id.imageView_cardsurvey_optionLogo);
            nameView = v.findViewById(R.id.textView_cardsurvey_optionName);
            percentView = v.findViewById(R.id.textView_cardsurvey_optionPercentage);
        }
    }

}
