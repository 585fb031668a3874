/*
 * Holds the screen state of a football almanac in LiveData fields and fills it through a
 * rule-gated sync. Every load method subscribes to a FireCheckRules record from FireRepository and
 * passes it to isCacheStale. A stale rule gets a two-minute running-sync marker written back, and
 * then an API source from FootballRepository is fed to a handler object that receives this view
 * model, the rule and timestamps. A fresh rule is served from a private JSON cache file whose
 * stored timestamp must equal the rule's updateLast, or from the repository or API when that file
 * is absent or out of date. In-memory cached ids stop repeated requests for the same league,
 * season, round or team, while buildRoundStatuses and selectRound derive round labels and
 * neighbours from the published lists.
 */
package app.sync;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireConfigs;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCountry;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireFixture;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireLeague;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireRepository;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireSeason;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireStanding;

import api.football.CountryRequestSource;
import api.football.FootballRepository;
import api.football.SeasonFixturesSource;
import api.football.SeasonTeamsSource;
import api.football.RequestSource2;
import api.football.SeasonRequestSource;
import api.football.StandingsSource;
import api.football.TeamInfoSource;

import app.api.model.PlayerProfile;
import app.api.model.RoundInfo;
import app.api.model.TeamInfo;
import app.api.model.TopScorer;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * The subscribe calls in this class discard their returned Disposable, which the CheckResult lint
 * check would flag. No subscription is stored, so none is disposed when the view model is cleared.
 */
@SuppressLint("CheckResult")
public class FootballViewModel extends AndroidViewModel {

    // switches between Firestore and direct API loading, overridden by FireConfigs
    public boolean balancerRounds = true;
    /**
     * Read by loadRoundFixtures: when true, a fresh rule whose file cache misses is filled from
     * the API through RoundFixturesWriter instead of through a repository query. balancerRounds
     * plays the same part for countries, rounds and teams.
     */
    public boolean balancerFixtures = true;
    /**
     * Read only by loadLeagueFixturesForDate. When true, that method takes the API path on every
     * call, whatever the rule says, and does not write the running-sync marker back to the rule.
     */
    public boolean balancerStandings = true;

    /**
     * countries - must be kept together with leaguesLive and seasonsLive !
     */
    public final MutableLiveData<List<FireCountry>> countriesLive = new MutableLiveData<>();
    /**
     * Set in the same step as countriesLive and seasonsLive from fields b, c and d of one
     * CountriesCache. selectLeague scans this list to resolve selectedLeague, so a league chosen
     * before it is filled leaves selectedLeague unchanged.
     */
    public final MutableLiveData<List<FireLeague>> leaguesLive = new MutableLiveData<>();
    public final MutableLiveData<List<FireSeason>> seasonsLive = new MutableLiveData<>();

    /**
     * Published from field b of the round cache file, after buildRoundStatuses has run.
     * selectRound walks it by index, so it must hold a list before any round other than the
     * current one is selected.
     */
    public final MutableLiveData<List<RoundInfo>> roundsLive = new MutableLiveData<>();  // All rounds available
    /**
     * Filled from field b of the fixround_ cache file in loadRoundFixtures; the handler objects
     * built there receive the view model as well.
     */
    public final MutableLiveData<List<FireFixture>> fixturesRoundLive = new MutableLiveData<>(); // fixtures of the selected round

    /**
     * Filled from field b of the standing_ cache file when the standings rule is fresh and the
     * file timestamp matches.
     */
    public final MutableLiveData<List<FireStanding>> standingsLive = new MutableLiveData<>();  // All standings for league

    /**
     * loadTopPlayers empties these four lists in place before each new lookup. On a cache hit it
     * then replaces them with fields h to k of Players.json.
     */
    public final MutableLiveData<List<TopScorer>> topScorersLive = new MutableLiveData<>();  // Top Scorers
    public final MutableLiveData<List<TopScorer>> topAssistsLive = new MutableLiveData<>();
    public final MutableLiveData<List<TopScorer>> topYellowCardsLive = new MutableLiveData<>();
    public final MutableLiveData<List<TopScorer>> topRedCardsLive = new MutableLiveData<>();

    /**
     * Filled from fields d to g of Players.json, but only when that file's timestamp, league and
     * season all match the current rule and selection.
     */
    public final MutableLiveData<List<PlayerProfile>> playerGoalsLive = new MutableLiveData<>();
    public final MutableLiveData<List<PlayerProfile>> playerAssistsLive = new MutableLiveData<>();
    public final MutableLiveData<List<PlayerProfile>> playerCardsLive = new MutableLiveData<>();
    public final MutableLiveData<List<PlayerProfile>> playerRatingsLive = new MutableLiveData<>();

    public MutableLiveData<List<FireFixture>> fixturesLiveW = new MutableLiveData<>();
    public MutableLiveData<List<FireFixture>> fixturesLiveX = new MutableLiveData<>();
    public MutableLiveData<List<FireFixture>> fixturesLiveY = new MutableLiveData<>();
    public MutableLiveData<List<FireFixture>> fixturesLiveZ = new MutableLiveData<>();
    public MutableLiveData<List<FireFixture>> fixturesLiveA = new MutableLiveData<>();
    public MutableLiveData<List<FireFixture>> fixturesLiveB = new MutableLiveData<>();
    public MutableLiveData<List<FireFixture>> fixturesLiveC = new MutableLiveData<>();
    public MutableLiveData<List<FireFixture>> fixturesLiveD = new MutableLiveData<>();

    /**
     * Filled from field b of team_<id>.json by loadTeamInfo.
     */
    public final MutableLiveData<TeamInfo> teamInfoLive = new MutableLiveData<>();
    /**
     * Filled from field b of teamLeaSea_<league>_<season>.json by loadTeamsByLeagueSeason.
     */
    public final MutableLiveData<List<TeamInfo>> teamLeaSeaLive = new MutableLiveData<>();
    /**
     * Rebuilt in place by buildRoundStatuses, with one entry for each RoundInfo, placeholders
     * included. loadRoundFixtures reads it to find a round marked live.
     */
    public List<RoundStatus> roundStatuses = new ArrayList<>();

    /**
     * Starts at the empty string, not null, so the first setSearchQuery("") reports no change.
     */
    public final MutableLiveData<String> searchQueryLive = new MutableLiveData<>("");
    /**
     * Zero means no league. Every load method that reads this field returns early or skips work
     * while it is zero, null or negative.
     */
    public final MutableLiveData<Integer> leagueIdLive = new MutableLiveData<>(0);
    /**
     * Set by selectLeague from leaguesLive. If the new id has no match in that list, it keeps the
     * previous league.
     */
    public FireLeague selectedLeague = null;
    /**
     * Zero means no season and blocks the same load methods as a zero league.
     */
    public final MutableLiveData<Integer> seasonLive = new MutableLiveData<>(0);
    /**
     * Must never be set to null: selectRound calls equals on its value directly.
     */
    public final MutableLiveData<String> roundLive = new MutableLiveData<>("");

    /**
     * Neighbours of the selected round in roundsLive, computed by selectRound. Each is empty at
     * the matching end of the list.
     */
    public String previousRound = "";
    public String nextRound = "";

    /**
     * These three are reset and then set by buildRoundStatuses: the last round whose day range
     * contains today, the earliest future round, and the last round found with a fixture inside
     * the live window.
     */
    public String ongoingRound = "";
    public String upcomingRound = "";
    public String liveRound = "";

    /**
     * Local cache to minimize firebase requests
     */
    public int cachedLeagueId = 0;    // for loadRoundFixtures()
    /**
     * Boxed so that equals against seasonLive.getValue() compares values. The three fields
     * together key the in-memory check in loadRoundFixtures.
     */
    public Integer cachedSeasonId = 0;
    public String cachedRoundName = "";

    /**
     * loadRounds sets this pair before its rule lookup starts. A second call for the same league
     * and season therefore returns at once, even while the first lookup is still running.
     */
    public int cachedRoundLeagueId = 0; // for loadRounds()
    public Integer cachedRoundSeasonId = 0;

    /**
     * Compared with the arguments of loadTeamsByLeagueSeason. They start at 0, so a first call for
     * league 0, season 0 does nothing.
     */
    public int cachedTeamLeagueId = 0;
    public Integer cachedTeamSeasonId = 0;

    /**
     * Key for loadTopPlayers; they are set before the asynchronous rule lookup, just like the
     * round keys.
     */
    public int cachedScorersLeagueId = 0;  // for loadTopPlayers()
    public Integer cachedScorersSeasonId = 0;

    /**
     * Key for loadTeamInfo. Starting at 0 means a first call with teamId 0 is skipped.
     */
    public int cachedTeamId = 0;

    /**
     * Source of rule records, rule write-backs and repository queries. Each inquiry call is paired
     * with the matching getter observable that delivers its result.
     */
    public final FireRepository repository;
    /**
     * Wrapped by the request source classes and used directly for countries and players.
     */
    public final FootballRepository dataSource;

    /**
     * Creates both repositories and applies the balancer overrides. It then subscribes at once to
     * the countries rule, so countriesLive, leaguesLive and seasonsLive start filling as soon as
     * the view model exists.
     */
    @SuppressLint("CheckResult")
    public FootballViewModel(Application application) {
        super(application);
        new MutableLiveData<>();

        repository = new FireRepository(application);
        dataSource = new FootballRepository();

        // Throws NullPointerException if getInstance returns null, before the static fireConfigs
        // field is read on the next line.
        Objects.requireNonNull(AppSettings.getInstance());
        FireConfigs fc = AppSettings.fireConfigs;
        // With no configs all three balancer flags keep their default of true, which selects the
        // API paths.
        if (fc != null) {
            balancerRounds = fc.balancerApplied1;
            balancerFixtures = fc.balancerApplied2;
            balancerStandings = fc.balancerApplied3;
        }

        // start with the rule for countries/leagues/seasons
        repository.getRuleCountriesObservable().subscribe(new CountriesRulesCallback(this) {
            @Override
            public void accept(FireCheckRules rule) {

                // Spans in milliseconds, matching Date.getTime(). INT_xx_Min sizes the sync lock
                // and INT_OneDay is handed to CountriesFetchCallback.
                long INT_OneDay = TimeUnit.DAYS.toMillis(1);
                long INT_xx_Min = TimeUnit.MINUTES.toMillis(1);
                long INT_OneHr = TimeUnit.HOURS.toMillis(1);
                long INT_OneSc = TimeUnit.SECONDS.toMillis(1);
                long timeNowDt = new Date().getTime();
                String dbgSdf;

                // The next update falls due at updateLast plus updateStep, with all rule times in
                // epoch milliseconds.
                long timeNextUpdate = rule.updateLast + rule.updateStep;
                DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
                dbgSdf = sdf.format(new Date(timeNextUpdate));
                dbgSdf = sdf.format(new Date(rule.updateLast));
                dbgSdf = sdf.format(new Date(timeNowDt));

                // logic for update countries/leagues/seasons
                boolean needUpdate = true;
                // Same decision as isCacheStale. For example, with updateLast 1,000, updateStep
                // 500 and now 1,600, the update is due because 1,600 is past 1,500. But with
                // ongoingLast 1,550 and ongoingStep 120,000 a running sync holds the lock until
                // 121,550, so needUpdate is false.
                if (rule.updateLast == 0) { // never updated
                    needUpdate = true;
                } else if (timeNowDt > rule.updateLast + rule.updateStep) {   // time to update
                    if ((rule.ongoingLast == 0) ||
                            ((timeNowDt > (rule.ongoingLast + rule.ongoingStep)))) {
                        // data fetching not started or timed out
                        needUpdate = true;
                    } else {
                        needUpdate = false;
                        // waiting for the running update
                    }
                } else {
                    needUpdate = false;
                    // data is up to date (not need additional requests)
                }

                // The lock is claimed before the fetch: ongoingLast and ongoingStep are stored
                // first. Any reader of this rule in the next two minutes (2 × 60,000 ms) then sees
                // a running sync and waits instead of fetching as well.
                if (needUpdate) {
                    rule.ongoingLast = timeNowDt;
                    rule.ongoingStep = INT_xx_Min * 2; // a running sync blocks others for 2 min.
                    repository.writeRuleCountriesToDB(rule); // put timestamp of the running sync
                    // call API to populate countries
                    dataSource.prepareCountries();
                    dataSource.countriesObservable.subscribe(new CountriesFetchCallback(this, rule, timeNowDt, INT_OneDay), Functions.emptyConsumer());
                } else {

                    // Despite its name, true here means the cache missed and the lists still have
                    // to be fetched.
                    boolean countriesFetched = false;
                    CountriesCache countriesCache = null;
                    try {
                        // On the first run the file does not exist. openFileInput then throws
                        // FileNotFoundException, which is logged and leaves countriesCache null,
                        // so the fetch branch below runs.
                        InputStream inputStream = getApplication().openFileInput("countries.json");
                        if (inputStream != null) {
                            InputStreamReader isr = new InputStreamReader(inputStream);
                            BufferedReader reader = new BufferedReader(isr);
                            StringBuilder fileBuilder = new StringBuilder();
                            String line;
                            while ((line = reader.readLine()) != null) {
                                // Each line is prefixed with a newline. The leading newline is
                                // whitespace that Gson skips, and line breaks inside JSON strings
                                // cannot occur because they would be escaped.
                                fileBuilder.append("\n").append(line);
                            }
                            inputStream.close();

                            String jsonData = fileBuilder.toString();
                            Gson gson = new Gson();
                            // Malformed content throws JsonParseException, which is caught below
                            // and treated like a missing file.
                            countriesCache = gson.fromJson(jsonData, CountriesCache.class);
                        }
                    } catch (FileNotFoundException ex) {
                        FileErrorLog.logWarning(ex, new StringBuilder("File not found: "), "footballSMART");
                    } catch (IOException | JsonParseException ex) {
                        FileErrorLog.logWarning(ex, new StringBuilder("Can not read file: "), "footballSMART");
                    }
                    // The file is valid only when its stored timestamp a equals rule.updateLast
                    // exactly. Any later completed sync moves updateLast and so invalidates every
                    // device's file.
                    if (countriesCache != null && countriesCache.a == rule.updateLast) {  // firebase rules not needed, use cache
                        countriesLive.setValue(countriesCache.b);
                        leaguesLive.setValue(countriesCache.c);
                        seasonsLive.setValue(countriesCache.d);
                    } else {
                        countriesFetched = true;   // cache missing or outdated
                    }

                    // Cache miss. With balancerRounds false the lists come from the repository;
                    // otherwise they come straight from the API and CountriesCacheWriter handles
                    // the result.
                    if (countriesFetched) {
                        if (!balancerRounds) {
                            repository.inquiryCountries();
                            repository.getCountries().subscribe(new CountriesLoadedCallback(this, rule));
                        } else {
                            // call API to populate countries
                            dataSource.prepareCountries();
                            dataSource.countriesObservable.subscribe(new CountriesCacheWriter(this, rule), Functions.emptyConsumer());
                        }
                    }
                }
            }
        });
    }

    /**
     * Decides from a rule alone whether a sync should start, with all times in epoch milliseconds.
     * It returns true when the rule was never synced. It also returns true when the update is due
     * and no sync lock is active or the lock has run out. Example: updateLast 10,000, updateStep
     * 3,600,000 and now 3,700,000 make the update due; with ongoingLast 0 the result is true, but
     * with now 3,000,000 it is false.
     */
    public static boolean isCacheStale(FootballViewModel outer, FireCheckRules rule) {
        long timeNowDt = new Date().getTime();
        String dbgSdf;

        // The formatted dates are computed from the same three instants used in the decision
        // below.
        long timeNextUpdate = rule.updateLast + rule.updateStep;
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        dbgSdf = sdf.format(new Date(timeNextUpdate));
        dbgSdf = sdf.format(new Date(rule.updateLast));
        dbgSdf = sdf.format(new Date(timeNowDt));

        boolean needUpdate = true;

        if (rule.updateLast == 0) { // never updated
            needUpdate = true;
        } else if (timeNowDt > rule.updateLast + rule.updateStep) {   // time to update
            // ongoingLast of 0 means no sync was ever claimed. A non-zero ongoingLast blocks only
            // until ongoingLast plus ongoingStep, so a sync that never finishes stops blocking
            // after its step.
            if ((rule.ongoingLast == 0) ||
                    ((timeNowDt > (rule.ongoingLast + rule.ongoingStep)))) {
                // data fetching not started or timed out
                needUpdate = true;
            } else {
                // waiting for the running update
                needUpdate = false;
            }
        } else {
            // data is up to date (not need additional requests)
            needUpdate = false;
        }
        return needUpdate;
    }

    /**
     * Labels every round from day arithmetic and its fixtures. N is future and Nt is future with a
     * TBD fixture. C is current and H is current with a fixture in the live window. F is finished
     * and R is finished with a pending fixture. The earliest future round is then relabelled X.
     * Fixtures in the N and C branches are dereferenced without null checks, so their roundName
     * and statusCode must be set.
     */
    public final void buildRoundStatuses(List<FireFixture> fixturesLive, List<RoundInfo> listRounds) {
        // Clears the selected round first, which updates roundLive only when it is not already
        // empty. The three derived names are reset so that names from a previous build never
        // survive.
        selectRound("");
        ongoingRound = "";
        upcomingRound = "";
        liveRound = "";

        // Seconds since the epoch, matching the second-based dateStart, dateEnd and dateNumb
        // values compared below.
        int timeNowSc = (int) (new Date().getTime() / 1000L);
        int secInDay = 60 * 60 * 24;

        // days since the epoch
        int curDay = timeNowSc / 60 / 60 / 24;

        // The list is cleared in place, so any holder of this same list object sees it rebuilt.
        roundStatuses.clear();
        if (listRounds != null) {
            // This local shadows the field nextRound. In the N branch it holds the midnight, in
            // seconds, of the earliest future round picked so far. The F branch also lowers it to
            // pending fixture times, which then tightens later N comparisons.
            long nextRound = 0;

            for (RoundInfo flat : listRounds) {

                if (flat.roundName != null) {
                    // Day numbers of the round's first and last day. For example, a dateStart of
                    // 1,700,050,000 gives day 19,676.
                    int dayStart = (int) flat.dateStart / 60 / 60 / 24;
                    int dayEnd = (int) flat.dateEnd / 60 / 60 / 24;
                    RoundStatus roundStatus;
                    // A round that starts after today is future. Any single TBD fixture in it is
                    // enough to mark it Nt.
                    if (curDay < dayStart) {
                        String code = "N";
                        for (FireFixture fixture : fixturesLive) {
                            if (fixture.roundName.equalsIgnoreCase(flat.roundName)) {
                                if (fixture.statusCode.equalsIgnoreCase("TBD")) {
                                    code = "Nt";
                                    break;
                                }
                            }
                        }

                        // The first future round sets the mark to its start-day midnight, and a
                        // later round replaces it only if its dateStart is below that mark.
                        // Example: round A starts at 1,700,050,000, so the mark becomes
                        // 1,700,006,400. Round B starts at 1,700,000,000, which is lower, so B
                        // becomes upcomingRound and the mark drops to 1,699,920,000.
                        if (nextRound == 0L || flat.dateStart < nextRound) {
                            nextRound = dayStart * secInDay;
                            this.upcomingRound = flat.roundName;
                        }
                        // A future round reports its own start as its next fixture date.
                        long curRound = flat.dateStart;

                        roundStatus = new RoundStatus(code, flat.roundName, flat.dateStart, flat.dateEnd, curRound, flat.natOrder);

                    } else if ((curDay >= dayStart) && (curDay <= dayEnd)) {
                        String code = "C";
                        // ONGOING!
                        this.ongoingRound = flat.roundName;
                        // Tracks the earliest fixture of this round still ahead of now. It stays 0
                        // when none is ahead.
                        long curRound = 0;
                        for (FireFixture fixture : fixturesLive) {
                            if (fixture.roundName.equalsIgnoreCase(flat.roundName)) {
                                if (timeNowSc < fixture.dateNumb && ((curRound == 0) || (fixture.dateNumb < curRound))) {
                                    curRound = fixture.dateNumb;
                                }
                                // One minute in seconds: 60,000 ms divided by 1,000 gives 60.
                                int stepInMinutes = (int) (TimeUnit.MINUTES.toMillis(1) / 1000);
                                // live from one hour before kick-off until 195 minutes after it
                                if ((timeNowSc >= fixture.dateNumb - stepInMinutes * 60) && (timeNowSc < fixture.dateNumb + stepInMinutes * 195)) {
                                    code = "H";  // ONLINE!
                                    this.liveRound = flat.roundName;
                                    // The loop stops at the first live fixture, so curRound
                                    // reflects only the fixtures checked before it.
                                    break;
                                }
                            }
                        }
                        roundStatus = new RoundStatus(code, flat.roundName, flat.dateStart, flat.dateEnd, curRound, flat.natOrder);

                    } else {
                        // The round ended before today. It stays F unless any of its fixtures has
                        // status TBD, SUSP, INT or PST, in which case it becomes R. curRound is
                        // the earliest such fixture still in the future, or 0.
                        String code = "F";
                        long curRound = 0;
                        for (final FireFixture fixture : fixturesLive) {
                            // fixtures of this round that are TBD, SUSP, INT or PST mark it 'R' (REPLAY)
                            if (fixture.roundName != null && fixture.roundName.equalsIgnoreCase(flat.roundName)
                                    && fixture.statusCode.matches("TBD|SUSP|INT|PST")) {
                                if (timeNowSc < fixture.dateNumb && ((nextRound == 0) || (fixture.dateNumb < nextRound))) {
                                    nextRound = fixture.dateNumb;
                                }

                                if (timeNowSc < fixture.dateNumb && ((curRound == 0) || (fixture.dateNumb < curRound))) {
                                    curRound = fixture.dateNumb;
                                }
                                code = "R";
                            }
                        }

                        roundStatus = new RoundStatus(code, flat.roundName, flat.dateStart, flat.dateEnd, curRound, flat.natOrder);
                    }
                    roundStatuses.add(roundStatus);

                } else {
                    // A round without a name still gets an entry with empty strings and zero
                    // dates, so roundStatuses stays index-aligned with listRounds.
                    RoundStatus roundStatus = new RoundStatus("", "", 0L, 0L, 0L, 0);
                    roundStatuses.add(roundStatus);
                }
            }

            // UPCOMING ROUND SET TO 'X' (if exist)
            for (RoundStatus rs : roundStatuses) {
                // When no future round was found, upcomingRound stays empty, and the placeholder
                // entries, whose name is also empty, are the ones marked X.
                if (rs.roundName.equals(upcomingRound))
                    rs.status = "X";
            }
        }
    }

    /**
     * Shows the fixtures of one round. It returns false when league or season is unset, or when
     * the same round is already loaded and not live. It returns true when a rule lookup was
     * started. The fixtures themselves arrive later, from the cache file or through the writer
     * handlers.
     */
    public boolean loadRoundFixtures(String roundSelect) {
        boolean miss;
        // An empty argument means the round currently selected in roundLive.
        if (roundSelect.isEmpty()) {
            roundSelect = this.roundLive.getValue();
        }

        miss = (leagueIdLive.getValue() == null || leagueIdLive.getValue() <= 0 || seasonLive.getValue() == null || seasonLive.getValue() == 0);
        if (miss) return false;

        // Boxed Integers are compared with equals against the cached values, so equal numbers
        // match even when they are different objects.
        boolean check = leagueIdLive.getValue().equals(cachedLeagueId) &&
                seasonLive.getValue().equals(cachedSeasonId) &&
                roundSelect.equals(cachedRoundName);

        boolean forceUpdate = false;
        if (check) {
            // A cached round whose status is H is loaded again anyway, so live fixtures refresh on
            // every call.
            for (RoundStatus roundStatus : roundStatuses) {
                if ((roundStatus.roundName.equalsIgnoreCase(roundSelect)) && (roundStatus.status.equalsIgnoreCase("H"))) {
                    forceUpdate = true;
                }
            }
        }
        boolean cached = check && !forceUpdate;

        if (!cached) {

            // The keys are stored before the asynchronous lookup, so a repeated call for the same
            // non-live round returns false at once.
            cachedLeagueId = leagueIdLive.getValue();
            cachedSeasonId = seasonLive.getValue();
            cachedRoundName = roundSelect;

            // roundSelect is reassigned above, so the anonymous class below cannot capture it.
            // This copy is never changed, and it gives the callback the round it was asked for.
            String roundPart = roundSelect;
            // get rule for round fixtures
            repository.getRuleFixturesForRoundObservable(leagueIdLive.getValue(), seasonLive.getValue(), roundSelect).subscribe(new Consumer<FireCheckRules>() {
                @Override
                public void accept(FireCheckRules rule) {

                    boolean needUpdate = isCacheStale(FootballViewModel.this, rule);
                    if (needUpdate) {
                        String searchQuery = searchQueryLive.getValue();
                        Objects.toString(leagueIdLive.getValue());
                        Objects.toString(seasonLive.getValue());

                        // League and season are read again when the rule arrives. The write-back,
                        // the file name and the fetch all use the values current at that moment.
                        if (!(leagueIdLive.getValue() == null || leagueIdLive.getValue() <= 0 || seasonLive.getValue() == null || seasonLive.getValue() == 0)) {
                            long INT_OneDay = TimeUnit.DAYS.toMillis(1);
                            long INT_xx_Min = TimeUnit.MINUTES.toMillis(1);
                            Date now = DateUtils2.now(TimeUnit.HOURS, 1L);
                            long timeNowDt = now.getTime();
                            long timeCurrent = now.getTime() / 1000;

                            // logic for update round fixtures
                            rule.ongoingLast = timeNowDt;
                            rule.ongoingStep = 2 * INT_xx_Min; // a running sync blocks others for 2 min.
                            repository.writeRuleFixturesForRoundToDB(rule, leagueIdLive.getValue(), seasonLive.getValue(), roundPart); // put timestamp of the running sync

                            // call API to populate fixtures for round
                            RequestSource2 source = new RequestSource2(dataSource, leagueIdLive.getValue(), seasonLive.getValue(), roundPart);
                            RuleSyncWriter rsw = new RuleSyncWriter(FootballViewModel.this, roundPart, rule, timeNowDt, INT_xx_Min, INT_OneDay);
                            Consumer onError = Functions.emptyConsumer();
                            Action onComplete = Functions.EMPTY_ACTION;
                            Consumer onSubscribe = Functions.emptyConsumer();
                            // subscribe the writer to the created source
                            LambdaObserver observer = new LambdaObserver<>(rsw, onError, onComplete, onSubscribe);
                            // ObservableCreate runs the source's subscribe on the calling thread
                            // as soon as this line executes.
                            new ObservableCreate<>(source).subscribe(observer);
                        }
                    }
                    // cached on file -> fixturesRoundLive
                    else {

                        String searchQuery = searchQueryLive.getValue();
                        Objects.toString(leagueIdLive.getValue());
                        Objects.toString(seasonLive.getValue());

                        if (!(leagueIdLive.getValue() == null || leagueIdLive.getValue() <= 0 || seasonLive.getValue() == null || seasonLive.getValue() == 0)) {

                            boolean roundFetched;
                            FixturesRoundCache roundCache = null;
                            // Example: league 39, season 2023 and round "Round 5" give the file
                            // name fixround_39_2023_Round 5.json.
                            String jsonFile = "fixround_" + leagueIdLive.getValue() + "_" + seasonLive.getValue() + "_" + roundPart + ".json";

                            try {
                                InputStream inputStream = getApplication().openFileInput(jsonFile);
                                if (inputStream != null) {
                                    InputStreamReader isr = new InputStreamReader(inputStream);
                                    BufferedReader reader = new BufferedReader(isr);
                                    StringBuilder fileBuilder = new StringBuilder();
                                    String line;
                                    while ((line = reader.readLine()) != null) {
                                        fileBuilder.append("\n").append(line);
                                    }
                                    inputStream.close();

                                    String jsonData = fileBuilder.toString();
                                    Gson gson = new Gson();
                                    roundCache = gson.fromJson(jsonData, FixturesRoundCache.class);
                                }
                            } catch (FileNotFoundException ex) {
                                FileErrorLog.logWarning(ex, new StringBuilder("File " + jsonFile + " not found: "), "footballSMART");
                            } catch (IOException | JsonParseException ex) {
                                FileErrorLog.logWarning(ex, new StringBuilder("Can not read file " + jsonFile + ": "), "footballSMART");
                            }

                            // A hit publishes the stored fixtures without any repository or API
                            // call.
                            if (roundCache != null && roundCache.a == rule.updateLast) {  // firebase rules not needed, use cache
                                fixturesRoundLive.setValue(roundCache.b);
                                roundFetched = false;
                            } else {
                                roundFetched = true;   // cache missing or outdated
                            }

                            if (roundFetched) {
                                // With balancerFixtures false, a repository query for the round
                                // feeds RoundFixturesListWriter. Otherwise the API result goes to
                                // RoundFixturesWriter.
                                if (!balancerFixtures) {
                                    repository.inquiryFixturesRound(leagueIdLive.getValue(), seasonLive.getValue(), roundPart);
                                    repository.getFixturesRound().subscribe(new RoundFixturesListWriter(FootballViewModel.this, roundPart, rule));
                                } else {
                                    // call API to populate fixtures for round
                                    RequestSource2 source = new RequestSource2(dataSource, leagueIdLive.getValue(), seasonLive.getValue(), roundPart);
                                    RoundFixturesWriter rfw = new RoundFixturesWriter(FootballViewModel.this, roundPart, rule);
                                    Consumer onError = Functions.emptyConsumer();
                                    Action onComplete = Functions.EMPTY_ACTION;
                                    Consumer onSubscribe = Functions.emptyConsumer();
                                    // subscribe the writer to the created source
                                    LambdaObserver observer = new LambdaObserver<>(rfw, onError, onComplete, onSubscribe);
                                    new ObservableCreate<>(source).subscribe(observer);
                                }
                            }
                        }
                    }
                }
            });
            return true;
        }

        // Cache hit: nothing is published and fixturesRoundLive keeps its current list.
        String searchQuery = searchQueryLive.getValue();
        Objects.toString(leagueIdLive.getValue());
        Objects.toString(seasonLive.getValue());
        return false;
    }

    /**
     * Loads fixtures for one league and date through the date rule. A fresh rule reads the
     * repository; a stale one calls the API and DayFixturesCallback handles the result.
     */
    public void loadFixturesForDate(int leagueId, int season, String date, int roundsToShow) {
        // get rule for leagues/footballDate fixtures
        repository.getRuleFixturesDateObservable(leagueId, date).subscribe(new Consumer<FireCheckRules>() {
            // The rule is keyed by league and date. This method has no file cache: a fresh rule
            // reads the repository directly.
            @Override
            public void accept(FireCheckRules rule) {
                // logic for update FixturesFootballDate
                boolean needUpdate = isCacheStale(FootballViewModel.this, rule);
                if (needUpdate) {
                    long INT_OneDay = TimeUnit.DAYS.toMillis(1);
                    long INT_xx_Min = TimeUnit.MINUTES.toMillis(1);
                    long INT_OneHr = TimeUnit.HOURS.toMillis(1);
                    Date now = new Date();
                    long timeNowDt = now.getTime();

                    long timeCurrent = now.getTime() / 1000;

                    // The lock uses the wall clock from new Date(), whereas loadRoundFixtures,
                    // loadRounds and the team methods use DateUtils2.now for theirs.
                    rule.ongoingLast = timeNowDt;
                    rule.ongoingStep = INT_xx_Min * 2; // a running sync blocks others for 2 min.
                    repository.writeRuleFixturesDateToDB(rule, leagueId, date); // put timestamp of the running sync

                    // call API to populate fixtures for date
                    SeasonRequestSource source = new SeasonRequestSource(dataSource, leagueId, season, date);
                    // The handler receives the league, date, rule, start time, a one-hour span and
                    // roundsToShow.
                    DayFixturesCallback fxs = new DayFixturesCallback(FootballViewModel.this, leagueId, date, rule, timeNowDt, INT_OneHr, roundsToShow);
                    Consumer onError = Functions.emptyConsumer();
                    Action onComplete = Functions.EMPTY_ACTION;
                    Consumer onSubscribe = Functions.emptyConsumer();
                    // subscribe the handler to the created source
                    LambdaObserver observer = new LambdaObserver<>(fxs, onError, onComplete, onSubscribe);
                    new ObservableCreate<>(source).subscribe(observer);
                } else {
                    // load from db / notify our list of change
                    repository.inquiryLeagueFixturesDate(leagueId, date);
                    // The query is issued first, and the getter then delivers its result to
                    // ListDispatchConsumer along with roundsToShow.
                    repository.getFixturesLeagueDate().subscribe(new ListDispatchConsumer(FootballViewModel.this, roundsToShow));
                }
            }
        });
    }

    // For range of fixture+statistics+footballDate
    public void loadLeagueFixturesForDate(String country, int roundsToShow) {
        // get rule for leagues/footballDate fixtures
        repository.getRuleFixturesDateObservable(99999, country).subscribe(new Consumer<FireCheckRules>() {
            // The date-rule lookup is reused with the fixed id 99999 and the country string in the
            // date slot. The write-back, the handler and the repository query use the same pair.
            @Override
            public void accept(FireCheckRules rule) {
                // logic for update FixturesFootballDate
                boolean needUpdate = isCacheStale(FootballViewModel.this, rule) || balancerStandings;
                if (needUpdate) {
                    long INT_OneDay = TimeUnit.DAYS.toMillis(1);
                    long INT_xx_Min = TimeUnit.MINUTES.toMillis(1);
                    long INT_OneHr = TimeUnit.HOURS.toMillis(1);
                    Date now = new Date();
                    long timeNowDt = now.getTime();

                    long timeCurrent = now.getTime() / 1000;

                    // logic for update league fixtures
                    rule.ongoingLast = timeNowDt;
                    rule.ongoingStep = INT_xx_Min * 2; // a running sync blocks others for 2 min.
                    // The marker is written only when the balancer is off. With it on, the stored
                    // rule keeps its earlier ongoing values, while the changed in-memory rule is
                    // still handed to the handler.
                    if (!balancerStandings) {
                        repository.writeRuleFixturesDateToDB(rule, 99999, country); // put timestamp of the running sync
                    }

                    // call API to populate fixtures for the country
                    CountryRequestSource source = new CountryRequestSource(dataSource, country);
                    LeagueDayFixturesCallback rso2 = new LeagueDayFixturesCallback(FootballViewModel.this, 99999, country, rule, timeNowDt, INT_OneHr, roundsToShow);
                    Consumer onError = Functions.emptyConsumer();
                    Action onComplete = Functions.EMPTY_ACTION;
                    Consumer onSubscribe = Functions.emptyConsumer();
                    // subscribe the handler to the created source
                    LambdaObserver observer = new LambdaObserver<>(rso2, onError, onComplete, onSubscribe);
                    new ObservableCreate<>(source).subscribe(observer);

                } else {
                    // load from synced db
                    repository.inquiryLeagueFixturesDate(99999, country);
                    // Same repository query as loadFixturesForDate, but its result goes to
                    // ListDispatchConsumer2.
                    repository.getFixturesLeagueDate().subscribe(new ListDispatchConsumer2(FootballViewModel.this, roundsToShow));
                }
            }
        });
    }

    /**
     * Loads the round list of the selected league and season once per pair. On a file hit it
     * rebuilds roundStatuses and publishes roundsLive. Otherwise it goes to the repository or the
     * API, depending on balancerRounds and the rule.
     */
    public void loadRounds() {
        boolean check, miss;
        miss = (leagueIdLive.getValue() == null || leagueIdLive.getValue() <= 0 || seasonLive.getValue() == null || seasonLive.getValue() == 0);
        if (miss) return;

        check = leagueIdLive.getValue().equals(cachedRoundLeagueId) &&
                seasonLive.getValue().equals(cachedRoundSeasonId);
        if (check) {   // repeated request, return immediately
            String dbg = "Rounds update from internal cache: " + searchQueryLive.getValue() + "/" +
                    leagueIdLive.getValue() + "/" +
                    seasonLive.getValue();
        } else {

            // The keys are set before the lookup, so failures are not retried for the same pair
            // until another pair has been loaded.
            cachedRoundLeagueId = leagueIdLive.getValue();
            cachedRoundSeasonId = seasonLive.getValue();
            // get rule for rounds
            repository.getRuleRoundsObservable(leagueIdLive.getValue(), seasonLive.getValue()).subscribe(new Consumer<FireCheckRules>() {
                @Override
                public void accept(FireCheckRules rule) {

                    // The rule is keyed by league and season. Only a stale rule, or a missing or
                    // outdated file, leads to a network request.
                    boolean needUpdate = isCacheStale(FootballViewModel.this, rule);
                    if (needUpdate) {
                        String searchQuery = searchQueryLive.getValue();
                        Objects.toString(leagueIdLive.getValue());
                        Objects.toString(seasonLive.getValue());

                        if (!(leagueIdLive.getValue() == null || leagueIdLive.getValue() <= 0 || seasonLive.getValue() == null || seasonLive.getValue() == 0)) {
                            long INT_OneDay = TimeUnit.DAYS.toMillis(1);
                            long INT_xx_Min = TimeUnit.MINUTES.toMillis(1);
                            Date now = DateUtils2.now(TimeUnit.HOURS, 1L);
                            long timeNowDt = now.getTime();

                            long timeCurrent = now.getTime() / 1000;

                            // logic for update rounds
                            rule.ongoingLast = timeNowDt;
                            rule.ongoingStep = 2 * INT_xx_Min; // a running sync blocks others for 2 min.
                            repository.writeRuleRoundsToDB(rule, leagueIdLive.getValue(), seasonLive.getValue()); // put timestamp of the running sync

                            // call API to pull rounds
                            SeasonFixturesSource source = new SeasonFixturesSource(dataSource, leagueIdLive.getValue(), seasonLive.getValue());
                            // RuleRoundsDispatcher gets one day, then one minute, then mode 0
                            // here. loadStandings builds the same class with one hour, then one
                            // day, then mode 1.
                            RuleRoundsDispatcher rrd = new RuleRoundsDispatcher(FootballViewModel.this, rule, timeNowDt,
                                    INT_OneDay, INT_xx_Min, 0);
                            Consumer onError = Functions.emptyConsumer();
                            Action onComplete = Functions.EMPTY_ACTION;
                            Consumer onSubscribe = Functions.emptyConsumer();
                            // subscribe the handler to the created source
                            LambdaObserver observer = new LambdaObserver<>(rrd, onError, onComplete, onSubscribe);
                            new ObservableCreate<>(source).subscribe(observer);
                        }
                    }
                    // cached on file
                    else {

                        String searchQuery = searchQueryLive.getValue();
                        Objects.toString(leagueIdLive.getValue());
                        Objects.toString(seasonLive.getValue());

                        if (!(leagueIdLive.getValue() == null || leagueIdLive.getValue() <= 0 || seasonLive.getValue() == null || seasonLive.getValue() == 0)) {

                            // One file per league and season. Example: round_39_2023.json.
                            String jsonFile = "round_" + leagueIdLive.getValue() + "_" + seasonLive.getValue() + ".json";
                            boolean roundsFetched;
                            RoundFixturesStandingsPayload roundsPayload = null;

                            try {
                                InputStream inputStream = getApplication().openFileInput(jsonFile);
                                if (inputStream != null) {
                                    InputStreamReader isr = new InputStreamReader(inputStream);
                                    BufferedReader reader = new BufferedReader(isr);
                                    StringBuilder fileBuilder = new StringBuilder();
                                    String line;
                                    while ((line = reader.readLine()) != null) {
                                        fileBuilder.append("\n").append(line);
                                    }
                                    inputStream.close();

                                    String jsonData = fileBuilder.toString();
                                    Gson gson = new Gson();
                                    roundsPayload = gson.fromJson(jsonData, RoundFixturesStandingsPayload.class);
                                }
                            } catch (FileNotFoundException ex) {
                                FileErrorLog.logWarning(ex, new StringBuilder("File " + jsonFile + " not found: "), "footballSMART");
                            } catch (IOException | JsonParseException ex) {
                                FileErrorLog.logWarning(ex, new StringBuilder("Can not read file " + jsonFile + ": "), "footballSMART");
                            }

                            // Field a is the timestamp, b the rounds and c the fixtures. The
                            // status build runs before roundsLive is replaced, so its selectRound
                            // call walks the rounds that were published before.
                            if ((roundsPayload != null && roundsPayload.a == rule.updateLast)) {  // firebase rules not needed, use cache
                                buildRoundStatuses(roundsPayload.c, roundsPayload.b);
                                roundsLive.setValue(roundsPayload.b);
                                roundsFetched = false;
                            } else {
                                roundsFetched = true;   // cache missing or outdated
                            }

                            if (roundsFetched) {
                                if (!balancerRounds) {
                                    repository.inquiryRounds(leagueIdLive.getValue(), seasonLive.getValue());
                                    // FixturesLoader also gets the file name, together with the
                                    // rule.
                                    repository.getRounds().subscribe(new FixturesLoader(FootballViewModel.this, rule, jsonFile));
                                } else {
                                    // call API to pull rounds
                                    SeasonFixturesSource source = new SeasonFixturesSource(dataSource, leagueIdLive.getValue(), seasonLive.getValue());
                                    // With balancerRounds true the season's fixtures come straight
                                    // from the API into RoundWriter.
                                    RoundWriter r3 = new RoundWriter(FootballViewModel.this, rule);
                                    Consumer onError = Functions.emptyConsumer();
                                    Action onComplete = Functions.EMPTY_ACTION;
                                    Consumer onSubscribe = Functions.emptyConsumer();
                                    // subscribe the writer to the created source
                                    LambdaObserver observer = new LambdaObserver<>(r3, onError, onComplete, onSubscribe);
                                    new ObservableCreate<>(source).subscribe(observer);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Loads players and top lists for the selected league and season. It returns false when they
     * are unset or already loaded, and true when a rule lookup was started.
     */
    @SuppressLint("CheckResult")
    public boolean loadTopPlayers() {
        boolean check, miss;
        miss = (leagueIdLive.getValue() == null || leagueIdLive.getValue() <= 0 || seasonLive.getValue() == null || seasonLive.getValue() == 0);
        if (miss) return false;

        check = leagueIdLive.getValue().equals(cachedScorersLeagueId) &&
                seasonLive.getValue().equals(cachedScorersSeasonId);
        if (check) {   // repeated request, return immediately
            String dbg = "Scorers update from internal cache: " + searchQueryLive.getValue() + "/" +
                    leagueIdLive.getValue() + "/" +
                    seasonLive.getValue();
            return false;
        }
        cachedScorersLeagueId = leagueIdLive.getValue();
        cachedScorersSeasonId = seasonLive.getValue();
        // The lists are emptied in place without setValue, so observers are not notified. A view
        // that shows these same list objects sees them empty on its next redraw.
        if (topScorersLive.getValue() != null) {
            topScorersLive.getValue().clear();
        }
        if (topAssistsLive.getValue() != null) {
            topAssistsLive.getValue().clear();
        }
        if (topYellowCardsLive.getValue() != null) {
            topYellowCardsLive.getValue().clear();
        }
        if (topRedCardsLive.getValue() != null) {
            topRedCardsLive.getValue().clear();
        }

        // get rule for top players
        repository.getRuleTopPlayersObservable(leagueIdLive.getValue(), seasonLive.getValue()).subscribe(new Consumer<FireCheckRules>() {
            @Override
            public void accept(FireCheckRules rule) {

                // logic for update scorers
                boolean needUpdate = isCacheStale(FootballViewModel.this, rule);
                if (needUpdate) {
                    Objects.toString(leagueIdLive.getValue());
                    Objects.toString(seasonLive.getValue());
                    if (!(leagueIdLive.getValue() == null || leagueIdLive.getValue() <= 0 || seasonLive.getValue() == null || seasonLive.getValue() == 0)) {

                        long INT_OneDay = TimeUnit.DAYS.toMillis(1);
                        long INT_xx_Min = TimeUnit.MINUTES.toMillis(1);
                        long INT_OneHr = TimeUnit.HOURS.toMillis(1);
                        Date now = new Date();
                        long timeNowDt = now.getTime();

                        long timeCurrent = now.getTime() / 1000;

                        // logic for update scorers
                        rule.ongoingLast = timeNowDt;
                        rule.ongoingStep = INT_xx_Min * 2; // a running sync blocks others for 2 min.
                        repository.writeRuleTopPlayersToDB(rule, leagueIdLive.getValue(), seasonLive.getValue()); // put timestamp of the running sync

                        // call API and process in handler ScorersStageCallback
                        dataSource.fetchPlayers(0, "", leagueIdLive.getValue(), seasonLive.getValue(), 0).subscribe(new ScorersStageCallback(FootballViewModel.this, timeNowDt, INT_OneHr, INT_OneDay, rule), Functions.emptyConsumer());
                    }

                } else {

                    Objects.toString(leagueIdLive.getValue());
                    Objects.toString(seasonLive.getValue());
                    if (!(leagueIdLive.getValue() == null || leagueIdLive.getValue() <= 0 || seasonLive.getValue() == null || seasonLive.getValue() == 0)) {

                        boolean roundsFetched = false;
                        PlayersCache playersPayload = null;

                        try {
                            // A single file serves every league, so fields b and c must match the
                            // current league and season before its contents are used.
                            String jsonFile = "Players.json";
                            InputStream inputStream = getApplication().openFileInput(jsonFile);
                            if (inputStream != null) {
                                InputStreamReader isr = new InputStreamReader(inputStream);
                                BufferedReader reader = new BufferedReader(isr);
                                StringBuilder fileBuilder = new StringBuilder();
                                String line;
                                while ((line = reader.readLine()) != null) {
                                    fileBuilder.append("\n").append(line);
                                }
                                inputStream.close();

                                String jsonData = fileBuilder.toString();
                                Gson gson = new Gson();
                                playersPayload = gson.fromJson(jsonData, PlayersCache.class);
                            }
                        } catch (FileNotFoundException ex) {
                            FileErrorLog.logWarning(ex, new StringBuilder("File Players.json not found: "), "footballSMART");
                        } catch (IOException | JsonParseException ex) {
                            FileErrorLog.logWarning(ex, new StringBuilder("Can not read file Players.json: "), "footballSMART");
                        }

                        // Field a must equal rule.updateLast, and the boxed league and season are
                        // compared with equals. A file written for another league is treated as a
                        // miss.
                        if (playersPayload != null
                                && playersPayload.a == rule.updateLast
                                && playersPayload.b.equals(leagueIdLive.getValue())
                                && playersPayload.c.equals(seasonLive.getValue())
                        ) {
                            playerGoalsLive.setValue(playersPayload.d);
                            playerAssistsLive.setValue(playersPayload.e);
                            playerCardsLive.setValue(playersPayload.f);
                            playerRatingsLive.setValue(playersPayload.g);
                            topScorersLive.setValue(playersPayload.h);
                            topAssistsLive.setValue(playersPayload.i);
                            topYellowCardsLive.setValue(playersPayload.j);
                            topRedCardsLive.setValue(playersPayload.k);
                            roundsFetched = false;
                        } else {
                            roundsFetched = true;   // cache missing or outdated
                        }

                        // On a miss only the repository is asked; no balancer flag applies to
                        // players. MultiCallback gets the rule and 0.
                        if (roundsFetched) {
                            // load from db / notify our list of change
                            repository.inquiryTopPlayers(leagueIdLive.getValue(), seasonLive.getValue());
                            repository.getScorers().subscribe(new MultiCallback(FootballViewModel.this, rule, 0));
                        }
                    }
                }
            }
        });
        return true;
    }

    /**
     * Loads the league table. There is no in-memory key, so every call performs a rule lookup.
     */
    public void loadStandings() {
        boolean miss;
        miss = (leagueIdLive.getValue() == null || leagueIdLive.getValue() <= 0 || seasonLive.getValue() == null || seasonLive.getValue() == 0);
        if (miss) return;

        // get rule for standings
        repository.getRuleStandingsObservable(leagueIdLive.getValue(), seasonLive.getValue()).subscribe(new Consumer<FireCheckRules>() {
            @Override
            public void accept(FireCheckRules rule) {

                boolean needUpdate = isCacheStale(FootballViewModel.this, rule);

                if (needUpdate) {
                    String searchQuery = searchQueryLive.getValue();
                    Objects.toString(leagueIdLive.getValue());
                    Objects.toString(seasonLive.getValue());

                    if (!(leagueIdLive.getValue() == null || leagueIdLive.getValue() <= 0 || seasonLive.getValue() == null || seasonLive.getValue() == 0)) {
                        long INT_OneDay = TimeUnit.DAYS.toMillis(1);
                        long INT_xx_Min = TimeUnit.MINUTES.toMillis(1);
                        long INT_OneHr = TimeUnit.HOURS.toMillis(1);
                        Date now = new Date();
                        long timeNowDt = now.getTime();

                        long timeCurrent = now.getTime() / 1000;

                        rule.ongoingLast = timeNowDt;
                        rule.ongoingStep = INT_xx_Min * 2; // a running sync blocks others for 2 min.
                        repository.writeRuleStandingsToDB(rule, leagueIdLive.getValue(), seasonLive.getValue()); // put timestamp of the running sync
                        // call API to populate standings
                        StandingsSource source = new StandingsSource(dataSource, leagueIdLive.getValue(), seasonLive.getValue());
                        // Mode 1 of RuleRoundsDispatcher handles standings. Its time arguments are
                        // one hour and then one day, the reverse order of those in loadRounds.
                        RuleRoundsDispatcher rrd = new RuleRoundsDispatcher(FootballViewModel.this, rule, timeNowDt, INT_OneHr, INT_OneDay, 1);
                        // Unlike the other loads, errors here go to the RxJava missing-error
                        // handler. That reports them as OnErrorNotImplementedException through
                        // RxJavaPlugins.onError instead of dropping them.
                        Consumer onError = Functions.ON_ERROR_MISSING;
                        Action onComplete = Functions.EMPTY_ACTION;
                        Consumer onSubscribe = Functions.emptyConsumer();
                        // subscribe the handler to the created source
                        LambdaObserver observer = new LambdaObserver<>(rrd, onError, onComplete, onSubscribe);
                        new ObservableCreate<>(source).subscribe(observer);
                    }

                } else {
                    String searchQuery = searchQueryLive.getValue();
                    Objects.toString(leagueIdLive.getValue());
                    Objects.toString(seasonLive.getValue());

                    if (!(leagueIdLive.getValue() == null || leagueIdLive.getValue() <= 0 || seasonLive.getValue() == null || seasonLive.getValue() == 0)) {

                        boolean needsData = false;

                        StandingsCache standingsPayload = null;
                        // Example: standing_39_2023.json.
                        String jsonFile = "standing_" + leagueIdLive.getValue() + "_" + seasonLive.getValue() + ".json";

                        try {
                            InputStream inputStream = getApplication().openFileInput(jsonFile);
                            if (inputStream != null) {
                                InputStreamReader isr = new InputStreamReader(inputStream);
                                BufferedReader reader = new BufferedReader(isr);
                                StringBuilder fileBuilder = new StringBuilder();
                                String line;
                                while ((line = reader.readLine()) != null) {
                                    fileBuilder.append("\n").append(line);
                                }
                                inputStream.close();

                                String jsonData = fileBuilder.toString();
                                Gson gson = new Gson();
                                standingsPayload = gson.fromJson(jsonData, StandingsCache.class);
                            }
                        } catch (FileNotFoundException ex) {
                            FileErrorLog.logWarning(ex, new StringBuilder("File " + jsonFile + " not found: "), "footballSMART");
                        } catch (IOException | JsonParseException ex) {
                            FileErrorLog.logWarning(ex, new StringBuilder("Can not read file " + jsonFile + ": "), "footballSMART");
                        }

                        if (standingsPayload != null && standingsPayload.a == rule.updateLast) {  // firebase rules not needed, use cache
                            standingsLive.setValue(standingsPayload.b);
                            needsData = false;
                        } else {
                            needsData = true;
                        }

                        if (needsData) {
                            repository.inquiryStandings(leagueIdLive.getValue(), seasonLive.getValue());
                            // StandingsCallback gets the rule and the file name along with the
                            // view model.
                            repository.getStandings().subscribe(new StandingsCallback(FootballViewModel.this, rule, jsonFile)); // only on inquiry or update
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the teams of a league and season taken from its arguments, not from the LiveData
     * fields, so no zero check applies. The key is stored first, and repeated calls for the same
     * pair do nothing.
     */
    public void loadTeamsByLeagueSeason(int leagueId, int season) {

        // cachedTeamSeasonId is unboxed for the comparison with the int argument.
        if ((cachedTeamLeagueId != leagueId) || (cachedTeamSeasonId != season)) {
            cachedTeamLeagueId = leagueId;
            cachedTeamSeasonId = season;

            // get rule for TeamLeaSea
            repository.getRuleTeamByLeaSeaObservable(leagueId, season).subscribe(new Consumer<FireCheckRules>() {
                @Override
                public void accept(FireCheckRules rule) {

                    // check rules
                    boolean needUpdate = isCacheStale(FootballViewModel.this, rule);
                    if (needUpdate) { // read from API and write file
                        long INT_OneDay = TimeUnit.DAYS.toMillis(1);
                        long INT_xx_Min = TimeUnit.MINUTES.toMillis(1);
                        Date now = DateUtils2.now(TimeUnit.HOURS, 1L);
                        long timeNowDt = now.getTime();
                        long timeCurrent = now.getTime() / 1000;

                        rule.ongoingLast = timeNowDt;
                        rule.ongoingStep = INT_xx_Min * 2; // a running sync blocks others for 2 min.
                        repository.writeRuleTeamByLeaSeaToDB(rule, leagueId, season); // put timestamp of the running sync
                        // call API to populate TeamLeaSea
                        SeasonTeamsSource source = new SeasonTeamsSource(dataSource, leagueId, season);
                        // The writer gets league, season, rule, start time and one day.
                        TeamLeaSeaWriter writer = new TeamLeaSeaWriter(FootballViewModel.this, leagueId, season, rule, timeNowDt, INT_OneDay);
                        Consumer onError = Functions.emptyConsumer();
                        Action onComplete = Functions.EMPTY_ACTION;
                        Consumer onSubscribe = Functions.emptyConsumer();
                        // subscribe the writer to the created source
                        LambdaObserver observer = new LambdaObserver<>(writer, onError, onComplete, onSubscribe);
                        new ObservableCreate<>(source).subscribe(observer);
                    } else {
                        // Example: teamLeaSea_39_2023.json.
                        String jsonFile = "teamLeaSea_" + leagueId + "_" + season + ".json";
                        LeaguePayload leaPayload = null;

                        try {
                            InputStream inputStream = getApplication().openFileInput(jsonFile);
                            if (inputStream != null) {
                                InputStreamReader isr = new InputStreamReader(inputStream);
                                BufferedReader reader = new BufferedReader(isr);
                                StringBuilder fileBuilder = new StringBuilder();
                                String line;
                                while ((line = reader.readLine()) != null) {
                                    fileBuilder.append("\n").append(line);
                                }
                                inputStream.close();

                                String jsonData = fileBuilder.toString();
                                Gson gson = new Gson();
                                leaPayload = gson.fromJson(jsonData, LeaguePayload.class);
                            }
                        } catch (FileNotFoundException ex) {
                            FileErrorLog.logWarning(ex, new StringBuilder("File " + jsonFile + " not found: "), "footballSMART");
                        } catch (IOException | JsonParseException ex) {
                            FileErrorLog.logWarning(ex, new StringBuilder("Can not read file: "), "footballSMART");
                        }
                        boolean needsData = true;
                        // The file is used only when its timestamp a matches the rule's
                        // updateLast.
                        if (leaPayload != null && leaPayload.a == rule.updateLast) {  // firebase rules not needed, use cache
                            teamLeaSeaLive.setValue(leaPayload.b);
                            needsData = false;
                        }

                        if (needsData) {
                            // Team lists follow balancerRounds. When it is false, LeagueFileWriter
                            // receives the repository result together with the file name. When it
                            // is true, the API result goes to TeamSeasonWriter.
                            if (!balancerRounds) {
                                repository.inquiryTeamByLeaSea(leagueId, season);
                                repository.getTeamLeaSea().subscribe(new LeagueFileWriter(FootballViewModel.this, rule, leagueId, season, jsonFile)); // only on inquiry or update
                            } else {
                                SeasonTeamsSource source = new SeasonTeamsSource(dataSource, leagueId, season);
                                TeamSeasonWriter writer = new TeamSeasonWriter(FootballViewModel.this, rule, leagueId, season);
                                Consumer onError = Functions.emptyConsumer();
                                Action onComplete = Functions.EMPTY_ACTION;
                                Consumer onSubscribe = Functions.emptyConsumer();
                                // subscribe the writer to the created source
                                LambdaObserver observer = new LambdaObserver<>(writer, onError, onComplete, onSubscribe);
                                new ObservableCreate<>(source).subscribe(observer);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Loads one team's details once per id. The id is stored before the lookup, so a new request
     * is made only when a different team is asked for.
     */
    public void loadTeamInfo(int teamId) {
        if (cachedTeamId != teamId) {
            cachedTeamId = teamId;
            // get rule for team info
            repository.getRuleTeamInfoObservable(teamId).subscribe(new Consumer<FireCheckRules>() {
                @Override
                public void accept(FireCheckRules rule) {
                    // check rules
                    boolean needUpdate = isCacheStale(FootballViewModel.this, rule);
                    // A stale rule claims the lock and then feeds the API result for this team to
                    // TeamInfoSyncer, which gets the rule, the start time and one day.
                    if (needUpdate) {
                        long INT_OneDay = TimeUnit.DAYS.toMillis(1);
                        long INT_xx_Min = TimeUnit.MINUTES.toMillis(1);
                        Date now = DateUtils2.now(TimeUnit.HOURS, 1L);
                        long timeNowDt = now.getTime();
                        long timeCurrent = now.getTime() / 1000;

                        rule.ongoingLast = timeNowDt;
                        rule.ongoingStep = INT_xx_Min * 2; // a running sync blocks others for 2 min.
                        repository.writeRuleTeamInfoToDB(rule, teamId); // put timestamp of the running sync
                        // call API to populate team info
                        TeamInfoSource source = new TeamInfoSource(dataSource, teamId);
                        TeamInfoSyncer mapTeams = new TeamInfoSyncer(FootballViewModel.this, teamId, rule, timeNowDt, INT_OneDay);
                        Consumer onError = Functions.emptyConsumer();
                        Action onComplete = Functions.EMPTY_ACTION;
                        Consumer onSubscribe = Functions.emptyConsumer();
                        // subscribe the handler to the created source
                        LambdaObserver observer = new LambdaObserver<>(mapTeams, onError, onComplete, onSubscribe);
                        new ObservableCreate<>(source).subscribe(observer);

                    } else {

                        TeamCache teamPayload = null;

                        try {
                            // One file per team. Example: team_50.json.
                            InputStream inputStream = getApplication().openFileInput("team_" + teamId + ".json");
                            if (inputStream != null) {
                                InputStreamReader isr = new InputStreamReader(inputStream);
                                BufferedReader reader = new BufferedReader(isr);
                                StringBuilder fileBuilder = new StringBuilder();
                                String line;
                                while ((line = reader.readLine()) != null) {
                                    fileBuilder.append("\n").append(line);
                                }
                                inputStream.close();

                                String jsonData = fileBuilder.toString();
                                Gson gson = new Gson();
                                teamPayload = gson.fromJson(jsonData, TeamCache.class);
                            }
                        } catch (FileNotFoundException ex) {
                            FileErrorLog.logWarning(ex, new StringBuilder("File team_" + teamId + ".json not found: "), "footballSMART");
                        } catch (IOException | JsonParseException ex) {
                            FileErrorLog.logWarning(ex, new StringBuilder("Can not read file: "), "footballSMART");
                        }
                        boolean needsData = true;
                        if (teamPayload != null && teamPayload.a == rule.updateLast) {  // firebase rules not needed, use cache
                            teamInfoLive.setValue(teamPayload.b);
                            needsData = false;
                        }

                        if (needsData) {
                            // load from db / notify our list of change
                            repository.inquiryTeamInfo(teamId);
                            // TeamFileWriter gets only the rule; the team id is not passed to it.
                            repository.getTeamInfo().subscribe(new TeamFileWriter(FootballViewModel.this, rule)); // only on inquiry or update
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns true only when the query changed. Objects.equals handles a null current value, and
     * observers are notified only on a change.
     */
    public boolean setSearchQuery(String newValue) {
        boolean ret = true;
        if (Objects.equals(searchQueryLive.getValue(), newValue))
            ret = false;
        else
            searchQueryLive.setValue(newValue);
        return ret;
    }

    /**
     * Returns false when the id is unchanged; otherwise it publishes the id and looks up its
     * FireLeague. The current value is unboxed for the == comparison, so it must not be null.
     */
    public boolean selectLeague(int newValue) {
        boolean ret = true;
        if (leagueIdLive.getValue() == newValue)
            ret = false;
        else {
            leagueIdLive.setValue(newValue);
            if (leaguesLive.getValue() != null) {
                // The loop does not break, so if ids repeat the last match wins. If nothing
                // matches, selectedLeague keeps the previous league.
                for (FireLeague league : leaguesLive.getValue()) {
                    if (league.leagueId == newValue) {
                        selectedLeague = league;
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Selects a round by name and recomputes previousRound and nextRound from its position in
     * roundsLive. An unchanged name returns at once; a name that is not found leaves both
     * neighbours unchanged.
     */
    public void selectRound(String newRound) {
        if (!roundLive.getValue().equals(newRound)) {
            roundLive.setValue(newRound);

            // Example: for rounds R1, R2 and R3, selecting R2 gives previous R1 and next R3.
            // Selecting R1 gives an empty previous round and next R2.
            for (int i = 0; i < roundsLive.getValue().size(); i++) {
                if (roundsLive.getValue().get(i).roundName != null) {
                    if (roundsLive.getValue().get(i).roundName.equals(roundLive.getValue())) {
                        if (i > 0) previousRound = roundsLive.getValue().get(i - 1).roundName;
                        else previousRound = "";
                        if (i < roundsLive.getValue().size() - 1)
                            nextRound = roundsLive.getValue().get(i + 1).roundName;
                        else nextRound = "";
                    }
                }
            }
        }
    }

    /**
     * Always publishes the value and always returns true. Because setValue notifies observers on
     * every call, a repeated season also triggers them.
     */
    public boolean setSeason(int newValue) {
        boolean ret = true;
        seasonLive.setValue(newValue);
        return ret;
    }

    /**
     * Writes the whole string to a private app file and replaces any existing content. The load
     * methods read these same files back by name. Write errors are logged and not rethrown.
     */
    public final void writeCacheFile(String jsonFile, String jsonData) {
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
                    getApplication().openFileOutput(jsonFile, Context.MODE_PRIVATE));
            outputStreamWriter.write(jsonData);
            outputStreamWriter.close();
        } catch (IOException | JsonParseException ex) {
            FileErrorLog.logWarning(ex, new StringBuilder("File write " + jsonFile + " failed: "), "footballSMART");
        }
    }

    /**
     * The rule consumer of the constructor. The countries, leagues and seasons steps reach the view
     * model through viewModel.
     */
    public abstract static class CountriesRulesCallback implements Consumer<FireCheckRules> {
        /**
         * CountriesFetchCallback and CountriesCacheWriter receive this callback object as their
         * first argument, and through it they can reach the view model.
         */
        public final FootballViewModel viewModel;

        public CountriesRulesCallback(FootballViewModel viewModel) {
            this.viewModel = viewModel;
        }
    }

    // state of one round as shown on the rounds cards
    public static class RoundStatus {
        /**
         * One of "", N, Nt, C, H, F, R or X as assigned in buildRoundStatuses. loadRoundFixtures
         * treats H, in any case, as live.
         */
        public String status;
        public String roundName;
        public long dateStart;
        public long dateEnd;
        /**
         * For future rounds this is the round start. For current rounds it is the earliest fixture
         * still ahead, and for finished rounds the earliest pending fixture still ahead. It is 0
         * when there is none. Values are in seconds.
         */
        public long nextFixtureDate;
        /**
         * Copied from RoundInfo.natOrder; placeholder entries use 0.
         */
        public int naturalOrder;

        public RoundStatus(String status, String roundName, long dateStart, long dateEnd, long nextFixtureDate, int naturalOrder) {
            this.status = status;
            this.roundName = roundName;
            this.dateStart = dateStart;
            this.dateEnd = dateEnd;
            this.nextFixtureDate = nextFixtureDate;
            this.naturalOrder = naturalOrder;
        }

        /**
         * Uses empty strings rather than nulls, so the equals and equalsIgnoreCase calls made on
         * status and roundName do not throw. dateEnd keeps the default of 0.
         */
        public RoundStatus() {
            this.status = "";
            this.roundName = "";
            this.dateStart = 0;
            this.nextFixtureDate = 0;
            this.naturalOrder = 0;
        }
    }
}
