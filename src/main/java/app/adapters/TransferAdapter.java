/*
 * Lists a player's transfers as cards showing the date, the team left and the team joined, with
 * each team's logo when logos are enabled. Rows come from the public transfers list, which stays
 * null until assigned. Binding checks each nested part of a transfer for null before reading it,
 * and no click handling is attached to the cards.
 */
package app.adapters;

import app.api.model.PlayerTransfers.Transfer;
import app.sync.AppSettings;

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

import util.ViewInflater;

import java.util.List;

public class TransferAdapter extends RecyclerView.Adapter<TransferAdapter.TransferHolder> {

    /**
     * Null means nothing has been loaded yet; getItemCount reports zero rows in that case.
     */
    public List<Transfer> transfers = null;

    public TransferAdapter(MainActivity activity, int playerId, int teamId) {
    }

    @Override
    public int getItemCount() {
        return transfers == null ? 0 : transfers.size();
    }

    @NonNull
    @Override
    public TransferAdapter.TransferHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewInflater.inflate(parent, R.layout.card_player_transfers, parent, false);
        return new TransferHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TransferAdapter.TransferHolder holder, int position) {

        // Read on every bind, so a change to the logo setting applies to rows bound afterwards.
        FireConfigs configs = AppSettings.getInstance().fireConfigs;

        // String concatenation turns a null date into the text "null" rather than throwing.
        holder.date.setText("Date transfer: " + transfers.get(position).date);

        // Without teams, neither side is filled. When only one side is null, that side's name and
        // logo views are not touched.
        if (transfers.get(position).teams != null) {
            if (transfers.get(position).teams.out != null) {
                if (transfers.get(position).teams.out.name != null) {
                    holder.fromName.setText("From: " + transfers.get(position).teams.out.name);
                }
                // The logo is requested whenever this side exists and the flag is on, even if its
                // name is null.
                String teamLogoUrl1 = transfers.get(position).teams.out.logo;
                if (configs.showLogoTeams) {
                    Picasso.get().load(teamLogoUrl1).into(holder.fromLogo, null);
                }
            }
            if (transfers.get(position).teams.in != null) {
                if (transfers.get(position).teams.in.name != null) {
                    holder.toName.setText("To: " + transfers.get(position).teams.in.name);
                }
                // Mirrors the "From" side for the team joined, using the "To: " prefix.
                String teamLogoUrl2 = transfers.get(position).teams.in.logo;
                if (configs.showLogoTeams) {
                    Picasso.get().load(teamLogoUrl2).into(holder.toLogo, null);
                }
            }
        }


    }


    public class TransferHolder extends RecyclerView.ViewHolder {
        public TextView date, fromName, toName;
        public ImageView fromLogo, toLogo;

        public TransferHolder(@NonNull View itemView) {
            super(itemView);

            MaterialCardView cardView = itemView.findViewById(R.id.cardView_player_transfers);

            date = itemView.findViewById(R.id.textView_cardtransfer_date);

            fromName = itemView.findViewById(R.id.textView_cardtransfer_fromName);
            toName = itemView.findViewById(R.id.textView_cardtransfer_toName);

            fromLogo = itemView.findViewById(R.id.imageView_cardtransfer_fromLogo);
            toLogo = itemView.findViewById(R.id.imageView_cardtransfer_toLogo);
        }
    }
}
