/*
 * Displays a list of FireLeague entries as cards. Each card shows a label built from the league
 * and country names, the most recent season year, and a cup or league icon. The caller fills the
 * public competitions list; the adapter only reads it, and a null list counts as empty. Each
 * card's text is built in onBindViewHolder from the item at that position, with ConcatTextHelper
 * joining the name pieces.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireLeague;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;

import java.util.List;

import util.ViewInflater;

public class CompetitionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final MainActivity activity;
    /**
     * Null until the caller assigns a list; getItemCount treats null as zero rows, so the adapter
     * can be attached before data arrives.
     */
    public List<FireLeague> competitions = null;

    public CompetitionAdapter(MainActivity activity, int team, int cyan, CompetitionListener listener) {
        this.activity = activity;
    }

    public interface CompetitionListener {
        void onCompetitionClick(FireLeague league);
    }

    public static class CompetitionViewHolder extends RecyclerView.ViewHolder {
        TextView leagueNameView;
        TextView lastYearView;
        ImageView iconView;

        public CompetitionViewHolder(View itemView) {
            super(itemView);
            MaterialCardView cardView = itemView.findViewById(R.id.cardView_teamconpetition);
            leagueNameView = itemView.findViewById(R.id.textView_teamconpetition_leagueName);
            lastYearView = itemView.findViewById(R.id.textView_teamconpetition_lastYear);
            iconView = itemView.findViewById(R.id.imageView_teamconpetition_icon);
        }
    }

    @Override
    public int getItemCount() {
        return (null == competitions) ? 0 : competitions.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.card_team_competition, parent, false);
        return new CompetitionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The resource prefix and leagueName are joined before "UEFA " is removed, so the removal
        // applies to both; for leagueName "UEFA Europa League" and countryName "Europe" the text
        // ends in "Europa League (Europe)".
        ConcatTextHelper.setConcatenatedText(activity.getString(R.string.competition_league).concat(competitions.get(position).leagueName).replace("UEFA ", "").concat(" ("),
                competitions.get(position).countryName, ")", ((CompetitionViewHolder) holder).leagueNameView);
        // seasonCurrent takes priority; otherwise the last element of seasonsHystory is used, and
        // if neither exists the year view is left as it was.
        if (competitions.get(position).seasonCurrent != null) {
            ((CompetitionViewHolder) holder).lastYearView.setText(activity.getString(R.string.competition_year).concat(String.valueOf(competitions.get(position).seasonCurrent.seasonYear)));
        } else {
            if (null != competitions.get(position).seasonsHystory && !competitions.get(position).seasonsHystory.isEmpty())
                ((CompetitionViewHolder) holder).lastYearView.setText(activity.getString(R.string.competition_year).concat(String.valueOf(competitions.get(position).seasonsHystory.get(competitions.get(position).seasonsHystory.size() - 1).seasonYear)));
        }

        // Any casing of "Cup" picks the cup icon and every other value picks the league icon;
        // leagueType must not be null.
        if (competitions.get(position).leagueType.equalsIgnoreCase("Cup")) {
            ((CompetitionViewHolder) holder).iconView.setImageResource(R.drawable.ico_cup);
        } else {
            ((CompetitionViewHolder) holder).iconView.setImageResource(R.drawable.ico_league);
        }
    }
}
