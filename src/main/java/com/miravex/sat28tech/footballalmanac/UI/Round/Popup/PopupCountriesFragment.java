/*
 * Shows a country list inside a picker popup and sends the tapped country back to a
 * CountryPickerDialog, together with the fragment's mode. onViewCreated builds the RecyclerView
 * and the CountryAdapter, and shows a text search field only when mode is 1. onResume clears the
 * search text, filters the full list again, hides the keyboard and scrolls the outer popup view
 * back to the top. The mode, country list, outer view and dialog arrive only through the
 * four-argument constructor. The adapter is created in onViewCreated, which the lifecycle runs
 * before onResume uses it.
 */
package com.miravex.sat28tech.footballalmanac.UI.Round.Popup;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCountry;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;

import app.adapters.CountryAdapter;
import app.fixture.callbacks.RecyclerViewSetup;

import java.util.List;

import popup.CountryPickerDialog;
import popup.PopupCountriesViewModel;

public class PopupCountriesFragment extends Fragment {

    public static final int DEFAULT_POSITION = 0;
    public View rootView;
    public List<FireCountry> countries;
    /**
     * -1 is the value left by the no-argument constructor. In onResume, 2 and 1 each switch on one
     * of the adapter's two filter flags, and only 1 enables the search box.
     */
    public int mode = -1;
    public CountryPickerDialog countryListener;
    public CountryAdapter countryAdapter;

    /**
     * Fragment needs a no-argument constructor for re-creation; with it, mode stays -1 and
     * countries, rootView and countryListener stay null.
     */
    public PopupCountriesFragment() {
        mode = -1;
    }

    /**
     * Stores the references as given. The list is the one passed to every later filter call, and
     * popupDialog receives each selection.
     */
    public PopupCountriesFragment(int mode, List<FireCountry> countries, View rootView, CountryPickerDialog popupDialog) {
        super();
        this.mode = mode;
        this.countries = countries;
        this.rootView = rootView;
        this.countryListener = popupDialog;
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View root = inflater.inflate(R.layout.popup_countries_fragment, container, false);
        PopupCountriesViewModel mViewModel = new ViewModelProvider(this).get(PopupCountriesViewModel.class);
        return root;
    }

    public void onResume() {
        super.onResume();

        ((EditText) getView().findViewById(R.id.textInput_countries_search)).setText("");


        // Clearing the search box just before this can fire the TextWatcher when mode is 1. This
        // call then filters again with no text and passes the flags mode == 2 and mode == 1.
        countryAdapter.filter(countries, mode == 2, mode == 1, null);

        // Hides any soft keyboard the search field opened, using this fragment's window token.
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(requireView().getWindowToken(), 0);


        // rootView is the outer popup view passed to the constructor. It is null after the
        // no-argument constructor, and then the scroll reset is skipped.
        if (rootView != null) {
            final ScrollView scrollView = rootView.findViewById(R.id.scrollView_popupcountries);
            // Posting runs scrollTo(0, 0) on a later turn of the UI thread, after the filter and
            // keyboard changes made above.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, 0);
                }
            });
        }

    }

    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);



        RecyclerView recy = requireView().findViewById(R.id.recy_countries);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The returned TypedValue's data is used as the style resource for reading the surface and
        // accent colours. 0 is the fallback colour when an attribute is not set.
        TypedValue typedValue = RecyclerViewSetup.setup(recy, layoutManager);
        TypedArray arr = getContext().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorSurface});
        int surfaceColor = arr.getColor(0, 0);
        arr = getContext().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorAccent});
        int accentColor = arr.getColor(0, 0);
        arr.recycle();

        // Each tap wraps the country and the current mode in a CountryPickerEvent and passes it to
        // countryListener.
        countryAdapter = new CountryAdapter((MainActivity) getActivity(), surfaceColor, accentColor, new CountryAdapter.CountryListener() {
            @Override
            public void onCountryClick(FireCountry country) {
                CountryPickerEvent event = new CountryPickerEvent(country, mode);
                countryListener.countrySelected(event);
            }
        });
        recy.setAdapter(countryAdapter);


        EditText countriesInput = (EditText) getView().findViewById(R.id.textInput_countries_search);
        TextInputLayout textInputLayout = (TextInputLayout) getView().findViewById(R.id.textInputLayout_countries_search);
        // Only mode 1 shows the field and attaches a TextWatcher. Other modes hide the whole
        // layout and never filter by text.
        if (mode != 1) {
            textInputLayout.setVisibility(View.GONE);
        } else {
            textInputLayout.setVisibility(View.VISIBLE);
            countriesInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Reads the field's whole text rather than s. Fewer than three characters
                    // clears the text filter: "Sp" shows every country (null filter), while "Spa"
                    // filters by "Spa". Both calls pass false and true, the same flags that mode 1
                    // gives in onResume.
                    String countryFilter = countriesInput.getText().toString();
                    if (countryFilter.length() > 2) {
                        countryAdapter.filter(countries, false, true, countryFilter);
                    } else {
                        countryAdapter.filter(countries, false, true, null);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }
}
