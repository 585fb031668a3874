/*
 * Lists a coach's career entries as cards showing team name, start and end. An entry with a null
 * end is shown as current, with currentColor and "End: -", and any other entry uses pastColor.
 * Team logos are loaded with Picasso only while the remote configuration flag showLogoTeams is on.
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
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCoach;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import util.ViewInflater;

public class TeamCareerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Card background for entries that have an end value.
     */
    public final int pastColor;
    /**
     * Card background for entries whose end is null.
     */
    public final int currentColor;
    /**
     * Null until assigned by the caller; getItemCount treats null as zero rows.
     */
    public List<FireCoach.Career> careers = null;

    public TeamCareerAdapter(MainActivity activity, int past, int current) {
        this.pastColor = past;
        this.currentColor = current;
    }


    public static class TeamCareerViewHolder extends RecyclerView.ViewHolder {
        MaterialCardView cardView;
        ImageView logoView;
        TextView teamNameView;
        TextView fromView;
        TextView toView;

        public TeamCareerViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView_careercard);
            teamNameView = itemView.findViewById(R.id.textView_careercard_teamName);
            fromView = itemView.findViewById(R.id.textView_careercard_from);
            toView = itemView.findViewById(R.id.textView__careercard_to);
            logoView = itemView.findViewById(R.id.imageView_careercard_teamLogo);
        }
    }

    @Override
    public int getItemCount() {
        return (null == careers) ? 0 : careers.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.card_team_career, parent, false);
        return new TeamCareerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String logo;
        ((TeamCareerViewHolder) holder).teamNameView.setText("Team: ".concat(careers.get(position).team.name));
        ((TeamCareerViewHolder) holder).fromView.setText("Start: ".concat(careers.get(position).start));
        // Both branches set the background and the end text, so a recycled card never keeps the
        // colour of the previous entry.
        if (careers.get(position).end == null) {
            ((TeamCareerViewHolder) holder).cardView.setBackgroundColor(this.currentColor);
            ((TeamCareerViewHolder) holder).toView.setText("End: -");
        } else {
            ((TeamCareerViewHolder) holder).cardView.setBackgroundColor(this.pastColor);
            ((TeamCareerViewHolder) holder).toView.setText("End: ".concat(careers.get(position).end));
        }
        logo = careers.get(position).team.logo;

        // The flag is read on every bind; when it is off, the logo view is not touched, so a
        // recycled card can still show an earlier logo.
        if (AppSettings.getInstance().fireConfigs.showLogoTeams) {
            // Picasso loads the image asynchronously into logoView; the null argument means there
            // is no success or error callback.
            Picasso.get().load(logo).into(((TeamCareerViewHolder) holder).logoView, null);
        }
    }
}
