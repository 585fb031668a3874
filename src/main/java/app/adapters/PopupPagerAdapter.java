/*
 * Supplies a three-page ViewPager2 with PopupCountriesFragment pages indexed 0, 1 and 2, all
 * sharing the same country list, anchor view and CountryPickerDialog callback.
 * FragmentStateAdapter creates pages lazily, so fireCountries must be assigned before a page is
 * first shown. A page created earlier keeps the list that was set at that time.
 */
package app.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCountry;
import com.miravex.sat28tech.footballalmanac.UI.Round.Popup.PopupCountriesFragment;

import popup.CountryPickerDialog;

import java.util.List;

public class PopupPagerAdapter extends FragmentStateAdapter {
    public View anchorView = null;
    public List<FireCountry> fireCountries = null;
    public CountryPickerDialog callback;
    public PopupPagerAdapter(@NonNull Fragment fragment, View anchor, CountryPickerDialog _callback) {
        super(fragment);
        anchorView = anchor;
        callback = _callback;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment frame = null;
        switch (position){
            case 0:
                // The page index is the fragment's first argument, and it is the only thing that
                // differs between the three pages.
                frame = new PopupCountriesFragment(0,fireCountries,anchorView, callback);
                break;
            case 1:
                frame = new PopupCountriesFragment(1,fireCountries, anchorView, callback);
                break;
            case 2:
                frame = new PopupCountriesFragment(2,fireCountries, anchorView, callback);
                break;
            default: break;

        }
        return frame;
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
