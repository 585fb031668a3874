/*
 * Picks up to three fixtures to highlight for the selected round whenever the fixtures LiveData
 * changes, and hands them to the round adapter. Which fixtures it picks depends on two name lists,
 * roundNames and seasonNames, that StandingsObserver fills on the fragment before it registers
 * this observer. The owning StandingsObserver also supplies the rank that decides whether a league
 * with no next round shows its fixtures at all. Once the adapter is updated, it hides the round
 * progress bar and logs a summary of the league and season.
 */
package com.miravex.sat28tech.footballalmanac.UI.Round.tabs;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireFixture;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;

import java.util.ArrayList;
import java.util.List;

public class RoundFixturesObserver implements Observer {

    /**
     * Owning StandingsObserver; through holder.host it reaches the fragment, view model and
     * adapter, and its rank is read in the league branch below.
     */
    public final StandingsObserver holder;

    public RoundFixturesObserver(StandingsObserver h_) {

        holder = h_;
    }

    @Override
    public void onChanged(Object object) {

        // An empty list skips everything below, so the highlight block stays in its current
        // visibility, the adapter keeps its old fixtures and the progress bar is not hidden.
        List<FireFixture> high3Fixtures = (List<FireFixture>) object;

        if(high3Fixtures.size() > 0) {

            ((ConstraintLayout) holder.host.fragment.requireView().findViewById(R.id.constraint_high)).setVisibility(View.VISIBLE);

            // filter
            List<FireFixture> recentFixtures = new ArrayList<>();

            // With four or fewer fixtures no name matching happens: the last two are taken, in
            // list order, or only the last one when the list has a single entry; for 3 fixtures
            // that is indices 1 and 2.
            if(high3Fixtures.size() <= 4) {

                if(high3Fixtures.size() >= 2) {

                    recentFixtures.add(high3Fixtures.get(high3Fixtures.size() - 2));
                }
                recentFixtures.add(high3Fixtures.get(high3Fixtures.size() - 1));
            }
            else {

                // Every pattern below reads roundNames indices 0 to 4, so the name passes run only
                // when five names exist; otherwise control falls straight to the fill-up step,
                // which takes the first three fixtures.
                if(holder.host.fragment.roundNames.size() >= 5) {

                    for(FireFixture fixture: high3Fixtures) {

                        // Pass one keeps fixtures where both teams are among roundNames; each name
                        // is an alternative of a regex that must match the whole team name, and
                        // this pass has no cap, so it can return more than three fixtures.
                        if(fixture.homeName.matches(holder.host.fragment.roundNames.get(0) + "|" +
                                holder.host.fragment.roundNames.get(1) + "|" +
                                holder.host.fragment.roundNames.get(2) + "|" +
                                holder.host.fragment.roundNames.get(3) + "|" +
                                holder.host.fragment.roundNames.get(4)) &&
                                fixture.awayName.matches(holder.host.fragment.roundNames.get(0) + "|" +
                                        holder.host.fragment.roundNames.get(1) + "|" +
                                        holder.host.fragment.roundNames.get(2) + "|" +
                                        holder.host.fragment.roundNames.get(3) + "|" +
                                        holder.host.fragment.roundNames.get(4)))
                            recentFixtures.add(fixture);
                    }
                    // Pass two allows a roundNames home side against a seasonNames away side,
                    // stopping at three; it reads seasonNames indices 0 to 4, so it expects that
                    // list to hold five names as well.
                    if(recentFixtures.size() < 3) {

                        for (FireFixture fixture : high3Fixtures) {

                            if (fixture.homeName.matches(holder.host.fragment.roundNames.get(0) + "|" +
                                    holder.host.fragment.roundNames.get(1) + "|" +
                                    holder.host.fragment.roundNames.get(2) + "|" +
                                    holder.host.fragment.roundNames.get(3) + "|" +
                                    holder.host.fragment.roundNames.get(4)) &&
                                    fixture.awayName.matches(holder.host.fragment.seasonNames.get(0) + "|" +
                                            holder.host.fragment.seasonNames.get(1) + "|" +
                                            holder.host.fragment.seasonNames.get(2) + "|" +
                                            holder.host.fragment.seasonNames.get(3) + "|" +
                                            holder.host.fragment.seasonNames.get(4)) && recentFixtures.size() < 3
                                    && !recentFixtures.contains(fixture))
                                recentFixtures.add(fixture);
                        }
                    }
                    // Pass three is the mirror of pass two, with a seasonNames side at home and a
                    // roundNames side away, still capped at three and skipping fixtures already
                    // chosen.
                    if(recentFixtures.size() < 3) {

                        for (FireFixture fixture : high3Fixtures) {

                            if (fixture.homeName.matches(holder.host.fragment.seasonNames.get(0) + "|" +
                                    holder.host.fragment.seasonNames.get(1) + "|" +
                                    holder.host.fragment.seasonNames.get(2) + "|" +
                                    holder.host.fragment.seasonNames.get(3) + "|" +
                                    holder.host.fragment.seasonNames.get(4)) &&
                                    fixture.awayName.matches(holder.host.fragment.roundNames.get(0) + "|" +
                                            holder.host.fragment.roundNames.get(1) + "|" +
                                            holder.host.fragment.roundNames.get(2) + "|" +
                                            holder.host.fragment.roundNames.get(3) + "|" +
                                            holder.host.fragment.roundNames.get(4)) && recentFixtures.size() < 3
                                    && !recentFixtures.contains(fixture))
                                recentFixtures.add(fixture);
                        }
                    }
                    // Pass four relaxes the rule to one roundNames team on either side; e.g. with
                    // six fixtures where pass one finds A and passes two and three find nothing,
                    // this pass adds the next two such fixtures, B and C, reaching three.
                    if(recentFixtures.size() < 3) {

                        for (FireFixture fixture : high3Fixtures) {

                            if ((fixture.homeName.matches(holder.host.fragment.roundNames.get(0) + "|" +
                                    holder.host.fragment.roundNames.get(1) + "|" +
                                    holder.host.fragment.roundNames.get(2) + "|" +
                                    holder.host.fragment.roundNames.get(3) + "|" +
                                    holder.host.fragment.roundNames.get(4)) ||
                                    fixture.awayName.matches(holder.host.fragment.roundNames.get(0) + "|" +
                                    holder.host.fragment.roundNames.get(1) + "|" +
                                    holder.host.fragment.roundNames.get(2) + "|" +
                                    holder.host.fragment.roundNames.get(3) + "|" +
                                    holder.host.fragment.roundNames.get(4))) && recentFixtures.size() < 3) {

                                // Duplicates are detected by comparing idFixture values instead of
                                // list equality, so a fixture already chosen by an earlier pass is
                                // not added twice.
                                boolean isOk = true;
                                for(FireFixture f: recentFixtures) {

                                    if(f.idFixture == fixture.idFixture) {

                                        isOk = false;
                                        break;
                                    }
                                }
                                if(isOk)
                                    recentFixtures.add(fixture);
                            }
                        }
                    }
                }
                // Fill-up step: if fewer than three were chosen, the remaining slots take fixtures
                // in list order that are not already present, so a list of more than four always
                // ends with at least three entries.
                if(recentFixtures.size() < 3) {

                    for (FireFixture fixture : high3Fixtures) {

                        if(recentFixtures.size() < 3) {

                            boolean isOk = true;
                            for (FireFixture f : recentFixtures) {

                                if (f.idFixture == fixture.idFixture) {

                                    isOk = false;
                                    break;
                                }
                            }
                            if (isOk)
                                recentFixtures.add(fixture);
                        }
                    }
                }
            }
            // end filter
            if(holder.host.fragment.viewModel.selectedLeague.leagueType.equalsIgnoreCase("Cup"))
                holder.host.adapter.updateFixtures(recentFixtures, "");
            else {

                // In a league whose next round name is "-", fixtures are shown only while the rank
                // is at most the live season plus one; e.g. season 5 with rank 7 gives 7 > 6 and
                // clears the list, while rank 6 shows the fixtures.
                if (holder.host.fragment.nextRoundName.equals("-")) {

                    if (holder.rank > holder.host.fragment.viewModel.seasonLive.getValue() + 1) {

                        // Here the adapter's own list is emptied and a full refresh requested,
                        // instead of passing an empty list through updateFixtures.
                        holder.host.adapter.fixtures.clear();
                        holder.host.adapter.notifyDataSetChanged();
                    } else
                        holder.host.adapter.updateFixtures(recentFixtures, "");
                } else
                    holder.host.adapter.updateFixtures(recentFixtures, "");
            }
            (holder.host.fragment.getParentFragment().requireView().findViewById(R.id.progressBar_Round)).setVisibility(View.GONE);

            // track
            String content = holder.host.fragment.viewModel.selectedLeague.leagueName + " (" + holder.host.fragment.viewModel.selectedLeague.leagueId + ")"
                    + "/" + holder.host.fragment.viewModel.seasonLive.getValue();

            // The summary is logged only when the app instance exists; for league "X" with id 12
            // and season 5 the content is "X (12)/5".
            if(MainActivity.instance.appInstance != null)
                MainActivity.instance.appInstance.logSummary("RoundDett", content);
        }
    }
}
