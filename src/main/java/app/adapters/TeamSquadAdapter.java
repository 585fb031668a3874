/*
 * Lists squad players as cards showing "name (position)" and a shirt number, and attaches a
 * TeamSquadClickListener to each card. The listener passed to the constructor is kept for that
 * click listener, which casts it to a fragment listener before navigating.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.api.model.TeamSquad;

import com.google.android.material.card.MaterialCardView;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;

import java.util.List;

import util.ViewInflater;

public class TeamSquadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final TeamSquadListener listener;
    /**
     * Null until assigned; getItemCount reports zero rows for null.
     */
    public List<TeamSquad.SquadPlayer> squad = null;


    public TeamSquadAdapter(MainActivity activity, int player, int season, TeamSquadListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no methods; TeamSquadClickListener casts the stored listener to
     * TeamSquadFragmentListener, so the object passed in must be of that type.
     */
    public interface TeamSquadListener {
    }

    public static class TeamSquadViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set on every bind so the click listener can read squad and listener.
         */
        TeamSquadAdapter adapter;
        TextView nameView;
        TextView numberView;

        public TeamSquadViewHolder(View itemView) {
            super(itemView);
            MaterialCardView cardView = itemView.findViewById(R.id.cardView_cardsquad);
            nameView = itemView.findViewById(R.id.textView_cardsquad_name);
            numberView = itemView.findViewById(R.id.textView_cardsquad_number);
        }
    }

    @Override
    public int getItemCount() {
        return (null == squad) ? 0 : squad.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.card_team_squad, parent, false);
        return new TeamSquadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TeamSquadViewHolder) holder).adapter = this;
        // For name "Ana" and position "Defender" the text is "Ana (Defender)"; a null name throws
        // before anything is shown.
        ConcatTextHelper.setConcatenatedText(squad.get(position).name.concat(" ("), squad.get(position).position, ")", ((TeamSquadViewHolder) holder).nameView);
        // A null number becomes "null" and then "", so the number view is blank; 10 shows as "10".
        NumberTextHelper.setTextReplaced(squad.get(position).number, "null", "", ((TeamSquadViewHolder) holder).numberView);
        ((TeamSquadViewHolder) holder).itemView.setOnClickListener(new TeamSquadClickListener((TeamSquadViewHolder) holder, position));
    }
}
