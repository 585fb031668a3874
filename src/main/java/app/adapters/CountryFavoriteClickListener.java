/*
 * Toggles the tapped country in the saved favorites. It reads the list through the adapter, swaps
 * the star icon, and builds a new array with the name removed or appended. It then writes that
 * array back to "preferencearrays" in the count-plus-indexed-keys layout that loadStringArray
 * reads.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.miravex.sat28tech.footballalmanac.R;

public class CountryFavoriteClickListener implements View.OnClickListener {
    public final CountryAdapter.CountryViewHolder holder;
    public final int position;

    public CountryFavoriteClickListener(CountryAdapter.CountryViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String[] originalArray = holder.adapter.loadStringArray("countries");
        int originalArrayIndex = -1;
        boolean alreadyFavorite = false;
        // The index is advanced before the comparison, so on a match it holds the matching slot;
        // for [Italy, Spain], tapping Spain stops at 1.
        for (String s : originalArray) {
            ++originalArrayIndex;
            if (holder.adapter.countries.get(position).country.countryName.equals(s)) {
                alreadyFavorite = true;
                break;
            }
        }
        String[] newArray;
        if (alreadyFavorite) {
            holder.favoriteButton.setImageDrawable(holder.adapter.activity.getDrawable(R.drawable.baseline_star_outline_24));
            // Only the first matching slot is dropped, so [Italy, Spain] minus Spain gives
            // [Italy], and countries_size becomes 1.
            newArray = new String[originalArray.length - 1];
            int newArrayIndex = 0;
            for (int i = 0; i < originalArray.length; ++i) {
                if (i == originalArrayIndex) continue;
                newArray[newArrayIndex] = originalArray[i];
                ++newArrayIndex;
            }
        } else {
            holder.favoriteButton.setImageDrawable(holder.adapter.activity.getDrawable(R.drawable.baseline_star_24));
            newArray = new String[originalArray.length + 1];
            System.arraycopy(originalArray, 0, newArray, 0, originalArray.length);
            // The new name goes last, so [Italy] plus Spain gives [Italy, Spain].
            newArray[originalArray.length] = holder.adapter.countries.get(position).country.countryName;
        }
        SharedPreferences prefs = holder.adapter.activity.getSharedPreferences("preferencearrays", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // clear() removes every key in this preferences file, not only the country entries, before
        // the new size and entries are written. commit() writes synchronously.
        editor.clear();
        editor.putInt("countries_size", newArray.length);
        for (int i = 0; i < newArray.length; ++i) {
            editor.putString("countries_" + i, newArray[i]);
        }
        editor.commit();
    }
}
