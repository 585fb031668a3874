/*
 * Draws both teams' starting lineups on a pitch for the match held by the parent fragment's
 * FixtureViewModel. Each time its events LiveData emits, only the first MatchDetail is read. Each
 * player's "line:position" grid string fills a fresh 5x5 FixtureShirt grid per team. The grid is
 * then mapped onto a goalkeeper view plus four rows of five slot views, hiding unused slots by how
 * many players a line holds, and bindShirt writes name, number, colours and a click listener into
 * each chosen slot. Two native ad templates are loaded once when the view is created.
 */
package com.miravex.sat28tech.footballalmanac.UI.Fixture.tabs;

import app.sync.AppSettings;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.api.model.MatchDetail;
import app.manager.fixture.FixtureViewModel;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.card.MaterialCardView;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.MyApplication;
import com.miravex.sat28tech.footballalmanac.R;
import com.squareup.picasso.Picasso;

import androidx.core.content.res.ResourcesCompat;

import manager.player.ManagerPlayerViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Must be hosted as a child fragment, because onViewCreated takes its match data from the parent
 * fragment's ViewModel scope; onResume only reports the screen and sets the top label.
 */
public class FixtureFormationFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Taken from the parent fragment's ViewModelStore, so it is the same instance the parent and
     * its other children get; its events stream drives everything drawn here.
     */
    public FixtureViewModel fixtureViewModel;
    /**
     * Scoped to this fragment's own ViewModelStore, so it is not shared with the parent.
     */
    public ManagerPlayerViewModel formationViewModel;

    /**
     * One cell of the 5x5 lineup grid; defaults mean an empty cell with no custom colours.
     */
    public static class FixtureShirt {
        public String shirtName = "";
        public Integer shirtNumber = 0;
        /**
         * 0 marks an empty cell: the defensive check, the per-line count and bindShirt all test
         * for it.
         */
        public Integer playerId = 0;
        /**
         * Colour fields hold hex digits without a leading '#', which bindShirt adds; an empty
         * string in any of the three makes bindShirt keep the layout's own tint.
         */
        public String primaryColor = "";
        public String borderColor = "";
        public String numberColor = "";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_fixture_formation, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only appInstance is null-checked; MainActivity.instance must already be set when this
        // tab resumes.
        if (MainActivity.instance.appInstance != null) {
            MainActivity.instance.appInstance.logScreenView("FixtureFormation");
        }
        ((MyApplication) this.requireActivity().getApplication())
                .setTopLabel("formation");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent's scope gives this tab the same FixtureViewModel the parent fills;
        // getParentFragment must be non-null here.
        ViewModelProvider viewModelProvider = new ViewModelProvider(getParentFragment());
        fixtureViewModel = viewModelProvider.get(FixtureViewModel.class);
        viewModelProvider = new ViewModelProvider(this);
        formationViewModel = viewModelProvider.get(ManagerPlayerViewModel.class);

        // Rebuilds both grids from scratch on every emission, so cells from an earlier match
        // detail never carry over into the shirt model.
        Observer observer = new Observer() {
            @Override
            public void onChanged(Object o) {

                // Unchecked cast: events must carry a List of MatchDetail, and only element 0 is
                // read below.
                List<MatchDetail> models = (List<MatchDetail>) o;
                // Home and away headers include the same card layout, so the same child ids are
                // looked up inside each include.
                View viewHome = requireView().findViewById(R.id.include_header_home);
                View viewAway = requireView().findViewById(R.id.include_header_away);

                TextView textViewHome = viewHome.findViewById(R.id.textView_lineuphcard_teamname);
                TextView textViewFormationHome = viewHome.findViewById(R.id.textView_lineuphcard_formation);
                ImageView imageViewLogoHome = viewHome.findViewById(R.id.imageView_lineuphcard_teamlogo);
                MaterialCardView materialCardViewLineupHomeHeader =
                        viewHome.findViewById(R.id.cardView_lineuphcard);
                TextView textViewAway = viewAway.findViewById(R.id.textView_lineuphcard_teamname);
                TextView textViewFormationAway =
                        viewAway.findViewById(R.id.textView_lineuphcard_formation);
                ImageView imageViewLogoAway =
                        viewAway.findViewById(R.id.imageView_lineuphcard_teamlogo);
                MaterialCardView materialCardViewLineupAwayHeader =
                        viewAway.findViewById(R.id.cardView_lineuphcard);

                // Header backgrounds are reapplied on each emission: amber for home, deep purple
                // for away.
                int colorHome = ResourcesCompat.getColor(requireActivity().getResources(), R.color.amber_600, null);
                viewHome.setBackgroundColor(colorHome);
                int colorAway = ResourcesCompat.getColor(requireActivity().getResources(), R.color.deep_purple_200, null);
                viewAway.setBackgroundColor(colorAway);

                // Indexed [line-1][position-1] from a player's grid string; index 0,0 is the
                // goalkeeper and row 4 is the fifth line, which only some formations use.
                ArrayList<ArrayList<FixtureShirt>> shirtsHome = new ArrayList<ArrayList<FixtureShirt>>();
                for (int line = 0; line < 5; line++) {
                    ArrayList<FixtureShirt> shirts = new ArrayList<>();
                    for (int position = 0; position < 5; position++) {
                        shirts.add(new FixtureShirt());
                    }
                    shirtsHome.add(shirts);
                }


                ArrayList<ArrayList<FixtureShirt>> shirtsAway = new ArrayList<>();
                for (int line = 0; line < 5; line++) {
                    ArrayList<FixtureShirt> shirts = new ArrayList<>();
                    for (int position = 0; position < 5; position++) {
                        shirts.add(new FixtureShirt());
                    }
                    shirtsAway.add(shirts);
                }


                // With an empty list both grids stay empty, so below the fifth line counts as
                // empty, Line_3 rows are hidden and no shirt is bound.
                if (models.size() > 0) {

                    MatchDetail model = models.get(0);

                    // The home header and lineup are only touched when a formation string is
                    // present; otherwise the home side keeps its previous content.
                    if(model.home != null && model.home.formation != null) {

                        textViewHome.setText(model.home.name);
                        String formation = model.home.formation != null ? model.home.formation : "";
                        // Appends the coach in parentheses when known, e.g. "4-3-3" becomes "4-3-3
                        // (coach name)".
                        formation = model.home.coach != null && model.home.coach.name != null ? formation + " (" + model.home.coach.name + ")" : formation;
                        textViewFormationHome.setText(formation);

                        String logo = model.home.logo;
                        // Logo loading is gated by a remote config flag; when it is off the image
                        // view is left as it is.
                        boolean showLogos = AppSettings.getInstance().fireConfigs.showLogoTeams;
                        if (showLogos) {
                            Picasso.get().load(logo).into(imageViewLogoHome, null);
                        }

                        // This placeholder text shows only when the home lineup is missing and is
                        // hidden as soon as one arrives; the away side has no such placeholder.
                        TextView textViewSpieguen = getView().findViewById(R.id.textView_formation_spiegun);

                        if (model.homeLineup != null) {

                            textViewSpieguen.setVisibility(View.GONE);


                            if (model.homeLineup.startXI != null) {

                                View viewLine1Home = requireView().findViewById(R.id.Line_1_Home);
                                View viewLine2Home = requireView().findViewById(R.id.Line_2_Home);
                                View viewLine3Home = requireView().findViewById(R.id.Line_3_Home);
                                View viewLine4Home = requireView().findViewById(R.id.Line_4_Home);
                                View viewGoalkeeperHome = requireView().findViewById(R.id.goalkeeperHome);

                                // The four row containers and the goalkeeper are made visible only
                                // when a starting eleven exists; single slots inside rows are
                                // shown or hidden later by the per-line count.
                                viewLine1Home.setVisibility(View.VISIBLE);
                                viewLine2Home.setVisibility(View.VISIBLE);
                                viewLine3Home.setVisibility(View.VISIBLE);
                                viewLine4Home.setVisibility(View.VISIBLE);
                                viewGoalkeeperHome.setVisibility(View.VISIBLE);

                                for (MatchDetail.LineupPlayer startXIPlayer : model.homeLineup.startXI) {

                                    if (startXIPlayer.grid != null && startXIPlayer.grid.length() == 3) {


                                        int line = Integer.parseInt(startXIPlayer.grid.substring(0, 1)) - 1;
                                        int position = Integer.parseInt(startXIPlayer.grid.substring(2, 3)) - 1;

                                        shirtsHome.get(line).get(position).shirtName = startXIPlayer.name;
                                        shirtsHome.get(line).get(position).shirtNumber = startXIPlayer.number;

                                        shirtsHome.get(line).get(position).playerId = startXIPlayer.id;


                                        // Only grid "1:1" gets goalkeeper colours; every other
                                        // cell uses the outfield colours.
                                        if (startXIPlayer.grid.equals("1:1")) {

                                            if (model.home.goalkeeperColors != null) {
                                                shirtsHome.get(line).get(position).primaryColor = model.home.goalkeeperColors.primary;
                                                shirtsHome.get(line).get(position).borderColor = model.home.goalkeeperColors.border;
                                                shirtsHome.get(line).get(position).numberColor = model.home.goalkeeperColors.number;
                                            }
                                        } else {
                                            // The continue skips only the colours: name, number
                                            // and id are already stored, so the shirt is still
                                            // bound but left untinted.
                                            if (model.home.playerColors == null) continue;
                                            shirtsHome.get(line).get(position).primaryColor = model.home.playerColors.primary;
                                            shirtsHome.get(line).get(position).borderColor = model.home.playerColors.border;
                                            shirtsHome.get(line).get(position).numberColor = model.home.playerColors.number;

                                        }

                                    }
                                }

                            }
                        }
                        else {
                            textViewSpieguen.setVisibility(View.VISIBLE);
                        }
                    }


                    // Mirrors the home block, but the row containers are shown only when both the
                    // lineup and its starting eleven are non-null.
                    if(model.away != null && model.away.formation != null) {

                        textViewAway.setText(model.away.name);
                        String formation = model.away.formation;
                        formation = model.away.coach != null && model.away.coach.name != null ? formation + " (" + model.away.coach.name + ")" : formation;
                        textViewFormationAway.setText(formation);

                        String logo = model.away.logo;
                        boolean showLogos = AppSettings.getInstance().fireConfigs.showLogoTeams;
                        if (showLogos) {
                            Picasso.get().load(logo).into(imageViewLogoAway, null);
                        }

                        if (model.awayLineup != null && model.awayLineup.startXI != null) {

                            View viewLine1Away = requireView().findViewById(R.id.Line_1_Away);
                            View viewLine2Away = requireView().findViewById(R.id.Line_2_Away);
                            View viewLine3Away = requireView().findViewById(R.id.Line_3_Away);
                            View viewLine4Away = requireView().findViewById(R.id.Line_4_Away);
                            View viewGoalkeeperAway = requireView().findViewById(R.id.goalkeeperAway);

                            viewLine1Away.setVisibility(View.VISIBLE);
                            viewLine2Away.setVisibility(View.VISIBLE);
                            viewLine3Away.setVisibility(View.VISIBLE);
                            viewLine4Away.setVisibility(View.VISIBLE);
                            viewGoalkeeperAway.setVisibility(View.VISIBLE);

                            for (MatchDetail.LineupPlayer startXIPlayer : model.awayLineup.startXI) {

                                if (startXIPlayer.grid != null && startXIPlayer.grid.length() == 3) {


                                    int line = Integer.parseInt(startXIPlayer.grid.substring(0, 1)) - 1;
                                    int position = Integer.parseInt(startXIPlayer.grid.substring(2, 3)) - 1;

                                    shirtsAway.get(line).get(position).shirtName = startXIPlayer.name;
                                    shirtsAway.get(line).get(position).shirtNumber = startXIPlayer.number;

                                    shirtsAway.get(line).get(position).playerId = startXIPlayer.id;


                                    if (startXIPlayer.grid.equals("1:1")) {

                                        if (model.away.goalkeeperColors != null) {
                                            shirtsAway.get(line).get(position).primaryColor = model.away.goalkeeperColors.primary;
                                            shirtsAway.get(line).get(position).borderColor = model.away.goalkeeperColors.border;
                                            shirtsAway.get(line).get(position).numberColor = model.away.goalkeeperColors.number;
                                        }
                                    } else {
                                        if (model.away.playerColors == null) continue;
                                        shirtsAway.get(line).get(position).primaryColor = model.away.playerColors.primary;
                                        shirtsAway.get(line).get(position).borderColor = model.away.playerColors.border;
                                        shirtsAway.get(line).get(position).numberColor = model.away.playerColors.number;

                                    }

                                }
                            }

                        }
                    }

                }


                //Go through the whole grid to show the shirts
                View goalkeeperHome = requireView().findViewById(R.id.goalkeeperHome);
                // UI row r holds slot views whose ids are named included_position_Home_ plus line
                // r+1 and position 1 to 5, resolved by name; getIdentifier returns 0 for a missing
                // name, so the layout must define all twenty.
                ArrayList<ArrayList<View>> shirtUiHome = new ArrayList<ArrayList<View>>();
                for (int line = 1; line <= 4; line++) {
                    ArrayList<View> shirtHomeUi = new ArrayList<View>();
                    for (int position = 1; position <= 5; position++) {

                        String string_identifier = "included_position_Home_" + line + position;
                        final int id_identifier = FixtureFormationFragment.this.getResources().getIdentifier(string_identifier, "id", requireActivity().getPackageName());

                        shirtHomeUi.add(requireView().findViewById(id_identifier));
                    }
                    shirtUiHome.add(shirtHomeUi);
                }


                View goalkeeperAway = requireView().findViewById(R.id.goalkeeperAway);
                ArrayList<ArrayList<View>> shirtUiAway = new ArrayList<ArrayList<View>>();
                for (int line = 1; line <= 4; line++) {
                    ArrayList<View> shirtAwayUi = new ArrayList<View>();
                    for (int position = 1; position <= 5; position++) {

                        String string_identifier = "included_position_Away_" + line + position;
                        final int id_identifier = FixtureFormationFragment.this.getResources().getIdentifier(string_identifier, "id", requireActivity().getPackageName());

                        shirtAwayUi.add(requireView().findViewById(id_identifier));
                    }
                    shirtUiAway.add(shirtAwayUi);
                }


                boolean isDefensiv = false;
                if (shirtsHome.get(4).get(0).playerId == 0) {
                    isDefensiv = true;
                    requireView().findViewById(R.id.Line_3_Home).setVisibility(View.GONE);
                }

                for (int line = 0; line < 5; line++) {

                    // Counts consecutive filled positions from the first one and stops at the
                    // first gap, giving 0 to 5; this count decides which slots show and where
                    // bindShirt puts each player.
                    int countSpaltenHome = 0;
                    if (shirtsHome.get(line) != null && shirtsHome.get(line).get(0) != null
                            && shirtsHome.get(line).get(0).playerId != null) {
                        if (shirtsHome.get(line).get(0).playerId > 0) {
                            countSpaltenHome++;
                            if (shirtsHome.get(line).get(1).playerId > 0) {
                                countSpaltenHome++;
                                if (shirtsHome.get(line).get(2).playerId > 0) {
                                    countSpaltenHome++;
                                    if (shirtsHome.get(line).get(3).playerId > 0) {
                                        countSpaltenHome++;
                                        if (shirtsHome.get(line).get(4).playerId > 0) {
                                            countSpaltenHome++;
                                        }
                                    }
                                }
                            }
                        }
                    }


                    if (line > 0 && countSpaltenHome > 0) {

                        int lineIndex = line - 1;
                        if(line == 3 && isDefensiv) lineIndex = 3;

                        try {

                            // All five slots are reset to visible first, so a count of 5 keeps
                            // them all and the cases below only hide slots.
                            shirtUiHome.get(lineIndex).get(0).setVisibility(View.VISIBLE);
                            shirtUiHome.get(lineIndex).get(1).setVisibility(View.VISIBLE);
                            shirtUiHome.get(lineIndex).get(2).setVisibility(View.VISIBLE);
                            shirtUiHome.get(lineIndex).get(3).setVisibility(View.VISIBLE);
                            shirtUiHome.get(lineIndex).get(4).setVisibility(View.VISIBLE);


                            // Slots left visible per count: 1 keeps slot 4; 2 keeps slots 1 and 2;
                            // 3 keeps slots 0, 3, 4; 4 keeps slots 0 to 3; bindShirt uses the same
                            // mapping.
                            if (countSpaltenHome == 1) {

                                shirtUiHome.get(lineIndex).get(0).setVisibility(View.INVISIBLE);
                                shirtUiHome.get(lineIndex).get(1).setVisibility(View.INVISIBLE);
                                shirtUiHome.get(lineIndex).get(2).setVisibility(View.INVISIBLE);
                                shirtUiHome.get(lineIndex).get(3).setVisibility(View.INVISIBLE);
                            }

                            if (countSpaltenHome == 2) {

                                shirtUiHome.get(lineIndex).get(0).setVisibility(View.INVISIBLE);
                                shirtUiHome.get(lineIndex).get(3).setVisibility(View.INVISIBLE);
                                shirtUiHome.get(lineIndex).get(4).setVisibility(View.INVISIBLE);
                            }

                            if (countSpaltenHome == 3) {
                                shirtUiHome.get(lineIndex).get(1).setVisibility(View.INVISIBLE);
                                shirtUiHome.get(lineIndex).get(2).setVisibility(View.INVISIBLE);
                            }


                            if (countSpaltenHome == 4) {
                                shirtUiHome.get(lineIndex).get(4).setVisibility(View.INVISIBLE);
                            }

                        } catch (Exception e) {
                            // The exception is only printed, and the loop goes on to bind this
                            // line's shirts.
                            e.printStackTrace();
                        }

                    }


                    // All five positions are passed; bindShirt skips empty cells and picks the
                    // visible slot for each player.
                    for (int position = 0; position < 5; position++) {
                        bindShirt(FixtureFormationFragment.this, shirtsHome, goalkeeperHome, shirtUiHome, line, position, isDefensiv, countSpaltenHome);
                    }
                }


                // Recomputed from the away grid alone, so the home result does not affect which
                // away row is hidden.
                isDefensiv = false;
                if (shirtsAway.get(4).get(0).playerId == 0) {
                    isDefensiv = true;
                    requireView().findViewById(R.id.Line_3_Away).setVisibility(View.GONE);
                }


                for (int line = 0; line < 5; line++) {

                    int countSpaltenAway = 0;
                    // Same consecutive count as for home, without the null guards; the grid built
                    // above has no null cells.
                    if (shirtsAway.get(line).get(0).playerId > 0) {
                        countSpaltenAway++;
                        if (shirtsAway.get(line).get(1).playerId > 0) {
                            countSpaltenAway++;
                            if (shirtsAway.get(line).get(2).playerId > 0) {
                                countSpaltenAway++;
                                if (shirtsAway.get(line).get(3).playerId > 0) {
                                    countSpaltenAway++;
                                    if (shirtsAway.get(line).get(4).playerId > 0) {
                                        countSpaltenAway++;
                                    }
                                }
                            }
                        }
                    }

                    // Same row and slot visibility rules as for home; here the calls are not
                    // inside a try block.
                    if (line > 0 && countSpaltenAway > 0) {

                        int lineIndex = line - 1;
                        if(line == 3 && isDefensiv) lineIndex = 3;

                        shirtUiAway.get(lineIndex).get(0).setVisibility(View.VISIBLE);
                        shirtUiAway.get(lineIndex).get(1).setVisibility(View.VISIBLE);
                        shirtUiAway.get(lineIndex).get(2).setVisibility(View.VISIBLE);
                        shirtUiAway.get(lineIndex).get(3).setVisibility(View.VISIBLE);
                        shirtUiAway.get(lineIndex).get(4).setVisibility(View.VISIBLE);


                        if (countSpaltenAway == 1) {

                            shirtUiAway.get(lineIndex).get(0).setVisibility(View.INVISIBLE);
                            shirtUiAway.get(lineIndex).get(1).setVisibility(View.INVISIBLE);
                            shirtUiAway.get(lineIndex).get(2).setVisibility(View.INVISIBLE);
                            shirtUiAway.get(lineIndex).get(3).setVisibility(View.INVISIBLE);
                        }

                        if (countSpaltenAway == 2) {

                            shirtUiAway.get(lineIndex).get(0).setVisibility(View.INVISIBLE);
                            shirtUiAway.get(lineIndex).get(3).setVisibility(View.INVISIBLE);
                            shirtUiAway.get(lineIndex).get(4).setVisibility(View.INVISIBLE);
                        }

                        if (countSpaltenAway == 3) {

                            shirtUiAway.get(lineIndex).get(1).setVisibility(View.INVISIBLE);
                            shirtUiAway.get(lineIndex).get(2).setVisibility(View.INVISIBLE);
                        }


                        if (countSpaltenAway == 4) {

                            shirtUiAway.get(lineIndex).get(4).setVisibility(View.INVISIBLE);
                        }

                    }



                    for (int position = 0; position < 5; position++) {
                        bindShirt(FixtureFormationFragment.this, shirtsAway, goalkeeperAway, shirtUiAway, line, position, isDefensiv, countSpaltenAway);
                    }
                }

            }


        };

        // Bound to the view lifecycle, so callbacks stop once the view is destroyed, which the
        // requireView calls inside onChanged rely on; LiveData also redelivers its latest value
        // when a new view starts observing.
        fixtureViewModel.events.observe(this.getViewLifecycleOwner(), observer);

        TemplateView templateViewFormationHome = this.requireView().findViewById(R.id.nativeTemplate_formation_home);
        // The second argument picks the ad slot; when loadNativeAd reports false the template is
        // removed from layout.
        boolean isAdLoadedHome = ((MainActivity) this.getActivity()).loadNativeAd(templateViewFormationHome, 1);
        if(!isAdLoadedHome){
            templateViewFormationHome.setVisibility(View.GONE);
        }
        else{
            templateViewFormationHome.setVisibility(View.VISIBLE);
        }

        TemplateView templateViewFormationAway = this.requireView().findViewById(R.id.nativeTemplate_formation_away);
        boolean isAdLoadedAway = ((MainActivity) this.getActivity()).loadNativeAd(templateViewFormationAway, 2);
        if(!isAdLoadedAway){
            templateViewFormationAway.setVisibility(View.GONE);
        }
        else{
            templateViewFormationAway.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds one grid cell (i is the line index, j the position index); defensiv and countShirts
     * must be the same values used to set that line's slot visibility, or the player lands on a
     * hidden slot.
     */
    public static void bindShirt(FixtureFormationFragment fragment, List<ArrayList<FixtureShirt>> shirts, View goalkeeper, List<ArrayList<View>> shirtUi, int i, int j, boolean defensiv, int countShirts) {


        // Empty cells bind nothing, so their slot view keeps whatever it showed before.
        if(shirts.get(i).get(j).playerId == 0)
            return;

        // Players of a partly filled line are placed on the slots left visible for that count
        View viewCurrent = i == 0 && j == 0 ? goalkeeper : shirtUi.get(defensiv && i-1 == 2 ? 3 : i-1).get(countShirts == 1 ? 4 : countShirts == 2 ? j + 1 : countShirts == 3 && j == 1 ? 4 : countShirts == 3 && j == 2 ? 3 : j);

        // viewCurrent is the goalkeeper view for cell 0,0, else UI row i-1, or row 3 for i of 3
        // when defensive. Example: a line with three players fills slots 0, 4, 3 for j of 0, 1, 2;
        // with two players j of 0 and 1 go to slots 1 and 2.
        TextView textViewShirtName = viewCurrent.findViewById(R.id.textView_shirtName);
        TextView textViewShirtNumber = viewCurrent.findViewById(R.id.textView_shirtNumber);
        ImageView imageViewShirtIconBack = viewCurrent.findViewById(R.id.imageView_shirtBack);
        ImageView imageViewShirtIconFront = viewCurrent.findViewById(R.id.imageView_shirtFront);
        textViewShirtName.setText(shirts.get(i).get(j).shirtName);
        // The number is an Integer, so String.valueOf shows it as plain text.
        textViewShirtNumber.setText(String.valueOf(shirts.get(i).get(j).shirtNumber));

        // The listener gets the whole grid and this cell's coordinates; it is set before the
        // colour check, so untinted shirts stay clickable.
        viewCurrent.setOnClickListener(new FormationCellClickListener(fragment, shirts, i, j));

        // If any one colour is missing, all tinting is skipped, and the shirt icons and number
        // keep the layout's default colours.
        if (shirts.get(i).get(j).borderColor.isEmpty()
                || shirts.get(i).get(j).primaryColor.isEmpty()
                || shirts.get(i).get(j).numberColor.isEmpty()) {
            return;
        }

        // The '#' prefix lets Color.parseColor read the stored hex; it needs 6 or 8 hex digits or
        // it throws IllegalArgumentException.
        String hexColorBorder =  "#"  + shirts.get(i).get(j).borderColor;
        String hexColorPrimary =  "#"  + shirts.get(i).get(j).primaryColor;
        String hexColorShirtNumber = "#"  + shirts.get(i).get(j).numberColor;

        // Create ColorStateList for the shirt back
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_enabled}, // enabled
        };
        // Each list has a single entry keyed on the enabled state: the back icon is tinted with
        // the border colour and the front with the primary colour.
        int[] colors2 = new int[] {
                Color.parseColor(hexColorBorder),
        };
        int[] colorsWhite = new int[] {
                Color.parseColor(hexColorPrimary),
        };
        ColorStateList myList2 = new ColorStateList(states, colors2);
        ColorStateList myListColors = new ColorStateList(states, colorsWhite);
        // Apply ColorStateList to the shirt back
        imageViewShirtIconBack.setImageTintList(myList2);
        // Apply ColorStateList to the shirt front
        imageViewShirtIconFront.setImageTintList(myListColors);
        //Apply to textView_shirtNumber
        textViewShirtNumber.setTextColor(Color.parseColor(hexColorShirtNumber));
    }
}
