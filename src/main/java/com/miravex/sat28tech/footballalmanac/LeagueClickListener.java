/*
 * On click, builds a StandingsViewModel.LeagueConfig for every configured league id that matches a
 * non-cup FireLeague in the given list and passes a short id filter. It sorts the configs with
 * TableEntryComparator and hands them to the view model's elaborateLeague, starting at index 0.
 * Each config carries a region derived from the country code, a priority tier with a rank and
 * update flags, and a season range widened by the league's covered history.
 */
package com.miravex.sat28tech.footballalmanac;

import app.sync.AppSettings;
import app.sync.StandingsViewModel;
import app.sync.TableEntryComparator;

import android.view.View;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireLeague;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LeagueClickListener implements View.OnClickListener {

    public final AutomataFragment.LeaguesListener owner;
    /**
     * Raw list whose elements are cast to FireLeague in onClick; any other element type fails
     * there with ClassCastException.
     */
    public final List leagues;


    public LeagueClickListener(AutomataFragment.LeaguesListener owner, List leagues) {
        this.owner = owner;
        this.leagues = leagues;
    }
    @Override
    public void onClick(View v) {

        StandingsViewModel standingsViewModel = owner.fragment.standingsViewModel;
        List<StandingsViewModel.LeagueConfig> leaguesToConfig = new ArrayList<>();
        // Every pair of configured id and FireLeague is tested, so an id or a league that appears
        // twice produces duplicate configs.
        for (Integer leagueId : AppSettings.getInstance().getLeagueIds()) {
            for (FireLeague fireLeague : (List<FireLeague>)leagues) {
                // Keeps only the six listed ids, and only when the league entry has the same id.
                // Any league whose type contains "cup", in any letter case, is skipped.
                if (((leagueId == 39) || (leagueId == 135) || (leagueId == 140) || (leagueId == 78) || (leagueId == 94) || (leagueId == 61))  && (fireLeague.leagueId == leagueId) && !(fireLeague.leagueType.toLowerCase(Locale.ROOT).contains("cup"))) {
                    int priority;
                    boolean doUpdateTeams = false;
                    boolean doUpdateCup = false;
                    boolean lowerTier = false;
                    int topRank = 0;
                    // Starting values for the season range are the view model's current season as
                    // the earliest and 2010 as the latest, so the history loop can only push them
                    // outward.
                    int seasonFirst = standingsViewModel.season;
                    int seasonLast = 2010;
                    // String.matches requires the whole code to equal one of the alternatives.
                    // Example: a WW league with id 6 gives Africa, a WW league with id 480 gives
                    // World, and a non-WW code outside the list gives Europe.
                    String region = (fireLeague.countryAlpha2Code.matches("AR|BR|CL|CO|MX|PE|US"))?"America":((fireLeague.countryAlpha2Code.equalsIgnoreCase("WW"))? (((leagueId == 1) || (leagueId == 29) || (leagueId == 30) || (leagueId == 31) || (leagueId == 32) || (leagueId == 33) || (leagueId == 34) || (leagueId == 480))? "World": ((leagueId == 6)? "Africa" : ((leagueId == 9)? "America": "Europe"))): "Europe");

                    // Priorities 1 and 2 update teams and cups, with top ranks 5 and 3. Priorities
                    // 3 and 4 update teams only and are marked lower tier, with top ranks 2 and 1.
                    // Any other id gets priority 99 with no updates and top rank 0.
                    if ((leagueId == 39) || (leagueId == 135) || (leagueId == 140) || (leagueId == 78) || (leagueId == 94) || (leagueId == 61)) {
                        priority = 1;
                        topRank = 5;
                        doUpdateTeams = true;
                        doUpdateCup=true;
                    } else if ((leagueId == 144) || (leagueId == 119) || (leagueId == 88) || (leagueId == 128) || (leagueId == 71) || (leagueId == 235)) {
                        priority = 2;
                        topRank = 3;
                        doUpdateTeams = true;
                        doUpdateCup=true;
                    } else if ((leagueId == 218) || (leagueId == 179) || (leagueId == 210) || (leagueId == 113) || (leagueId == 203) || (leagueId == 103) || (leagueId == 265) || (leagueId == 239) || (leagueId == 262) || (leagueId == 207)) {
                        priority = 3;
                        topRank = 2;
                        doUpdateTeams = true;
                        lowerTier = true;
                    } else if ((leagueId == 244) || (leagueId == 311) || (leagueId == 172) || (leagueId == 106) || (leagueId == 271) || (leagueId == 197) || (leagueId == 373) || (leagueId == 333)) {
                        priority = 4;
                        topRank = 1;
                        doUpdateTeams = true;
                        lowerTier = true;
                    } else {
                        priority = 99;
                    }

                    // Only seasons flagged with minimum coverage widen the range. Example: a
                    // current season of 2023 with covered seasons 2015 and 2024 gives a range of
                    // 2015 to 2024. If no covered season is later than 2010, the latest season
                    // stays 2010.
                    if (fireLeague.seasonsHystory != null) {
                        for (FireLeague.season season : fireLeague.seasonsHystory) {
                            if (season.seasonYear < seasonFirst && season.minimumCoverage) {
                                seasonFirst = season.seasonYear;
                            }
                            if (season.seasonYear > seasonLast && season.minimumCoverage) {
                                seasonLast = season.seasonYear;
                            }
                        }
                    }

                    // 2016 and 2021 are passed as fixed arguments, next to the computed season
                    // range and tier data.
                    leaguesToConfig.add(new StandingsViewModel.LeagueConfig(fireLeague.countryAlpha2Code, fireLeague.countryName, fireLeague.countryFlag, region, leagueId, fireLeague.leagueType, fireLeague.leagueName, fireLeague.leagueLogo, seasonFirst, seasonLast, priority, doUpdateTeams, topRank, 2016, 2021, doUpdateCup, lowerTier));
                }
            }
        }

        // The order comes from a TableEntryComparator built from the same view model, so index 0
        // holds whichever config it ranks first.
        Collections.sort(leaguesToConfig, new TableEntryComparator(standingsViewModel));

        for (StandingsViewModel.LeagueConfig leagueToConfig : leaguesToConfig) {
            Integer league_id = leagueToConfig.leagueId;
        }
        int leagueNumber = leaguesToConfig.size();
        // Processing starts from the first league after sorting. If no league matched, nothing
        // is processed.
        if (leagueNumber == 0) {
            return;
        }
        // The first config's season range is passed separately, together with the total number of
        // configs.
        standingsViewModel.elaborateLeague(leaguesToConfig, 0, leaguesToConfig.get(0).seasonFirst, leaguesToConfig.get(0).seasonLast, leagueNumber);
    }
}
