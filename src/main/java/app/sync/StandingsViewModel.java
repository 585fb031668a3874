/*
 * Holds the standings data the UI observes and the logic that merges one league's standings into
 * it. updateStandings takes a batch for one league, finds or creates that league's summary, and
 * records rank-1 entries. For teams inside the league's rank and round limits it tracks each
 * team's best and worst rank, and optionally also in the two cross-league lists. elaborateLeague
 * starts work for one league by subscribing a StandingsRefresher to that league's standings rules.
 */
package app.sync;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireRepository;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireStanding;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireStandingSummary;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireTopTeams;

import api.football.FootballRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * View model that folds batches of standings into per-league summaries and two team rank lists.
 * The working lists are edited in place and then passed back through setValue().
 */
public class StandingsViewModel extends AndroidViewModel {
    /**
     * Source of the standings-rules lookup that elaborateLeague subscribes to.
     */
    public final FireRepository repository;
    public final FootballRepository ruleState;
    public int season = 2021;

    /**
     * Starts as an empty list, while the two team lists below start null; updateStandings replaces
     * a null with a new list.
     */
    public final MutableLiveData<List<FireStandingSummary>> standingSummaries = new MutableLiveData<>(new ArrayList<FireStandingSummary>());
    public final MutableLiveData<List<FireTopTeams>> topTeams = new MutableLiveData<>();
    public final MutableLiveData<List<FireTopTeams>> allTopTeams = new MutableLiveData<>();

    /**
     * Per-league settings. topRankLimit, minRound and maxRound are unboxed in updateStandings, so
     * they must be non-null. The country, region and priority fields are copied into summaries and
     * team entries.
     */
    public static class LeagueConfig {
        public String countryCode;
        public String countryName;
        public String countryFlag;
        public String region;
        public Integer leagueId;
        public String leagueName;
        public String leagueSlug;
        public String leagueLogo;
        public Integer seasonFirst;
        public Integer seasonLast;
        public Integer priority;
        public boolean enabled;
        public Integer topRankLimit;
        public Integer minRound;
        public Integer maxRound;
        public boolean updateTeams;
        public boolean updateAllTeams;

        public LeagueConfig(String countryCode, String countryName, String countryFlag,
                            String region, Integer leagueId, String leagueName,
                            String leagueSlug, String leagueLogo, Integer seasonFirst, Integer seasonLast,
                            Integer priority, boolean enabled, Integer topRankLimit, Integer minRound,
                            Integer maxRound, boolean updateTeams, boolean updateAllTeams
                            ) {
            this.countryCode = countryCode;
            this.countryName = countryName;
            this.countryFlag = countryFlag;
            this.region = region;
            this.leagueId = leagueId;
            this.leagueName = leagueName;
            this.leagueSlug = leagueSlug;
            this.leagueLogo = leagueLogo;
            this.seasonFirst = seasonFirst;
            this.seasonLast = seasonLast;
            this.priority = priority;
            this.enabled = enabled;
            this.topRankLimit = topRankLimit;
            this.minRound = minRound;
            this.maxRound = maxRound;
            this.updateTeams = updateTeams;
            this.updateAllTeams = updateAllTeams;
        }
    }

    /**
     * Both repositories are created once per view model; FireRepository gets the application.
     */
    public StandingsViewModel(Application application) {
        super(application);

        repository = new FireRepository(application);
        ruleState = new FootballRepository();
    }

    /**
     * maxRound is the highest round reached for this batch. It is checked against the league's
     * minRound..maxRound range to decide whether any rank in the batch counts toward the team
     * lists.
     */
    public final void updateStandings(List<FireStanding> gStandings, LeagueConfig league,  int maxRound) {
        // Returning early on an empty batch skips every setValue and also guards the
        // gStandings.get(0) reads below.
        if (gStandings.size()==0) return;

        Boolean onlyQualifying;

        // Each list starts from what getValue() holds, or from an empty list when that is null, so
        // the first call also works. Objects already in the lists are changed in place.
        List<FireStandingSummary> tmpStandingSummaries =standingSummaries.getValue();
        if (tmpStandingSummaries==null) tmpStandingSummaries = new ArrayList<>();

        List<FireTopTeams> tmpTopTeams =topTeams.getValue();
        if (tmpTopTeams==null) tmpTopTeams = new ArrayList<>();

        List<FireTopTeams> tmpAllTopTeams =allTopTeams.getValue();
        if (tmpAllTopTeams==null) tmpAllTopTeams = new ArrayList<>();

        FireStandingSummary foundStandingSummary=null;
        // Summaries are matched on leagueId with equals, and the first match is used.
        for (FireStandingSummary sSum:tmpStandingSummaries) {
            if (sSum.leagueId.equals(league.leagueId)) {
                foundStandingSummary=sSum;
                break;
            }
        }

        if (foundStandingSummary==null) {
            // create StandingSummary

            foundStandingSummary = new FireStandingSummary();
            // Identity fields come from the first standing and display fields from the
            // LeagueConfig; both inner lists start empty.
            foundStandingSummary.leagueId=gStandings.get(0).leagueId;
            foundStandingSummary.leagueName=gStandings.get(0).leagueName;
            foundStandingSummary.leagueLogo=league.leagueLogo;
            foundStandingSummary.countryAlpha2Code=league.countryCode;
            foundStandingSummary.countryName=league.countryName;
            foundStandingSummary.countryFlag=league.countryFlag;
            foundStandingSummary.region=league.region;
            foundStandingSummary.priority=league.priority;
            foundStandingSummary.firstInStandings=new ArrayList<>();
            foundStandingSummary.topTeams=new ArrayList<>();
            tmpStandingSummaries.add(foundStandingSummary);

        }

        for (FireStanding standing:gStandings) {
            // A groupStanding that mentions relegation or losers, in any letter case, keeps the
            // standing out of the rank lists, though it can still enter firstInStandings. A null
            // groupStanding counts as qualifying.
            onlyQualifying=true;
            if (standing.groupStanding != null && (standing.groupStanding.toLowerCase().contains("relegation") ||
                    standing.groupStanding.toLowerCase().contains("losers")))  onlyQualifying=false;

            // Every rank-1 standing is appended, for example one per group; nothing here removes
            // entries added by earlier calls.
            if (standing.rank==1) {
                foundStandingSummary.firstInStandings.add(standing);
            }

            // A standing counts only if its rank is at most topRankLimit, it qualifies, and
            // maxRound is inside minRound..maxRound inclusive. Example: with limit 4, rounds
            // 30..38 and maxRound 34, rank 3 counts and rank 5 does not.
            if (standing.rank<=league.topRankLimit && onlyQualifying && maxRound>=league.minRound && maxRound<=league.maxRound) {

                FireStandingSummary.TopTeam foundTopTeam = null;
                // Within one league a team has one TopTeam entry, matched by teamId; the break
                // ends the scan once it is found.
                for (FireStandingSummary.TopTeam tmpTopTeam:foundStandingSummary.topTeams) {
                    if (tmpTopTeam.teamId.equals(standing.teamId)) {
                        // Lower rank numbers are better, and a rank of 0 counts as unset. On a tie
                        // the newer standing's year and group win. Example: best and worst both 3;
                        // a rank 1 moves best to 1, and a later rank 5 moves worst to 5.
                        if (tmpTopTeam.bestRank == 0 || standing.rank<=tmpTopTeam.bestRank) {
                            tmpTopTeam.bestRankYear=standing.seasonYear;
                            tmpTopTeam.bestRank=standing.rank;
                            tmpTopTeam.bestGroup=standing.group;
                            tmpTopTeam.bestGroupStanding=standing.groupStanding;
                        }
                        if (tmpTopTeam.worstRank == 0 || standing.rank>=tmpTopTeam.worstRank) {
                            tmpTopTeam.worstRankYear=standing.seasonYear;
                            tmpTopTeam.worstRank=standing.rank;
                            tmpTopTeam.worstGroup=standing.group;
                            tmpTopTeam.worstGroupStanding=standing.groupStanding;
                        }
                        foundTopTeam=tmpTopTeam;
                        break;
                    }
                }

                // On a team's first sighting best and worst start at the same rank, year, group
                // and groupStanding.
                if (foundTopTeam==null) {
                    foundTopTeam=new FireStandingSummary.TopTeam();
                    foundTopTeam.teamId=standing.teamId;
                    foundTopTeam.teamName=standing.teamName;
                    foundTopTeam.teamLogo=standing.teamLogo;
                    foundTopTeam.bestRank=standing.rank;
                    foundTopTeam.bestRankYear=standing.seasonYear;
                    foundTopTeam.worstRank=standing.rank;
                    foundTopTeam.worstRankYear=standing.seasonYear;
                    foundTopTeam.bestGroup=standing.group;
                    foundTopTeam.bestGroupStanding=standing.groupStanding;
                    foundTopTeam.worstGroup=standing.group;
                    foundTopTeam.worstGroupStanding=standing.groupStanding;
                    foundStandingSummary.topTeams.add(foundTopTeam);
                }

                // The per-league record is merged into topTeams, keyed by teamId alone. A team
                // seen in two leagues shares one entry holding its best and worst across both.
                if (league.updateTeams) {
                    // Aggiornamento tabella delle squadre

                    Boolean teamFound=false;
                    // The scan does not break, so every entry with this teamId is updated.
                    for (FireTopTeams topTeam : tmpTopTeams) {
                        if (topTeam.teamId.equals(standing.teamId)) {
                            // Only the per-league extremes are compared here, not the raw
                            // standing, so each call re-applies the league's accumulated best and
                            // worst.
                            if (foundTopTeam.bestRank <= topTeam.bestRank) {
                                topTeam.bestRank = foundTopTeam.bestRank;
                                topTeam.bestRankYear = foundTopTeam.bestRankYear;
                                topTeam.bestGroup = foundTopTeam.bestGroup;
                                topTeam.bestGroupStanding = foundTopTeam.bestGroupStanding;
                            }
                            if (foundTopTeam.worstRank >= topTeam.worstRank) {
                                topTeam.worstRank = foundTopTeam.worstRank;
                                topTeam.worstRankYear = foundTopTeam.worstRankYear;
                                topTeam.worstGroup = foundTopTeam.worstGroup;
                                topTeam.worstGroupStanding = foundTopTeam.worstGroupStanding;
                            }
                            teamFound=true;
                        }
                    }

                    if (!teamFound) {
                        // A new entry takes league fields from the summary and the LeagueConfig,
                        // and rank fields from the per-league record.
                        FireTopTeams topTeam = new FireTopTeams();
                        topTeam.countryAlpha2Code = league.countryCode;
                        topTeam.countryName = league.countryName;
                        topTeam.region = league.region;
                        topTeam.priority = league.priority;
                        topTeam.leagueId = foundStandingSummary.leagueId;
                        topTeam.leagueName = foundStandingSummary.leagueName;
                        topTeam.leagueLogo = foundStandingSummary.leagueLogo;
                        topTeam.teamId = standing.teamId;
                        topTeam.teamName = standing.teamName;
                        topTeam.teamLogo = standing.teamLogo;
                        topTeam.bestRank = foundTopTeam.bestRank;
                        topTeam.bestRankYear = foundTopTeam.bestRankYear;
                        topTeam.worstRank = foundTopTeam.worstRank;
                        topTeam.worstRankYear = foundTopTeam.worstRankYear;
                        topTeam.bestGroup = foundTopTeam.bestGroup;
                        topTeam.bestGroupStanding = foundTopTeam.bestGroupStanding;
                        topTeam.worstGroup = foundTopTeam.worstGroup;
                        topTeam.worstGroupStanding = foundTopTeam.worstGroupStanding;
                        tmpTopTeams.add(topTeam);
                    }
                }

                // Entries in allTopTeams with the same teamId are widened with the per-league best
                // and worst in the same way.
                if (league.updateAllTeams) {
                    // Aggiornamento lista globale delle squadre

                    for (FireTopTeams topTeam:tmpAllTopTeams) {
                        if (!topTeam.teamId.equals(standing.teamId)) continue;
                        if (foundTopTeam.bestRank<=topTeam.bestRank) {
                            topTeam.bestRank = foundTopTeam.bestRank;
                            topTeam.bestRankYear = foundTopTeam.bestRankYear;
                            topTeam.bestGroup = foundTopTeam.bestGroup;
                            topTeam.bestGroupStanding = foundTopTeam.bestGroupStanding;
                        }
                        if (foundTopTeam.worstRank>=topTeam.worstRank) {
                            topTeam.worstRank = foundTopTeam.worstRank;
                            topTeam.worstRankYear = foundTopTeam.worstRankYear;
                            topTeam.worstGroup = foundTopTeam.worstGroup;
                            topTeam.worstGroupStanding = foundTopTeam.worstGroupStanding;
                        }
                    }

                    FireTopTeams topTeam = new FireTopTeams();
                    topTeam.countryAlpha2Code = league.countryCode;
                    topTeam.countryName = league.countryName;
                    topTeam.region = league.region;
                    topTeam.priority = league.priority;
                    topTeam.leagueId = foundStandingSummary.leagueId;
                    topTeam.leagueName = foundStandingSummary.leagueName;
                    topTeam.leagueLogo = foundStandingSummary.leagueLogo;
                    topTeam.teamId = standing.teamId;
                    topTeam.teamName = standing.teamName;
                    topTeam.teamLogo = standing.teamLogo;
                    topTeam.bestRank = foundTopTeam.bestRank;
                    topTeam.bestRankYear = foundTopTeam.bestRankYear;
                    topTeam.worstRank = foundTopTeam.worstRank;
                    topTeam.worstRankYear = foundTopTeam.worstRankYear;
                    topTeam.bestGroup = foundTopTeam.bestGroup;
                    topTeam.bestGroupStanding = foundTopTeam.bestGroupStanding;
                    topTeam.worstGroup = foundTopTeam.worstGroup;
                    topTeam.worstGroupStanding = foundTopTeam.worstGroupStanding;
                    tmpAllTopTeams.add(topTeam);
                }
            }
        }

        // Passing the same list objects back notifies observers of the in-place edits. setValue
        // must be called on the main thread.
        standingSummaries.setValue(tmpStandingSummaries);
        topTeams.setValue(tmpTopTeams);
        allTopTeams.setValue(tmpAllTopTeams);
    }

    /**
     * The Disposable returned by subscribe is not kept; the annotation silences the lint check for
     * that.
     */
    @SuppressLint("CheckResult")
    public void elaborateLeague(final List<LeagueConfig> leagues, final int leagueNumber, final int leagueId, final int nStandings, final int maxRound) {


        // the progress message is built but not logged
        new StringBuilder("Elaborating ").append(leagues.get(leagueNumber).leagueId).append("/").append(leagueId);

       // The league's own leagueId and the leagueId parameter are the two lookup arguments.
       // StandingsRefresher receives the full league list, the index, nStandings and maxRound.
       repository.getRuleStandingsObservable(leagues.get(leagueNumber).leagueId, leagueId).subscribe(
                new StandingsRefresher(this,  leagues,  leagueNumber,  leagueId,  nStandings, maxRound));
    }

    
}
