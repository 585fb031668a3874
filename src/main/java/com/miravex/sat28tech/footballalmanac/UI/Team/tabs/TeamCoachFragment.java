/*
 * Shows the team's coach: name, age, nationality, a career list and a flag. The coach data comes
 * from coachLive on the TeamDataViewModel shared with the parent fragment. The flag comes from
 * countriesLive on the activity-scoped FootballViewModel, found by matching the coach's
 * nationality against the country names.
 */
package com.miravex.sat28tech.footballalmanac.UI.Team.tabs;

import app.sync.FootballViewModel;
import app.sync.ImageLoader;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCoach;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCountry;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.MyApplication;
import com.miravex.sat28tech.footballalmanac.R;
import com.miravex.sat28tech.footballalmanac.UI.Team.ManagerTeamFragment;

import app.adapters.TeamCareerAdapter;
import tasks.AnalyticsTracker;
import app.fixture.callbacks.RecyclerViewSetup;
import app.viewmodel.TeamDataViewModel;

import java.util.List;

public class TeamCoachFragment extends Fragment {


    /**
     * Parent-fragment scoped; the other team tabs share this instance.
     */
    public TeamDataViewModel teamViewModel = null;
    /**
     * Activity scoped; used here only to read the list of countries held in countriesLive.
     */
    public FootballViewModel coachViewModel = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_team_coach, container, false);
    }

    @Override
    public void onResume() {

        super.onResume();

        //setup FA
        AnalyticsTracker ana =  MainActivity.instance.appInstance;
        if(ana!= null) ana.logScreenView("TeamCoach");

        ((MyApplication) requireActivity().getApplication()).setTopLabel("coach");
        ((ManagerTeamFragment) getParentFragment()).setupExitButton();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        coachViewModel = new ViewModelProvider(requireActivity()).get(FootballViewModel.class);
        teamViewModel = new ViewModelProvider(requireParentFragment()).get(TeamDataViewModel.class);

        final TextView firsttextView = requireView().findViewById(R.id.textView_teamcoach_name);
        final TextView lasttextView = requireView().findViewById(R.id.textView_teamcoach_surname);
        final TextView agetextView = requireView().findViewById(R.id.textView_teamcoach_age);
        final TextView nathtextView = requireView().findViewById(R.id.textView_teamcoach_nationality);

        ImageView flagview = requireView().findViewById(R.id.imageView_teamcoach_flag);

        RecyclerView career = requireView().findViewById(R.id.recy_teamcoach_career);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);

        // The style from this TypedValue resolves the surface and accent colours that
        // TeamCareerAdapter uses for its rows.
        TypedValue nesttv = RecyclerViewSetup.setup(career, layoutManager);

        int nestedsurfaceColor = this.getActivity().obtainStyledAttributes(nesttv.data,
                new int[]{R.attr.colorSurface}).getColor(0, 0);
        TypedArray accentArray = this.getActivity().obtainStyledAttributes(nesttv.data,
                new int[]{R.attr.colorAccent});
        int accentColor2  = accentArray.getColor(0, 0);
        accentArray.recycle();


        TeamCareerAdapter adapter = new TeamCareerAdapter((MainActivity) this.getActivity(),
                nestedsurfaceColor,accentColor2);
        career.setAdapter(adapter);

        final Observer<FireCoach> teamcoachObserver = new Observer<FireCoach>() {

            @Override
            public void onChanged(FireCoach firecoac) {

                // String.concat throws NullPointerException on a null argument, so firstname,
                // lastname and nationality must be non-null when a coach arrives.
                String first = "First name: ".concat(firecoac.person.firstname);
                firsttextView.setText(first);

                String last = "Last name: ".concat(firecoac.person.lastname);
                lasttextView.setText(last);

                // age goes through String.valueOf, so a value such as 52 is shown as "Age: 52".
                String age = "Age: ".concat(String.valueOf(firecoac.person.age));
                agetextView.setText(age);

                String nath = "Nationality: ".concat(firecoac.person.nationality);
                nathtextView.setText(nath);

                //// career
                adapter.careers = firecoac.careers;
                // The careers list is assigned directly, so the full redraw from
                // notifyDataSetChanged is what makes the new rows appear.
                adapter.notifyDataSetChanged();

                //flag
                List<FireCountry> fcountries = coachViewModel.countriesLive.getValue();

                // The current value is read once per coach update, not observed, so the flag is
                // looked up only when the coach changes.
                for(FireCountry coun : fcountries) {

                    // The match is exact and case-sensitive, and the first match wins. If no
                    // country matches, the flag image is left as it was.
                    if(coun.country.countryName.equals(firecoac.person.nationality)) {

                        ImageLoader.load(requireActivity(), coun.country.countryFlag, flagview);

                        break;
                    }
                }



            }
        };

        // Bound to the view lifecycle owner, so the name fields and the adapter captured above are
        // never updated after the view is destroyed.
        teamViewModel.coachLive.observe(getViewLifecycleOwner(), teamcoachObserver);

    }
}
