/*
 * Handles a tap on a country card. It checks the tapped card, then asks the adapter to rebind the
 * previously selected row so that row's bind clears its check. It records the new selection index
 * and name on the adapter, then passes the tapped country to the adapter's CountryListener.
 */
package app.adapters;

import android.view.View;

public class CountryCardClickListener implements View.OnClickListener {
    public final CountryAdapter.CountryViewHolder holder;
    public final int position;

    public CountryCardClickListener(CountryAdapter.CountryViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.cardView.setChecked(true);
        CountryAdapter adapter = holder.adapter;
        adapter.notifyItemRangeChanged(adapter.selectedIndex, 1, null);
        adapter = holder.adapter;
        adapter.selectedIndex = this.position;
        adapter.selectedCountry = adapter.countries.get(adapter.selectedIndex).country.countryName;
        holder.adapter.listener.onCountryClick(adapter.countries.get(position));
    }
}
