/*
 * Shows a ranked list of TopScorer entries for one statistic, chosen by statType. setScorers
 * rebuilds the list: it keeps only entries whose chosen stat is non-null and above zero, sorts
 * them by rank, and adds one placeholder row when none remain. onBindViewHolder writes the name,
 * the team and the chosen stat, optionally loads the team logo, and attaches a ScorerClickListener
 * that reports the row position to listener.
 */
package app.adapters;

import app.api.model.TopScorer;
import app.sync.AppSettings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ScorerAdapter extends RecyclerView.Adapter {
    public final MainActivity activity;
    public class ScorerViewHolder extends RecyclerView.ViewHolder {

        /**
         * Back-reference used by ScorerClickListener to reach listener and activity.
         */
        public ScorerAdapter adapter;
        public final MaterialCardView card;
        public ImageView rankIcon;
        public TextView playerNameText, teamNameText, rankText;

        public ScorerViewHolder(@NonNull View itemView) {
            super(itemView);
            this.adapter = ScorerAdapter.this;
            this.card = itemView.findViewById(R.id.cardView_scorercard);
            this.rankIcon = itemView.findViewById(R.id.imageView_scorercard_rankicon);
            this.playerNameText = itemView.findViewById(R.id.textView_scorercard_player);
            this.teamNameText = itemView.findViewById(R.id.textView_scorercard_team);
            this.rankText = itemView.findViewById(R.id.textView_scorercard_rank);
        }
    }

    /**
     * Receives the tapped row's position in scorers, as ScorerClickListener passes it, not a value
     * read from the row.
     */
    public interface OnScorerClickListener{
        public void onScorerClick(int scorerId);
    }
    public final ScorerAdapter.OnScorerClickListener listener;

    public List< TopScorer > scorers = new ArrayList<>();

    // 0 = goals, 1 = assists, 2 = yellow cards, 3 = red cards
    public int statType;

    public ScorerAdapter(MainActivity context, int colorResId, int backColorResId, int type, ScorerAdapter.OnScorerClickListener listener){
        this.activity = context;
        this.statType = type;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.scorers == null ? 0: this.scorers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ScorerAdapter.ScorerViewHolder scorerHolder = ( ScorerAdapter.ScorerViewHolder)holder;
        scorerHolder.playerNameText.setText(scorers.get(position).playerName);
        scorerHolder.teamNameText.setText(scorers.get(position).teamName);
        // Cleared first because a recycled holder would otherwise keep the previous row's number
        // when this row's stat is null.
        scorerHolder.rankText.setText("");
        if(statType == 0 && scorers.get(position).goals != null){
            scorerHolder.rankText.setText(String.valueOf(scorers.get(position).goals));
            if(scorers.get(position).penalties != null && scorers.get(position).penalties > 0) {
                // When penalties are above zero they follow the goal count in brackets: goals 5
                // and penalties 2 show "5(2P)".
                scorerHolder.rankText.setText(String.valueOf(scorers.get(position).goals).concat("(").concat(String.valueOf(scorers.get(position).penalties).concat("P)")));
            }
        }
        if(statType == 1 && scorers.get(position).assist != null){scorerHolder.rankText.setText(String.valueOf(scorers.get(position).assist));}
        if(statType == 2 && scorers.get(position).yellowcard != null){scorerHolder.rankText.setText(String.valueOf(scorers.get(position).yellowcard));}
        if(statType == 3 && scorers.get(position).redcard != null){scorerHolder.rankText.setText(String.valueOf(scorers.get(position).redcard));}

        String url = scorers.get(position).teamLogo;
        if(AppSettings.getInstance().fireConfigs.showLogoTeams) {
            Picasso.get().load(url).into(scorerHolder.rankIcon, null);
        }
        // Rebuilt on every bind so the listener carries this row's position.
        scorerHolder.itemView.setOnClickListener(new ScorerClickListener(scorerHolder, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_round_scorer, parent, false);
        return new ScorerAdapter.ScorerViewHolder(view);
    }

    /**
     * Empties the list without adding the placeholder row that setScorers adds.
     */
    public void clearScorers(){
        this.scorers.clear();
        notifyDataSetChanged();
    }

    /**
     * Rebuilds scorers in place from the given list. A null argument leaves the list empty with no
     * placeholder row.
     */
    public void setScorers(@Nullable List< TopScorer > scorers){
        this.scorers.clear();
        if (scorers != null) {
            for (TopScorer scorer:scorers) {
                if(scorer != null){
                    // The non-null check comes first so the > 0 test below can unbox the stat
                    // safely, and both must hold. With statType 1, an assist of null or 0 drops
                    // the entry, while 2 keeps it.
                    if(((statType == 0 && scorer.goals != null)||
                            (statType == 1 && scorer.assist != null)||
                            (statType == 2 && scorer.yellowcard != null)||
                            (statType == 3 && scorer.redcard != null)
                    )){
                        if((statType == 0 && scorer.goals > 0)||
                                (statType == 1 && scorer.assist > 0)||
                                (statType == 2 && scorer.yellowcard > 0)||
                                (statType == 3 && scorer.redcard > 0)) {
                            this.scorers.add(scorer);
                        }
                    }
                }
            }

            if (this.scorers.size() > 0) {
                Collections.sort(this.scorers, new Comparator<TopScorer>() {
                    @Override
                    public int compare(TopScorer o1, TopScorer o2) {
                        // Ascending rank; Collections.sort is stable, so equal ranks keep their
                        // input order.
                        return o1.rank - o2.rank;
                    }
                });
            }else {
                // When no entry passes the filter, a single row built from the undefinedLineup
                // string is shown instead of an empty list.
                this.scorers.add(new TopScorer(activity.getString(R.string.undefinedLineup)));
            }

        }
        notifyDataSetChanged();
    }
}
