/*
 * Shows a list of countries as selectable cards, each with a flag, the name plus two-letter code,
 * and a favorite star. The visible list is rebuilt by filter from a caller's list. It keeps only
 * names allowed by a pattern, narrows them by favorites or a name search, then sorts and redraws.
 * Favorites live in the private preferences file "preferencearrays" as a count key plus one key
 * per entry; loadStringArray reads them and CountryFavoriteClickListener rewrites them. Card and
 * star taps go to separate listener objects, which reach back into this adapter through the view
 * holder to update the selection and notify the CountryListener.
 */
package app.adapters;

import app.sync.ImageLoader;
import app.sync.AppSettings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCountry;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.ViewInflater;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {
    
    public final MainActivity activity;
    
    /**
     * Rows currently shown. Only filter fills this list, and it clears it first; the click
     * listeners read it by position.
     */
    public final List<FireCountry> countries = new ArrayList<>();
    public final CountryListener listener;
    /**
     * Position of the last tapped card, or -1 when nothing is selected. filter resets it because
     * the positions change.
     */
    public int selectedIndex = -1;
    /**
     * Name of the last tapped country, set together with selectedIndex.
     */
    public String selectedCountry = "";
    
    public interface CountryListener {
        void onCountryClick(FireCountry country);
    }

    /**
     * The list starts empty, so no rows show until filter is called.
     */
    public CountryAdapter(MainActivity context, int matchId, int teamId, CountryListener l) {
        this.activity = context;
        this.listener = l;
    }

    @Override
    public int getItemCount() {
        return countries == null ? 0 : countries.size();
    }

    @Override
    @NonNull
    public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewInflater.inflate(parent, R.layout.card_round_country, parent, false);
        return new CountryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CountryViewHolder holder, int position) {
        // The label is the name, a dash, then the alpha-2 code, for example "Spain - ES".
        holder.nameView.setText(countries.get(position).country.countryName.concat(" - ").concat(countries.get(position).country.countryAlpha2Code));
        // Cards are recycled, so each bind clears the checked state; only the card click listener
        // checks a card.
        holder.cardView.setChecked(false);
        ImageLoader.load(activity, countries.get(position).country.countryFlag, holder.flagView);
        
        // Favorites are read from preferences on every bind, so the star follows the latest saved
        // list.
        String[] countriesArray = loadStringArray("countries");
        // The outline star is set first and replaced by the filled one only on an exact,
        // case-sensitive name match, so a recycled row never keeps the previous country's star.
        holder.favoriteButton.setImageDrawable(activity.getDrawable(R.drawable.baseline_star_outline_24));
        for (String s:countriesArray){
            if (countries.get(position).country.countryName.equals(s)){
                holder.favoriteButton.setImageDrawable(activity.getDrawable(R.drawable.baseline_star_24));
                break;
            }
        }
        // New listeners are created on each bind. They capture this position and later use it to
        // index countries.
        holder.favoriteButton.setOnClickListener(new CountryFavoriteClickListener(holder, position));
        holder.itemView.setOnClickListener(new CountryCardClickListener(holder, position));
    }

    public class CountryViewHolder extends RecyclerView.ViewHolder {

        // enclosing adapter, read by the click listeners
        public final CountryAdapter adapter = CountryAdapter.this;
        public ImageView flagView;
        public TextView nameView;
        public MaterialCardView cardView;
        public ImageButton favoriteButton;

        public CountryViewHolder(View v) {
            super(v);
            cardView = v.findViewById(R.id.cardView_countrycard);
            flagView = v.findViewById(R.id.imageView_contrycard_flagicon);
            favoriteButton = v.findViewById(R.id.imageView_countrycard_favorite);
            nameView = v.findViewById(R.id.textView_countrycard_name);
        }
    }


    /**
     * Rebuilds an array saved as key_size plus key_0 to key_(n-1). For key "countries" with
     * countries_size 2, it returns the values of countries_0 and countries_1. With no size key the
     * result is an empty array, and a missing entry becomes null.
     */
    public String[] loadStringArray(String key) {
        SharedPreferences prefs = activity.getSharedPreferences("preferencearrays", Context.MODE_PRIVATE);
        int size = prefs.getInt(key + "_size", 0);
        String[] finalArray = new String[size];
        for (int i = 0; i < size; i++) {
            String v = prefs.getString(key + "_" + i, null);
            finalArray[i] = v;
        }
        return finalArray;
    }

    /**
     * Rebuilds the shown list from fireCountriesList. The favorites flag takes precedence over
     * search; with neither flag, every entry whose name fits the allowed pattern is kept. Entries
     * with no country or no name are skipped in every mode.
     */
    public void filter(List<FireCountry> fireCountriesList, boolean favorites, boolean search, String name) {
        selectedIndex = -1;
        countries.clear(); // Prazni listu da bismo osigurali da je svježa prije dodavanja filtriranih država

        StringBuilder regex = new StringBuilder();
        // Allowed names come from AppSettings. When that list is empty, a local default list is
        // used instead and the AppSettings list is left untouched.
        ArrayList<String> filterCountries = AppSettings.getInstance().filterCountries;
        if (filterCountries.size() <= 0) { // If AppSettings filter list is empty it will populate with hardcoded countries
            filterCountries = new ArrayList<String>();
            filterCountries.add("Albania");
            filterCountries.add("Austria");
            filterCountries.add("Belgium");
            filterCountries.add("Germany");
            filterCountries.add("Denmark");
            filterCountries.add("Spain");
            filterCountries.add("France");
            filterCountries.add("England");
            filterCountries.add("Scotland");
            filterCountries.add("Croatia");
            filterCountries.add("Italy");
            filterCountries.add("Netherlands");
            filterCountries.add("Portugal");
            filterCountries.add("Russia");
            filterCountries.add("Sweden");
            filterCountries.add("Switzerland");
            filterCountries.add("Turkey");
            filterCountries.add("Norway");
            filterCountries.add("Bulgaria");
            filterCountries.add("Poland");
            filterCountries.add("Hungary");
            filterCountries.add("Greece");
            filterCountries.add("Slovenia");
            filterCountries.add("Ukraine");
            filterCountries.add("Argentina");
            filterCountries.add("Brazil");
            filterCountries.add("Colombia");
            filterCountries.add("Chile");
            filterCountries.add("Mexico");
            filterCountries.add("Peru");
            filterCountries.add("Finland");
            filterCountries.add("World");
        }
        // Names are joined with '|' into one alternation, so Spain and France give "Spain|France".
        // String.matches needs the whole name to fit, so "Spain" passes but "Spain B" does not.
        for (String s : filterCountries) {
            if (regex.length() == 0) {
                regex = new StringBuilder(s);
            } else {
                regex.append("|").append(s);
            }
        }

        // Keeps entries whose name equals a saved favorite and is also allowed by the pattern; the
        // result follows the order of fireCountriesList until the sort below.
        if (favorites) {
            String[] favoriteList = loadStringArray("countries");
            for (int i = 0; i < fireCountriesList.size(); i++) {
                for (String s : favoriteList) {
                    if (fireCountriesList.get(i).country == null) {
                        continue;
                    }
                    String countryLeagueName = fireCountriesList.get(i).country.countryName;
                    if (countryLeagueName != null && countryLeagueName.equals(s) && countryLeagueName.matches(regex.toString())) {
                        countries.add(fireCountriesList.get(i));
                    }
                }
            }
        } else if (search) {
            // Search is a case-insensitive substring test, so "lan" keeps Finland, Poland and
            // England when they are allowed. A null name leaves the list empty.
            if (name != null) {
                for (int i = 0; i < fireCountriesList.size(); i++) {
                    if (fireCountriesList.get(i).country == null) {
                        continue;
                    }
                    String countryLeagueName = fireCountriesList.get(i).country.countryName;
                    if (countryLeagueName != null && countryLeagueName.toLowerCase().contains(name.toLowerCase()) && countryLeagueName.matches(regex.toString())) {
                        countries.add(fireCountriesList.get(i));
                    }
                }
            }
        } else {
            if (fireCountriesList != null) {
                for (int i = 0; i < fireCountriesList.size(); i++) {
                    if (fireCountriesList.get(i).country == null) {
                        continue;
                    }
                    String countryLeagueName = fireCountriesList.get(i).country.countryName;
                    if (countryLeagueName != null && countryLeagueName.matches(regex.toString())) {
                        countries.add(fireCountriesList.get(i));
                    }
                }
            }
        }

        // The sort runs after filtering, so the positions used by bind and by the click listeners
        // refer to the sorted order.
        Collections.sort(countries, CountryComparator.INSTANCE);
        notifyDataSetChanged(); // Obavijesti adapter da je skup podataka promijenjen
    }
}
