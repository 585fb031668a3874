/*
 * Lists a player's trophies as cards with league, season, country, place and a country flag. The
 * flags come from the countries list taken from FootballViewModel when the adapter is built.
 * Binding matches each trophy's country name against that list and loads the flag through
 * ImageLoader.
 */
package app.adapters;

import app.api.model.PlayerTrophies;
import app.sync.FootballViewModel;
import app.sync.ImageLoader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCountry;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;

import util.ViewInflater;

import java.util.List;

public class TrophyAdapter extends RecyclerView.Adapter<TrophyAdapter.TrophyHolder> {

    /**
     * Null until assigned; getItemCount then reports zero rows.
     */
    public List<PlayerTrophies.Trophy> trophies = null;
    public final MainActivity activity ;
    public List<FireCountry> countries;

    public TrophyAdapter(MainActivity activity, int playerId, int teamId) {
        this.activity = activity;
        // A ViewModelProvider scoped to the activity returns the FootballViewModel shared with
        // that activity. getValue() reads the current LiveData value once, so countries is null if
        // no value was set yet. Later updates to countriesLive do not reach this field unless it
        // is reassigned.
        FootballViewModel footballViewModel = new ViewModelProvider(activity).get(FootballViewModel.class);
        countries =  footballViewModel.countriesLive.getValue();
    }

    @Override
    public int getItemCount() {
        return trophies == null ? 0 : trophies.size();
    }

    @NonNull
    @Override
    public TrophyAdapter.TrophyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewInflater.inflate(parent, R.layout.card_player_trophies, parent, false);
        return new TrophyHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull TrophyAdapter.TrophyHolder holder, int position) {

        holder.leagueName.setText( trophies.get(position).league);

        // Each label is built by concatenation, so a null season, country or place prints as
        // "null".
        holder.season.setText("Season: " + trophies.get(position).season);
        holder.countryName.setText("Country: " + trophies.get(position).country);
        holder.place.setText("Place: " + trophies.get(position).place);


        // The match is an exact, case-sensitive equals on countryName. The loop has no break, so
        // every matching entry triggers a load, and with no match the flag view is left as it was.
        for (FireCountry fc : countries) {
            if (fc.country.countryName.equals(trophies.get(position).country))
                ImageLoader.load(activity, fc.country.countryFlag, holder.countryFlag);
        }

    }


    public class TrophyHolder extends RecyclerView.ViewHolder {
        public TextView leagueName, season, countryName, place;
        public ImageView countryFlag;

        public TrophyHolder(@NonNull View itemView) {
            super(itemView);

            MaterialCardView cardView = itemView.findViewById(R.id.cardView_player_transfers);

            leagueName = itemView.findViewById(R.id.textView_cardtrophy_leagueName);
            season = itemView.findViewById(R.id.textView_cardtrophy_season);
            countryName = itemView.findViewById(R.id.textView_cardtrophy_countryName);
            place = itemView.findViewById(R.id.textView_cardtrophy_place);

            countryFlag = itemView.findViewById(R.id.imageView_cardtrophy_countryFlag);
        }
    }
}
