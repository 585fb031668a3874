/*
 * Builds the country picker once. The constructor inflates its layout, wires a three-page
 * ViewPager2 to the tabs through TabLayoutMediator and wraps the content in an AlertDialog. The
 * pages reach this object through the adapter and call countrySelected when a row is chosen; that
 * closes the dialog and then hands the country name to the rounds fragment. show and reset display
 * the same dialog each time, so the pages are reused rather than rebuilt.
 */
package popup;

import android.app.AlertDialog;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.adapters.PopupPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCountry;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;
import com.miravex.sat28tech.footballalmanac.UI.Round.ManagerRoundsFragment;
import com.miravex.sat28tech.footballalmanac.UI.Round.Popup.CountryPickerEvent;

import java.util.List;

/**
 * Country picker: three pages (all countries, search, favourites) in a dialog. Picking a country
 * closes the dialog and shows that country's league on the rounds screen. The caller gives the
 * country list to adapter.fireCountries before the pages are laid out.
 */
public class CountryPickerDialog {

  public final MainActivity activity;
  public final View root;
  public final ManagerRoundsFragment roundsFragment;
  public final View contentView;
  public final PopupPagerAdapter adapter;
  public final AlertDialog dialog;
  public List<FireCountry> countries = null;

  public CountryPickerDialog(MainActivity activity, View root, ManagerRoundsFragment roundsFragment) {
    this.activity = activity;
    this.root = root;
    this.roundsFragment = roundsFragment;
    // Inflated with no parent; the AlertDialog built at the end of the constructor becomes its
    // host.
    contentView = activity.getLayoutInflater().inflate(R.layout.popup_countries, null);

    // The pages look up the scroll view through the dialog content, so that is their anchor.
    adapter = new PopupPagerAdapter(roundsFragment, contentView, this);
    ViewPager2 pager = contentView.findViewById(R.id.viewPager_popupcountries);
    pager.setAdapter(adapter);
    TabLayout tabs = contentView.findViewById(R.id.tabLayout_popupcountries);
    // Indexed by pager position. If the adapter had a fourth page, the mediator's callback would
    // throw ArrayIndexOutOfBoundsException.
    final int[] titles = {R.string.popup_countries_all, R.string.popup_countries_search, R.string.popup_countries_favorites};
    new TabLayoutMediator(tabs, pager, (tab, position) -> tab.setText(titles[position])).attach();

    dialog = new AlertDialog.Builder(activity).setView(contentView).create();
  }

  public void show() {
    dialog.show();
  }

  public void reset() {
    show();
  }

  public void countrySelected(CountryPickerEvent event) {
    // The dialog is dismissed first, so the league reload starts with the picker already closed.
    dialog.dismiss();
    roundsFragment.selectCountry(event.country.country.countryName);
  }
}
