/*
 * Packs a kind tag and three values into a Runnable so that one of two actions can run later. Kind
 * 0, set by the fragment constructor, hands a country list to a CountryPickerDialog and stops
 * observing countriesLive. Kind 1, set by the Retrofit constructor, delivers a stored Response to
 * its Callback. If the call was canceled, it reports a failure instead.
 */
package app.rounds;

import com.miravex.sat28tech.footballalmanac.UI.Round.ManagerRoundsFragment;

import java.io.IOException;
import java.util.List;

import popup.CountryPickerDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResultRunnable implements Runnable {
    /**
     * Set only by the constructors, which also fix what first, second and third hold, so the casts
     * in run match their types.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;


    @Override
    public final void run() {



                // Any kind other than 0 takes the default branch.
                switch (kind) {
                    case 0 : {
                        ManagerRoundsFragment o = (ManagerRoundsFragment)first;
                        CountryPickerDialog cpd = (CountryPickerDialog)second;
                        List items = (List)third;

                        // reset runs before the new list is assigned. Afterwards the dialog and
                        // its adapter hold the same list object.
                        cpd.reset();
                        cpd.countries = items;
                        cpd.adapter.fireCountries=items;
                        ManagerRoundsFragment fragment = o;
                        // Every countriesLive observer for the view lifecycle is removed, so later
                        // country updates are not pushed to the dialog.
                        fragment.viewModel.countriesLive.removeObservers(fragment.getViewLifecycleOwner());

                    }
                        break;
                    default: {
                        Call a = (Call)first;

                        Callback b = (Callback)second;
                        Response   s = (Response)third;
                       // A canceled call gets onFailure with an IOException whose message is
                       // "Canceled", and the stored response is never delivered.
                       if (a.isCanceled()) {
                           b.onFailure(a, new IOException("Canceled"));
                           } else {
                           b.onResponse(a, s);
                           }
                    }
                }



    }

    public ResultRunnable(ManagerRoundsFragment o, CountryPickerDialog cpd, List items) {
        this.kind = 0;
        this.first = o;
        this.second = cpd;
        this.third = items;
    }

    public ResultRunnable(Call a, Callback b, Response s) {
        this.kind = 1;
        this.first = a;
        this.second = b;
        this.third = s;
    }


}
