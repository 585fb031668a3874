/*
 * Caches football data in one Firebase Realtime Database tree, pairing writers that store lists or
 * single records at key paths built from league, season, round, team, fixture, player or survey
 * ids with private readers that fetch the same paths once and push the result through an RxJava
 * emitter. Most inquiry methods wrap a reader in a cold Observable and park it in a public field
 * that the matching getter returns, so inquiryX must run before getX, while the getRule, survey
 * and summary methods hand back a new Observable instead. A parallel rulesCheck subtree stores one
 * FireCheckRules per query; every reader of those records emits a FireCheckRules built from four
 * zero longs when the node is empty, so subscribers get a value either way. The static call
 * methods at the bottom let subscribe sources held outside this class run the private readers on
 * an emitter they supply.
 */
package com.miravex.sat28tech.footballalmanac.FIREBASE;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import handlers.AssistersClickHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.ArrayList;
import java.util.List;

import app.api.model.ConfigsOnSubscribe;
import app.api.model.CountriesOnSubscribe;
import app.api.model.LeagueRef;
import app.api.model.MatchDetail;
import app.api.model.Odds;
import app.api.model.ParamQueryOnSubscribe;
import app.api.model.PlayerProfile;
import app.api.model.PlayerTransfers;
import app.api.model.PlayerTrophies;
import app.api.model.Prediction;
import app.api.model.RedCardsClickHandler;
import app.api.model.RoundInfo;
import app.api.model.RuleQueryOnSubscribe;
import app.api.model.TeamInfo;
import app.api.model.TopScorer;

/**
 * No data is kept in memory here: each Observable field only describes a read, which for the
 * lambdas in this class runs when someone subscribes, and every write goes straight to the
 * database client, whose local listeners see it at once while the server copy follows in the
 * background.
 */
public class FireRepository {

    private final Application application;
    /**
     * Root reference of the default FirebaseDatabase instance; every path below is built from it
     * with child(). Because child() accepts slash-separated paths, a string segment such as a
     * round name or a date that contains a slash adds extra levels to the path.
     */
    private final DatabaseReference rootDBRef;

    /**
     * Each of these public streams is null until its inquiry method has run. Calling the inquiry
     * method again replaces the field, so code that subscribed to the earlier stream keeps reading
     * with the earlier arguments.
     */
    public Observable<List<FireCountry>> countries;
    public Observable<List<FireLeague>> leagues;
    public Observable<List<FireLeague>> leagueTeam;
    public Observable<List<FireSeason>> seasons;
    public Observable<TeamInfo> teamInfo;
    public Observable<TeamSeasonDetails> teamStatistics;
    public Observable<List<TeamInfo>> teamLeaSea;
    public Observable<FireCoach> teamCoach;
    /**
     * Filled together by inquiryTopPlayers, one per kind code: 0 scorers, 1 assisters, 2
     * yellowers, 3 redders.
     */
    public Observable<List<TopScorer>> scorers, assisters, yellowers, redders;
    public Observable<List<FireFixture>>  fixtures, fixturesFix, fixturesRound;
    public Observable<List<FireFixture>>  fixturesTeamLeaSea, fixturesTeamNext, fixturesTeamLast;
    public Observable<List<FireFixture>>  fixturesLeagueLive, fixturesTeamLive, fixturesLeagueDate;
    public Observable<List<FireStanding>> standings;
    /**
     * Player-profile counterparts of the four TopScorer streams, filled by the same
     * inquiryTopPlayers call with the same kind codes and read from the roots suffixed with
     * player.
     */
    public Observable<List<PlayerProfile>> scorersPlayer, assistersPlayer, yellowersPlayer, reddersPlayer;
    public Observable<List<RoundInfo>> rounds;
    public Observable<List<MatchDetail>> fixturedet;
    public Observable<Prediction> fixturePrediction;
    public Observable<Odds> fixtureOdds;
    public Observable<PlayerTrophies> playerTrophies;
    public Observable<PlayerTransfers> playerTransfers;
    public Observable<List<PlayerProfile>> playerStatistics;

    // Check rule related instances
    private final Observable<FireCheckRules> ruleCountriesObservable;


    /**
     * Builds ruleCountriesObservable once here instead of per call, so getRuleCountriesObservable
     * returns the same Observable object every time; because CountriesDialog reads on subscribe,
     * each subscriber still triggers its own read of rulesCheck/countries.
     */
    public FireRepository(Application application) {
        this.application = application;

        this.rootDBRef = FirebaseDatabase.getInstance().getReference();
        ruleCountriesObservable = new ObservableCreate<>(new CountriesDialog(this));
    }

    /**
     * Stores a stream whose subscribe logic is a CountriesOnSubscribe bound to this repository
     * with the integer 0; getRuleStatusObservable builds the same class with 1 and returns it
     * instead of storing it.
     */
    public void inquiryCountries() {
        CountriesOnSubscribe source = new CountriesOnSubscribe(this,0);
        countries = new ObservableCreate<>(source);
    }

    /**
     * Returns null until inquiryCountries has run; afterwards it returns whichever stream the
     * latest inquiryCountries call built.
     */
    public Observable<List<FireCountry>> getCountries() { return countries; }

    /**
     * The subscribe source is an AssistersClickHandler given this repository; the result is stored
     * in leagues and read through getLeagues.
     */
    public void inquiryLeagues() {
        AssistersClickHandler source = new AssistersClickHandler(this);
        leagues = new ObservableCreate<>(source);
    }

    public Observable<List<FireLeague>> getLeagues() { return leagues; }

    /**
     * The subscribe source is a RedCardsClickHandler given this repository; the result is stored
     * in seasons and read through getSeasons.
     */
    public void inquirySeasons() {
        RedCardsClickHandler source = new RedCardsClickHandler(this);
        seasons = new ObservableCreate<>(source);
    }

    public Observable<List<FireSeason>> getSeasons() { return seasons; }

    /**
     * teamId is captured by the lambda, so nothing is read here; each subscription reads
     * teamleagues/{teamId} through getLeagueTeamFromDB, and subscribing twice performs two reads.
     */
    public void inquiryLeagueTeam(int teamId) {
        ObservableOnSubscribe<List<FireLeague>> source = emitter -> { getLeagueTeamFromDB(emitter, teamId); };
        leagueTeam = new ObservableCreate<>(source);
    }

    public Observable<List<FireLeague>> getLeagueTeam() { return leagueTeam; }

    /**
     * The stream emits the stored TeamInfo for teamId, or completes without a value when
     * teaminfo/{teamId} is empty.
     */
    public void inquiryTeamInfo(int teamId) {
        ObservableOnSubscribe<TeamInfo> source = emitter -> { getTeamInfoFromDB(emitter, teamId);};
        teamInfo = new ObservableCreate<>(source);
    }

    public Observable<TeamInfo> getTeamInfo() { return teamInfo; }

    /**
     * The arguments are captured in the order league, season, team, but getTeamStatisticsFromDB
     * reads teamstatistics/{teamId}/{leagueId}/{season}, the same order writeTeamStatisticsToDB
     * writes in.
     */
    public void inquiryTeamStatistics(int leagueId, int season, int teamId) {
        ObservableOnSubscribe<TeamSeasonDetails> source = emitter -> { getTeamStatisticsFromDB(emitter, leagueId, season, teamId);};
        teamStatistics = new ObservableCreate<>(source);
    }

    public Observable<TeamSeasonDetails> getTeamStatistics() { return teamStatistics; }

    /**
     * Reads every team stored under teambyleasea/{leagueId}/{season}, one TeamInfo per team-id
     * child.
     */
    public void inquiryTeamByLeaSea(int leagueId, int season) {
        ObservableOnSubscribe<List<TeamInfo>> source = emitter -> { getTeamByLeaSeaFromDB(emitter, leagueId, season);};
        teamLeaSea = new ObservableCreate<>(source);
    }

    public Observable<List<TeamInfo>> getTeamLeaSea() { return teamLeaSea; }

    /**
     * Emits the FireCoach at teamcoach/{teamId}, or completes empty when none is stored.
     */
    public void inquiryTeamCoach(int teamId) {
        ObservableOnSubscribe<FireCoach> source = emitter -> { getTeamCoachFromDB(emitter, teamId);};
        teamCoach = new ObservableCreate<>(source);
    }

    public Observable<FireCoach> getTeamCoach() { return teamCoach; }

    /**
     * Builds eight lazy streams for one league and season: four TopScorer lists and four
     * PlayerProfile lists, paired by kind code so that, for example, kind 1 reads
     * assisters/{league}/{season} and assistersplayer/{league}/{season}. No read starts until each
     * stream is subscribed to.
     */
    public void inquiryTopPlayers(int leagueId, int seasonYear) {

        ObservableOnSubscribe<List<TopScorer>>    scorersq    = emitter -> { getScorersFromDB(emitter, leagueId, seasonYear, 0);};
        scorers = new ObservableCreate<>(scorersq);
        ObservableOnSubscribe<List<TopScorer>>    assistersq  = emitter -> { getScorersFromDB(emitter, leagueId, seasonYear, 1);};
        assisters = new ObservableCreate<>(assistersq);
        ObservableOnSubscribe<List<TopScorer>>    yellowersq  = emitter -> { getScorersFromDB(emitter, leagueId, seasonYear, 2);};
        yellowers = new ObservableCreate<>(yellowersq);
        ObservableOnSubscribe<List<TopScorer>>    reddersq    = emitter -> { getScorersFromDB(emitter, leagueId, seasonYear, 3);};
        redders = new ObservableCreate<>(reddersq);

        ObservableOnSubscribe<List<PlayerProfile>>    scorersplq    = emitter -> { getScorersPlayerFromDB(emitter, leagueId, seasonYear, 0);};
        scorersPlayer = new ObservableCreate<>(scorersplq);
        ObservableOnSubscribe<List<PlayerProfile>>    assistersplq  = emitter -> { getScorersPlayerFromDB(emitter, leagueId, seasonYear, 1);};
        assistersPlayer = new ObservableCreate<>(assistersplq);
        ObservableOnSubscribe<List<PlayerProfile>>    yellowersplq  = emitter -> { getScorersPlayerFromDB(emitter, leagueId, seasonYear, 2);};
        yellowersPlayer = new ObservableCreate<>(yellowersplq);
        ObservableOnSubscribe<List<PlayerProfile>>    reddersplq    = emitter -> { getScorersPlayerFromDB(emitter, leagueId, seasonYear, 3);};
        reddersPlayer = new ObservableCreate<>(reddersplq);
    }

    public Observable<List<TopScorer>> getScorers() { return scorers; }

    public Observable<List<TopScorer>> getAssisters() { return assisters; }

    public Observable<List<TopScorer>> getYellowers() { return yellowers; }

    public Observable<List<TopScorer>> getRedders() { return redders; }

    public Observable<List<PlayerProfile>> getScorersPlayer() { return scorersPlayer; }

    public Observable<List<PlayerProfile>> getAssistersPlayer() { return assistersPlayer; }

    public Observable<List<PlayerProfile>> getYellowersPlayer() { return yellowersPlayer; }

    public Observable<List<PlayerProfile>> getReddersPlayer() { return reddersPlayer; }

    /**
     * Uses ParamQueryOnSubscribe with the integer 0; getRuleRoundsObservable,
     * getRuleTeamByLeaSeaObservable, inquiryFixtures, getRuleTopPlayersObservable and
     * getRuleStandingsObservable build the same class for a league and season with 1, 2, 3, 4 and
     * 5.
     */
    public void inquiryRounds(int leagueId, int seasonYear) {
        ParamQueryOnSubscribe source = new ParamQueryOnSubscribe(this,leagueId, seasonYear, 0);
        rounds = new ObservableCreate<>(source);
    }

    public Observable<List<RoundInfo>> getRounds() { return rounds; }

    /**
     * Differs from inquiryRounds only in passing 3 to ParamQueryOnSubscribe; the stream is stored
     * in fixtures.
     */
    public void inquiryFixtures(int leagueId, int seasonYear) {
        ParamQueryOnSubscribe source = new ParamQueryOnSubscribe(this,leagueId, seasonYear, 3);
        fixtures = new ObservableCreate<>(source);
    }

    public Observable<List<FireFixture>> getFixtures() { return fixtures; }

    /**
     * Reads the one fixture at fixtures/{league}/{season}/{roundName}/{fixtureId} and emits it as
     * a one-element list, so callers can handle it like the round list from inquiryFixturesRound.
     */
    public void inquiryFixturesFix(int leagueId, int seasonYear, String roundName, int fixtureId) {
        ObservableOnSubscribe<List<FireFixture>> source = emitter -> { getFixturesFromDB(emitter, leagueId, seasonYear, roundName, fixtureId);};
        fixturesFix = new ObservableCreate<>(source);
    }

    public Observable<List<FireFixture>> getFixturesFix() { return fixturesFix; }

    /**
     * Reads every fixture of one round; roundName is used as a path segment, so it must match the
     * key writeFixturesToDB used, character for character.
     */
    public void inquiryFixturesRound(int leagueId, int seasonYear, String roundName) {
        ObservableOnSubscribe<List<FireFixture>> source = emitter -> { getFixturesFromDB(emitter, leagueId, seasonYear, roundName);};
        fixturesRound = new ObservableCreate<>(source);
    }

    public Observable<List<FireFixture>> getFixturesRound() { return fixturesRound; }

    /**
     * Passing false makes getFixturesLiveFromDB read fixturesleague/{leagueId}/live;
     * inquiryTeamFixturesLive passes true for fixturesteam/{teamId}/live.
     */
    public void inquiryLeagueFixturesLive(int leagueId) {
        ObservableOnSubscribe<List<FireFixture>> source = emitter -> { getFixturesLiveFromDB(emitter, leagueId, false);};
        fixturesLeagueLive = new ObservableCreate<>(source);
    }

    public Observable<List<FireFixture>> getFixturesLeagueLive() { return fixturesLeagueLive; }

    public void inquiryTeamFixturesLive(int teamId) {
        ObservableOnSubscribe<List<FireFixture>> source = emitter -> { getFixturesLiveFromDB(emitter, teamId, true);};
        fixturesTeamLive = new ObservableCreate<>(source);
    }

    public Observable<List<FireFixture>> getFixturesTeamLive() { return fixturesTeamLive; }

    /**
     * Builds a RuleQueryOnSubscribe with teamId and 7; inquiryTeamFixturesLast differs only in
     * passing 11.
     */
    public void inquiryTeamFixturesNext(int teamId, int seasonYear) {
        RuleQueryOnSubscribe source = new RuleQueryOnSubscribe(this, teamId, 7);
        fixturesTeamNext = new ObservableCreate<>(source);
    }

    public Observable<List<FireFixture>> getFixturesTeamNext() { return fixturesTeamNext; }

    public void inquiryTeamFixturesLast(int teamId, int seasonYear) {
        RuleQueryOnSubscribe source = new RuleQueryOnSubscribe(this, teamId, 11);
        fixturesTeamLast = new ObservableCreate<>(source);
    }

    public Observable<List<FireFixture>> getFixturesTeamLast() { return fixturesTeamLast; }

    /**
     * Reads fixturesteam/{teamId}/leasea/{leagueId}/{seasonId}, the node writeFixturesLeaSeaToDB
     * clears and refills.
     */
    public void inquiryTeamFixturesLeaSea(int leagueId, int seasonId, int teamId) {
        ObservableOnSubscribe<List<FireFixture>> source = emitter -> { getFixturesLeaSeaFromDB(emitter, leagueId, seasonId, teamId);};
        fixturesTeamLeaSea = new ObservableCreate<>(source);
    }

    public Observable<List<FireFixture>> getFixturesTeamLeaSea() { return fixturesTeamLeaSea; }

    /**
     * The date string is used verbatim as a path segment under fixturesleague/date/{leagueId}, so
     * it must be formatted exactly as it was when writeFixturesDateToDB stored it.
     */
    public void inquiryLeagueFixturesDate(int leagueId, String date) {
        ObservableOnSubscribe<List<FireFixture>> source = emitter -> { getFixturesDateFromDB(emitter, leagueId, date);};
        fixturesLeagueDate = new ObservableCreate<>(source);
    }

    public Observable<List<FireFixture>> getFixturesLeagueDate() { return fixturesLeagueDate; }

    /**
     * Emits all standings rows of a league and season flattened across groups, in the order
     * getStandingsFromDB walks them.
     */
    public void inquiryStandings(int leagueId, int seasonYear) {
        ObservableOnSubscribe<List<FireStanding>> source = emitter -> { getStandingsFromDB(emitter, leagueId, seasonYear);};
        standings = new ObservableCreate<>(source);
    }

    public Observable<List<FireStanding>> getStandings() { return standings; }

    /**
     * Returns a new Observable per call instead of storing one. When standingsummary/{leagueId} is
     * empty the reader emits an empty FireStandingSummary, so a successful read always yields
     * exactly one value.
     */
    public Observable<FireStandingSummary> inquiryStandingSummary(int leagueId) {
        ObservableOnSubscribe<FireStandingSummary> source = emitter -> { getStandingSummaryFromDB(emitter, leagueId);};
        return new ObservableCreate<>(source);
    }

    /**
     * Overload without a league id: emits one list holding the summary of every league stored
     * under standingsummary.
     */
    public Observable<List<FireStandingSummary>> inquiryStandingSummary() {
        ObservableOnSubscribe<List<FireStandingSummary>> source = emitter -> { getStandingSummaryFromDB(emitter);};
        return new ObservableCreate<>(source);
    }

    /**
     * Emits a one-element list with the MatchDetail stored at fixturedet/{fixtureId}.
     */
    public void inquiryFixtureDet(int fixtureId) {
        ObservableOnSubscribe<List<MatchDetail>> source = emitter -> { getFixtureDetFromDB(emitter, fixtureId);};
        fixturedet = new ObservableCreate<>(source);
    }

    public Observable<List<MatchDetail>> getFixtureDet() { return fixturedet; }

    /**
     * The stream completes without any value when no prediction is stored or the read is
     * cancelled, so subscribers must treat an empty completion as no prediction.
     */
    public void inquiryFixturePrediction(int fixtureId) {
        ObservableOnSubscribe<Prediction> source = emitter -> { getFixturePredictionFromDB(emitter, fixtureId);};
        fixturePrediction = new ObservableCreate<>(source);
    }

    public Observable<Prediction> getFixturePrediction() { return fixturePrediction; }

    /**
     * Builds a RuleQueryOnSubscribe with the fixture id and 6; the stored stream is typed as Odds.
     */
    public void inquiryFixtureOdds(int fixtureId) {
        RuleQueryOnSubscribe source = new RuleQueryOnSubscribe(this, fixtureId, 6);
        fixtureOdds = new ObservableCreate<>(source);
    }

    public Observable<Odds> getFixtureOdds() { return fixtureOdds; }

    /**
     * Builds a RuleQueryOnSubscribe with the player id and 4; inquiryPlayerTrophies differs only
     * in passing 10.
     */
    public void inquiryPlayerTransfers(int playerId) {
        RuleQueryOnSubscribe source = new RuleQueryOnSubscribe(this, playerId, 4);
        playerTransfers = new ObservableCreate<>(source);
    }

    public Observable<PlayerTransfers> getPlayerTransfers() { return playerTransfers; }

    public void inquiryPlayerTrophies(int playerId) {
        RuleQueryOnSubscribe source = new RuleQueryOnSubscribe(this, playerId, 10);
        playerTrophies = new ObservableCreate<>(source);
    }

    public Observable<PlayerTrophies> getPlayerTrophies() { return playerTrophies; }

    /**
     * Emits the profiles stored under playerstatistics/{playerId}/{season}, one per league the
     * player has data for.
     */
    public void inquiryPlayerStatistics(int playerId, int season) {
        ObservableOnSubscribe<List<PlayerProfile>> source = emitter -> { getPlayerStatisticsFromDB(emitter, playerId, season);};
        playerStatistics = new ObservableCreate<>(source);
    }

    public Observable<List<PlayerProfile>> getPlayerStatistics() { return playerStatistics; }

    /**
     * Returns a new stream per call; a survey id with nothing stored yields an empty FireSurvey
     * instead of no value.
     */
    public Observable<FireSurvey> inquirySurvey(int surveyId) {
        ObservableOnSubscribe<FireSurvey> source = emitter -> { getSurveyFromDB(emitter, surveyId);};
        return new ObservableCreate<>(source);
    }

    /**
     * Creates a fresh ConfigsOnSubscribe bound to this repository on every call, so each returned
     * Observable is independent.
     */
    public Observable<FireConfigs> getConfigsObservable() {
        ConfigsOnSubscribe source = new ConfigsOnSubscribe(this);
        return new ObservableCreate<>(source);
    }

    /**
     * Emits every LeagueRef stored under rulesCheck/leaguerange as one list.
     */
    public Observable<List<LeagueRef>> getLeagueRange() {
        ObservableOnSubscribe<List<LeagueRef>> source = emitter -> { getLeagueRangeFromDB(emitter);};
        return new ObservableCreate<>(source);
    }

    /**
     * The fixture-detail, fixture-odds and fixture-prediction rule streams all use
     * RuleQueryOnSubscribe and differ only in the integer passed with the fixture id: 0, 3 and 5.
     */
    public Observable<FireCheckRules> getRuleFixtureDetailObservable(int fixtureId) {
        RuleQueryOnSubscribe source = new RuleQueryOnSubscribe(this, fixtureId, 0);
        return new ObservableCreate<>(source);
    }

    public Observable<FireCheckRules> getRuleFixtureOddsObservable(int fixtureId) {
        RuleQueryOnSubscribe source = new RuleQueryOnSubscribe(this, fixtureId, 3);
        return new ObservableCreate<>(source);
    }

    public Observable<FireCheckRules> getRuleFixturePredictionObservable(int fixtureId) {
        RuleQueryOnSubscribe source = new RuleQueryOnSubscribe(this, fixtureId, 5);
        return new ObservableCreate<>(source);
    }

    /**
     * keyId and date form the path rulesCheck/fixturedate/{keyId}/{date}, the same key
     * writeRuleFixturesDateToDB uses.
     */
    public Observable<FireCheckRules> getRuleFixturesDateObservable(int keyId, String date) {
        ObservableOnSubscribe<FireCheckRules> source = emitter -> { getRuleFixturesDateFromDB(emitter, keyId, date);};
        return new ObservableCreate<>(source);
    }

    /**
     * Goes through lambdaGetRuleFixturesForRound to read
     * rulesCheck/fixturesround/{leagueId}/{season}/{round}.
     */
    public Observable<FireCheckRules> getRuleFixturesForRoundObservable(int leagueId, int season, String round) {
        ObservableOnSubscribe<FireCheckRules> source = emitter -> { lambdaGetRuleFixturesForRound(leagueId, season, round, emitter);};
        return new ObservableCreate<>(source);
    }

    /**
     * The path is rulesCheck/fixtureleasea/{leagueId}/{seasonId}/{teamId}, in a different order
     * from the fixture data itself, which sits under
     * fixturesteam/{teamId}/leasea/{leagueId}/{season}.
     */
    public Observable<FireCheckRules> getRuleFixturesLeaSeaObservable(int leagueId, int seasonId, int teamId) {
        ObservableOnSubscribe<FireCheckRules> source = emitter -> { getRuleFixturesLeaSeaFromDB(emitter, leagueId, seasonId, teamId);};
        return new ObservableCreate<>(source);
    }

    /**
     * isTeam picks between rulesCheck/fixturelive/team/{id} and
     * rulesCheck/fixturelive/league/{id}, matching writeRuleFixturesLiveToDB.
     */
    public Observable<FireCheckRules> getRuleFixturesLiveObservable(int id, boolean isTeam) {
        ObservableOnSubscribe<FireCheckRules> source = emitter -> { lambdaGetRuleFixturesLive(id, isTeam, emitter);};
        return new ObservableCreate<>(source);
    }

    /**
     * Builds a RuleQueryOnSubscribe with teamId and 9; the player trophy and transfer rule streams
     * below use 8 and 2, and the team info rule stream uses 1.
     */
    public Observable<FireCheckRules> getRuleFixturesNextOrLastObservable(int teamId) {
        RuleQueryOnSubscribe source = new RuleQueryOnSubscribe(this, teamId, 9);
        return new ObservableCreate<>(source);
    }

    /**
     * Reads rulesCheck/teamleagues/{teamId}; a team with no record yields the all-zero
     * FireCheckRules.
     */
    public Observable<FireCheckRules> getRuleLeagueTeamObservable(int teamId) {
        ObservableOnSubscribe<FireCheckRules> source = emitter -> { getRuleLeagueTeamFromDB(emitter, teamId);};
        return new ObservableCreate<>(source);
    }

    /**
     * Reads rulesCheck/playerstatistics/{playerId}/{season}, keyed like the player statistics data
     * itself.
     */
    public Observable<FireCheckRules> getRulePlayerStatisticsObservable(int playerId, int season) {
        ObservableOnSubscribe<FireCheckRules> source = emitter -> { getRulePlayerStatisticsFromDB(emitter, playerId, season);};
        return new ObservableCreate<>(source);
    }

    public Observable<FireCheckRules> getRulePlayerTophiesObservable(int playerId) {
        RuleQueryOnSubscribe source = new RuleQueryOnSubscribe(this, playerId, 8);
        return new ObservableCreate<>(source);
    }

    public Observable<FireCheckRules> getRulePlayerTransfersObservable(int playerId) {
        RuleQueryOnSubscribe source = new RuleQueryOnSubscribe(this, playerId, 2);
        return new ObservableCreate<>(source);
    }

    public Observable<FireCheckRules> getRuleRoundsObservable(int leagueId, int season) {
        ParamQueryOnSubscribe source = new ParamQueryOnSubscribe(this, leagueId, season, 1);
        return new ObservableCreate<>(source);
    }

    public Observable<FireCheckRules> getRuleStandingsObservable(int leagueId, int season) {
        ParamQueryOnSubscribe source = new ParamQueryOnSubscribe(this, leagueId, season, 5);
        return new ObservableCreate<>(source);
    }

    /**
     * Typed as String, unlike the other rule streams; its source is CountriesOnSubscribe with 1.
     */
    public Observable<String> getRuleStatusObservable() {
        CountriesOnSubscribe source = new CountriesOnSubscribe(this, 1);
        return new ObservableCreate<>(source);
    }

    public Observable<FireCheckRules> getRuleTeamByLeaSeaObservable(int leagueId, int season) {
        ParamQueryOnSubscribe source = new ParamQueryOnSubscribe(this, leagueId, season, 2);
        return new ObservableCreate<>(source);
    }

    /**
     * Reads rulesCheck/teamcoach/{teamId}; with nothing stored the stream still emits one
     * FireCheckRules built from zeros.
     */
    public Observable<FireCheckRules> getRuleTeamCoachObservable(int teamId) {
        ObservableOnSubscribe<FireCheckRules> source = emitter -> { getRuleTeamCoachFromDB(emitter, teamId);};
        return new ObservableCreate<>(source);
    }

    public Observable<FireCheckRules> getRuleTeamInfoObservable(int teamId) {
        RuleQueryOnSubscribe source = new RuleQueryOnSubscribe(this, teamId, 1);
        return new ObservableCreate<>(source);
    }

    /**
     * Reads rulesCheck/teamstatistics/{teamId}/{leagueId}/{season}, so the arguments are reordered
     * in the path just as for the statistics data.
     */
    public Observable<FireCheckRules> getRuleTeamStatisticsObservable(int leagueId, int season, int teamId) {
        ObservableOnSubscribe<FireCheckRules> source = emitter -> { getRuleTeamStatisticsFromDB(emitter, leagueId, season, teamId);};
        return new ObservableCreate<>(source);
    }

    public Observable<FireCheckRules> getRuleTopPlayersObservable(int leagueId, int season) {
        ParamQueryOnSubscribe source = new ParamQueryOnSubscribe(this, leagueId, season, 4);
        return new ObservableCreate<>(source);
    }

    /**
     * Clears eight top-level trees one after another: countries, leagues, seasons, rounds,
     * fixtures, fixturedet, standings and scorers. teaminfo, teamcoach, teamleagues, teambyleasea
     * and fixtureprediction are cleared only through their own delete methods, and the rulesCheck
     * records are left untouched.
     */
    public void deleteAllFromDB() {
        deleteAllCountriesFromDB();
        deleteAllLeaguesFromDB();
        deleteAllSeasonsFromDB();
        deleteAllRoundsFromDB();
        deleteAllFixturesFromDB();
        deleteAllFixtureDetsFromDB();
        deleteAllStandingsFromDB();
        deleteAllScorersFromDB();
    }

    /**
     * removeValue drops the whole teaminfo node, every team included; the call returns before the
     * server confirms the delete.
     */
    public void deleteAllTeamInfoFromDB() {
        rootDBRef.child("teaminfo").removeValue();

    }

    public void deleteAllTeamCoachFromDB() {
        rootDBRef.child("teamcoach").removeValue();

    }

    public void deleteAllLeagueTeamFromDB() {
        rootDBRef.child("teamleagues").removeValue();

    }

    /**
     * Removes every league and season stored under teambyleasea in one call.
     */
    public void deleteTeamByLeaSeaToDB() {
        rootDBRef.child("teambyleasea").removeValue();
    }

    /**
     * Stores the single record that ruleCountriesObservable reads back; setValue replaces whatever
     * record was there.
     */
    public void writeRuleCountriesToDB(FireCheckRules f) {
        rootDBRef
                .child("rulesCheck")
                .child("countries").setValue(f);
    }

    /**
     * Returns the one Observable built in the constructor; each subscription to it performs a new
     * read.
     */
    public Observable<FireCheckRules> getRuleCountriesObservable() {
        return ruleCountriesObservable;
    }

    /**
     * Subscribe logic for ruleCountriesObservable: each subscription calls getRuleCountriesFromDB
     * on the stored repository, which emits one FireCheckRules and completes once the read
     * succeeds.
     */
    private class CountriesDialog implements ObservableOnSubscribe<FireCheckRules> {

        private final FireRepository fireRepository;
        public CountriesDialog(final FireRepository repository) { fireRepository = repository; }

        @Override
        public void subscribe(@NonNull ObservableEmitter<FireCheckRules> emitter) {
            fireRepository.getRuleCountriesFromDB(emitter);
        }
    };

    /**
     * Keyed by the TeamInfo's own id field, so writing the same team twice replaces the earlier
     * record instead of adding a second one.
     */
    public void writeTeamInfoToDB(TeamInfo i) {
        rootDBRef
                .child("teaminfo")
                .child(String.valueOf(i.id)).setValue(i);
    }

    /**
     * The path puts teamId before leagueId and season; getTeamStatisticsFromDB and the team
     * statistics rule record use the same order.
     */
    public void writeTeamStatisticsToDB(TeamSeasonDetails t, int leagueId, int season, int teamId) {
        rootDBRef
                .child("teamstatistics")
                .child(String.valueOf(teamId))
                .child(String.valueOf(leagueId))
                .child(String.valueOf(season)).setValue(t);
    }

    /**
     * Writes each team under its own id child instead of replacing the whole season node, so a
     * team already stored for this league and season stays unless a team with the same id
     * overwrites it.
     */
    public void writeTeamByLeaSeaToDB(List<TeamInfo> teamInfoList, int leagueId, int season) {
        DatabaseReference ref = rootDBRef
                .child("teambyleasea")
                .child(String.valueOf(leagueId))
                .child(String.valueOf(season));
        for (TeamInfo info : teamInfoList) {
            ref.child(String.valueOf(info.id)).setValue(info);
        }
    }

    public void writeTeamCoachToDB(FireCoach f, int teamId) {
        rootDBRef
                .child("teamcoach")
                .child(String.valueOf(teamId)).setValue(f);
    }

    // kind: 0 scorers, 1 assisters, 2 yellow cards, 3 red cards
    public void writeScorersToDB(List<TopScorer> topScorerList, int kind) {
        // The kind code selects the root, using separate ifs; the codes are exclusive, so at most
        // one assignment takes effect.
        DatabaseReference ref = null;
        if (kind == 0)
            ref = rootDBRef.child("scorers");
        if (kind == 1)
            ref = rootDBRef.child("assisters");
        if (kind == 2)
            ref = rootDBRef.child("yellowers");
        if (kind == 3)
            ref = rootDBRef.child("redders");
        // League, season and rank come from each scorer rather than from parameters, so one list
        // may span several leagues. A second scorer with the same rank in the same league and
        // season overwrites the first, because rank is the key.
        for (TopScorer topScorer : topScorerList) {
            ref.child(String.valueOf(topScorer.leagueId))
                    .child(String.valueOf(topScorer.seasonYear))
                    .child(String.valueOf(topScorer.rank)).setValue(topScorer);
        }
    }

    /**
     * Same layout as writeScorersToDB but under the player-suffixed roots: kind 0 scorersplayer, 1
     * assistersplayer, 2 yellowersplayer, 3 reddersplayer.
     */
    public void writeScorersPlayerToDB(List<PlayerProfile> playerList, int kind) {
        DatabaseReference ref = null;
        if (kind == 0)
            ref = rootDBRef.child("scorersplayer");
        if (kind == 1)
            ref = rootDBRef.child("assistersplayer");
        if (kind == 2)
            ref = rootDBRef.child("yellowersplayer");
        if (kind == 3)
            ref = rootDBRef.child("reddersplayer");
        // Rank is again the key, so getScorersPlayerFromDB reads the profiles back in key order,
        // not in list order.
        for (PlayerProfile player : playerList) {
            ref.child(String.valueOf(player.leagueId))
                    .child(String.valueOf(player.seasonYear))
                    .child(String.valueOf(player.rank)).setValue(player);
        }
    }

    /**
     * The round name itself becomes the key under league and season, so two rounds with the same
     * name collapse into one record.
     */
    public void writeRoundsToDB(List<RoundInfo> roundList) {
        DatabaseReference ref = rootDBRef.child("rounds");
        for (RoundInfo round : roundList) {
            ref.child(String.valueOf(round.leagueId))
                    .child(String.valueOf(round.seasonYear))
                    .child(round.roundName).setValue(round);
        }
    }

    /**
     * Stores each fixture four levels deep by league, season, round name and fixture id; the three
     * getFixturesFromDB overloads read this tree at the season, round and fixture levels.
     */
    public void writeFixturesToDB(List<FireFixture> fixturesList) {
        DatabaseReference ref = rootDBRef.child("fixtures");
        for (FireFixture g : fixturesList) {
            ref.child(String.valueOf(g.leagueId))
                    .child(String.valueOf(g.seasonYear))
                    .child(g.roundName)
                    .child(String.valueOf(g.idFixture)).setValue(g);
        }
    }

    /**
     * The date node is removed first and then refilled, so a fixture that is no longer in the list
     * disappears; the database client applies writes in the order they are issued, so the removal
     * cannot wipe the new children.
     */
    public void writeFixturesDateToDB(List<FireFixture> fixturesList, int leagueId, String date) {
        DatabaseReference ref = rootDBRef.child("fixturesleague").child("date").child(String.valueOf(leagueId)).child(date);
        ref.removeValue();
        for (FireFixture g : fixturesList) {
            ref.child(String.valueOf(g.idFixture)).setValue(g);
        }
    }

    /**
     * Replaces the team's fixtures for one league and season wholesale: the removeValue runs
     * before the per-fixture writes, so an empty list leaves the node empty.
     */
    public void writeFixturesLeaSeaToDB(List<FireFixture> fixturesList, int leagueId, int season, int teamId) {
        DatabaseReference ref = rootDBRef.child("fixturesteam")
                .child(String.valueOf(teamId))
                .child("leasea")
                .child(String.valueOf(leagueId))
                .child(String.valueOf(season));
        ref.removeValue();
        for (FireFixture g : fixturesList) {
            ref.child(String.valueOf(g.idFixture)).setValue(g);
        }
    }

    /**
     * isTeam chooses fixturesteam/{id}/live or fixturesleague/{id}/live; clearing first means a
     * finished match drops out of the live node as soon as a new list without it is written.
     */
    public void writeFixturesLiveToDB(List<FireFixture> fixturesList, int id, boolean isTeam) {
        DatabaseReference ref;
        if (isTeam)
            ref = rootDBRef.child("fixturesteam").child(String.valueOf(id)).child("live");
        else
            ref = rootDBRef.child("fixturesleague").child(String.valueOf(id)).child("live");
        ref.removeValue();
        for (FireFixture g : fixturesList) {
            ref.child(String.valueOf(g.idFixture)).setValue(g);
        }
    }

    /**
     * The else-less nesting resolves as two pairs: with isTeam false and isNext true the path is
     * fixturesleague/{id}/next; with isTeam true and isNext false it is fixturesteam/{id}/last.
     */
    public void writeFixturesNextOrLastToDB(List<FireFixture> fixturesList, int id, boolean isNext, boolean isTeam) {
        DatabaseReference ref;
        if (isTeam)
            if (isNext)
                ref = rootDBRef.child("fixturesteam").child(String.valueOf(id)).child("next");
            else
                ref = rootDBRef.child("fixturesteam").child(String.valueOf(id)).child("last");
        else
        if (isNext)
            ref = rootDBRef.child("fixturesleague").child(String.valueOf(id)).child("next");
        else
            ref = rootDBRef.child("fixturesleague").child(String.valueOf(id)).child("last");
        // Cleared before the writes so the node holds exactly the fixtures of this list, the same
        // clear-and-refill rule as the live and date writers.
        ref.removeValue();
        for (FireFixture g : fixturesList) {
            ref.child(String.valueOf(g.idFixture)).setValue(g);
        }
    }

    /**
     * One MatchDetail per fixture id; a later write for the same fixture replaces the earlier
     * detail entirely.
     */
    public void writeFixtureDetToDB(List<MatchDetail> detailList) {
        DatabaseReference ref = rootDBRef.child("fixturedet");
        for (MatchDetail detail : detailList) {
            ref.child(String.valueOf(detail.idFixture)).setValue(detail);
        }
    }

    /**
     * Keyed by odds.fixtureId, the same id getFixtureOddsFromDB uses to read the odds back.
     */
    public void writeFixtureOddsToDB(Odds odds) {
        rootDBRef
                .child("fixtureodds")
                .child(String.valueOf(odds.fixtureId)).setValue(odds);
    }

    /**
     * Keyed by prediction.idFixture; getFixturePredictionFromDB reads the same node and emits
     * nothing when it is empty.
     */
    public void writeFixturePredictionToDB(Prediction prediction) {
        rootDBRef
                .child("fixtureprediction")
                .child(String.valueOf(prediction.idFixture)).setValue(prediction);
    }

    /**
     * League ranges live under rulesCheck next to the rule records, one child per leagueId, and
     * getLeagueRangeFromDB reads them back as one list.
     */
    public void writeLeagueRangeToDB(List<LeagueRef> leagueRangeList) {
        DatabaseReference ref = rootDBRef.child("rulesCheck").child("leaguerange");
        for (LeagueRef range : leagueRangeList) {
            ref.child(String.valueOf(range.leagueId)).setValue(range);
        }
    }

    /**
     * Path is league, season, group, rank; getStandingsFromDB walks groups and then ranks, so a
     * list written here comes back grouped and sorted by key rather than in list order.
     */
    public void writeStandingsToDB(List<FireStanding> fixturesList) {
        DatabaseReference ref = rootDBRef.child("standings");
        for (FireStanding g : fixturesList) {
            ref.child(String.valueOf(g.leagueId))
                    .child(String.valueOf(g.seasonYear))
                    .child(String.valueOf(g.group))
                    .child(String.valueOf(g.rank)).setValue(g);
        }
    }

    /**
     * Each summary replaces the whole node of its league, so only the latest summary per league is
     * kept.
     */
    public void writeStandingSummaryToDB(List<FireStandingSummary> fixturesList) {
        DatabaseReference ref = rootDBRef.child("standingsummary");
        for (FireStandingSummary g : fixturesList) {
            ref.child(String.valueOf(g.leagueId))
                    .setValue(g);
        }
    }

    /**
     * Writes one survey object over its stored copy; writeSurveysToDB uses the same key for a
     * whole list.
     */
    public void writeSurveyVoteToDB(FireSurvey survey) {
        rootDBRef
                .child("surveys")
                .child(String.valueOf(survey.surveyId)).setValue(survey);
    }

    public void writeSurveysToDB(List<FireSurvey> surveyList) {
        DatabaseReference ref = rootDBRef.child("surveys");
        for (FireSurvey survey : surveyList) {
            ref.child(String.valueOf(survey.surveyId)).setValue(survey);
        }
    }

    /**
     * Top teams are keyed by teamId, so duplicates in the list leave only the last entry for that
     * team; writeWildcardTeamsToDB uses the same layout under wildteams.
     */
    public void writeTopTeamsToDB(List<FireTopTeams> teamsList) {
        DatabaseReference ref = rootDBRef.child("topteams");
        for (FireTopTeams teams : teamsList) {
            ref.child(String.valueOf(teams.teamId)).setValue(teams);
        }
    }

    public void writeWildcardTeamsToDB(List<FireTopTeams> teamsList) {
        DatabaseReference ref = rootDBRef.child("wildteams");
        for (FireTopTeams teams : teamsList) {
            ref.child(String.valueOf(teams.teamId)).setValue(teams);
        }
    }

    /**
     * Rule record for one fixture's detail, read back by getRuleFixtureDetForRoundFromDB.
     */
    public void writeRuleFixtureDetailToDB(FireCheckRules rules, int fixtureId) {
        rootDBRef
                .child("rulesCheck")
                .child("fixturedet")
                .child(String.valueOf(fixtureId)).setValue(rules);
    }

    /**
     * id and date form the key; getRuleFixturesDateObservable passes its keyId through as this id,
     * so both sides must agree on what that id is.
     */
    public void writeRuleFixturesDateToDB(FireCheckRules rules, int id, String date) {
        rootDBRef
                .child("rulesCheck")
                .child("fixturedate")
                .child(String.valueOf(id))
                .child(date).setValue(rules);
    }

    /**
     * The round string is a path segment here too, so it must match the key used when reading.
     */
    public void writeRuleFixturesForRoundToDB(FireCheckRules rules, int leagueId, int season, String round) {
        rootDBRef
                .child("rulesCheck")
                .child("fixturesround")
                .child(String.valueOf(leagueId))
                .child(String.valueOf(season))
                .child(round).setValue(rules);
    }

    /**
     * Key order is league, season, team, matching getRuleFixturesLeaSeaFromDB.
     */
    public void writeRuleFixturesLeaSeaToDB(FireCheckRules rules, int leagueId, int season, int teamId) {
        rootDBRef
                .child("rulesCheck")
                .child("fixtureleasea")
                .child(String.valueOf(leagueId))
                .child(String.valueOf(season))
                .child(String.valueOf(teamId)).setValue(rules);
    }

    /**
     * One rule record per team for its league list, paired with writeLeagueTeamToDB.
     */
    public void writeRuleLeagueTeamToDB(FireCheckRules rules, int teamId) {
        rootDBRef
                .child("rulesCheck")
                .child("teamleagues")
                .child(String.valueOf(teamId)).setValue(rules);
    }

    /**
     * Keyed by player and season, like the statistics data stored by writePlayerStatisticsToDB.
     */
    public void writeRulePlayerStatisticsToDB(FireCheckRules rules, int playerId, int season) {
        rootDBRef
                .child("rulesCheck")
                .child("playerstatistics")
                .child(String.valueOf(playerId))
                .child(String.valueOf(season)).setValue(rules);
    }

    /**
     * Rule record for the rounds of one league and season, read back by getRuleRoundsFromDB.
     */
    public void writeRuleRoundsToDB(FireCheckRules rules, int leagueId, int season) {
        rootDBRef
                .child("rulesCheck")
                .child("rounds")
                .child(String.valueOf(leagueId))
                .child(String.valueOf(season)).setValue(rules);
    }

    /**
     * Rule record for the standings of one league and season, read back by getRuleStandingsFromDB.
     */
    public void writeRuleStandingsToDB(FireCheckRules rules, int leagueId, int season) {
        rootDBRef
                .child("rulesCheck")
                .child("standings")
                .child(String.valueOf(leagueId))
                .child(String.valueOf(season)).setValue(rules);
    }

    /**
     * Keyed by league and season; getRuleTeamByLeaSeaFromDB reads the same path even though its
     * first parameter is named countryId.
     */
    public void writeRuleTeamByLeaSeaToDB(FireCheckRules rules, int leagueId, int season) {
        rootDBRef
                .child("rulesCheck")
                .child("teambyleasea")
                .child(String.valueOf(leagueId))
                .child(String.valueOf(season)).setValue(rules);
    }

    /**
     * One rule record per team coach, read back by getRuleTeamCoachFromDB.
     */
    public void writeRuleTeamCoachToDB(FireCheckRules rules, int teamId) {
        rootDBRef
                .child("rulesCheck")
                .child("teamcoach")
                .child(String.valueOf(teamId)).setValue(rules);
    }

    /**
     * One rule record per team info, read back by getRuleTeamInfoFromDB.
     */
    public void writeRuleTeamInfoToDB(FireCheckRules rules, int teamId) {
        rootDBRef
                .child("rulesCheck")
                .child("teaminfo")
                .child(String.valueOf(teamId)).setValue(rules);
    }

    /**
     * Team id comes first in this path, unlike the other league-and-season rule records.
     */
    public void writeRuleTeamStatisticsToDB(FireCheckRules rules, int leagueId, int season, int teamId) {
        rootDBRef
                .child("rulesCheck")
                .child("teamstatistics")
                .child(String.valueOf(teamId))
                .child(String.valueOf(leagueId))
                .child(String.valueOf(season)).setValue(rules);
    }

    /**
     * One rule record covers all four top-player kinds of a league and season.
     */
    public void writeRuleTopPlayersToDB(FireCheckRules rules, int leagueId, int season) {
        rootDBRef
                .child("rulesCheck")
                .child("topplayers")
                .child(String.valueOf(leagueId))
                .child(String.valueOf(season)).setValue(rules);
    }

    /**
     * Reads the whole leagues tree once and flattens it; the three loops mirror writeLeaguesToDB's
     * path of country code, country name and league id.
     */
    private void getLeaguesFromDB(ObservableEmitter<List<FireLeague>> emitter) {

        Query leaguesLink = rootDBRef.child("leagues");
        final List<FireLeague> leaguesGot = new ArrayList<>();

        // addListenerForSingleValueEvent calls onDataChange once with the current value and then
        // removes the listener. Callbacks run on the Android main thread, whatever scheduler the
        // subscription uses.
        leaguesLink.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Levels are country code, then country name, then league id; each leaf becomes
                // one FireLeague, so a league appears once per place it was written.
                for (DataSnapshot countrySnapshot: dataSnapshot.getChildren()) {
                    for (DataSnapshot leagueSnapshot: countrySnapshot.getChildren()) {
                        for (DataSnapshot idSnapshot: leagueSnapshot.getChildren()) {
                            FireLeague lea = idSnapshot.getValue(FireLeague.class);
                            leaguesGot.add(lea);
                        }
                    }
                }
                // The list is emitted only after all three levels have been walked, so an empty
                // tree yields an empty list rather than no value.
                emitter.onNext(leaguesGot);
                emitter.onComplete();
            }

            // A cancelled read reaches neither onNext nor onComplete here, so the stream stays
            // open with no item.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Mirrors writeSeasonsToDB: country code, then league id, then season year, with one
     * FireSeason per leaf.
     */
    private void getSeasonsFromDB(ObservableEmitter<List<FireSeason>> emitter) {

        Query seasonsLink = rootDBRef.child("seasons");
        final List<FireSeason> seasonsGot = new ArrayList<>();

        seasonsLink.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Children arrive in key order; season years are integer-like keys, so they come
                // back in ascending numeric order within each league.
                for (DataSnapshot countrySnapshot: dataSnapshot.getChildren()) {
                    for (DataSnapshot leagueSnapshot: countrySnapshot.getChildren()) {
                        for (DataSnapshot yearsSnapshot: leagueSnapshot.getChildren()) {
                            FireSeason sea = yearsSnapshot.getValue(FireSeason.class);
                            seasonsGot.add(sea);
                        }

                    }
                }
                emitter.onNext(seasonsGot);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Reads countries two levels deep, country code then country name, and rebuilds each
     * FireCountry field by field instead of mapping the node in one call.
     */
    private void getCountriesFromDB(ObservableEmitter<List<FireCountry>> emitter) {

        Query countriesLink = rootDBRef.child("countries");
        final List<FireCountry> countriesGot = new ArrayList<>();

        countriesLink.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                for (DataSnapshot keySnapshot: dataSnapshot.getChildren()) {
                    for (DataSnapshot countrySnapshot: keySnapshot.getChildren()) {
                        FireCountry f = new FireCountry();
                        f.leagues = new ArrayList<>();
                        // The country sub-object is mapped separately, and a missing country child
                        // leaves f.country null.
                        f.country = countrySnapshot.child("country").getValue(FireCountry.Country.class);
                        // The leagues child holds the list stored by writeCountriesToDB, whose
                        // elements sit under index keys 0, 1, 2 and so on and are read back in
                        // that order.
                        for (DataSnapshot leaguesData : countrySnapshot.child("leagues").getChildren()) {
                            FireCountry.League lea = leaguesData.getValue(FireCountry.League.class);
                            f.leagues.add(lea);
                        }
                        countriesGot.add(f);
                    }
                }
                emitter.onNext(countriesGot);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Removes the countries tree; writeCountriesToDB refills it country by country.
     */
    public void deleteAllCountriesFromDB() {
        rootDBRef.child("countries").removeValue();
    }

    public void deleteAllLeaguesFromDB() {
        rootDBRef.child("leagues").removeValue();
    }

    public void deleteAllSeasonsFromDB() {
        rootDBRef.child("seasons").removeValue();

    }

    public void deleteAllRoundsFromDB() {
        rootDBRef.child("rounds").removeValue();

    }

    public void deleteAllFixturesFromDB() {
        rootDBRef.child("fixtures").removeValue();

    }

    public void deleteAllFixtureDetsFromDB() {
        rootDBRef.child("fixturedet").removeValue();

    }

    public void deleteAllFixturePredictionFromDB() {
        rootDBRef.child("fixtureprediction").removeValue();

    }

    /**
     * Only the scorers root is removed; assisters, yellowers, redders and the player-suffixed
     * roots keep their data.
     */
    public void deleteAllScorersFromDB() {
        rootDBRef.child("scorers").removeValue();
    }

    public void deleteAllStandingsFromDB() {
        rootDBRef.child("standings").removeValue();

    }

    /**
     * countryAlpha2Code and countryName become path segments, so every league must carry both, and
     * the same keys are what getLeaguesFromDB walks.
     */
    public void writeLeaguesToDB(List<FireLeague> leaguesList) {

        DatabaseReference ref = rootDBRef.child("leagues");
        for (FireLeague f : leaguesList) {
            ref.child(f.countryAlpha2Code)
                    .child(f.countryName)
                    .child(String.valueOf(f.leagueId)).setValue(f);
        }
    }

    /**
     * Stores the team's leagues under teamleagues/{teamId}, one child per leagueId, without
     * clearing the node first.
     */
    public void writeLeagueTeamToDB(List<FireLeague> leaguesList, int teamId) {

        DatabaseReference ref = rootDBRef.child("teamleagues").child(String.valueOf(teamId));
        for (FireLeague f : leaguesList) {
            ref.child(String.valueOf(f.leagueId)).setValue(f);
        }
    }

    /**
     * Path is country code, league id, season year; getSeasonsFromDB walks it in the same order.
     */
    public void writeSeasonsToDB(List<FireSeason> seasonsList) {

        DatabaseReference ref = rootDBRef.child("seasons");
        for (FireSeason f : seasonsList) {
            ref.child(f.countryAlpha2Code)
                    .child(String.valueOf(f.leagueId))
                    .child(String.valueOf(f.seasonYear)).setValue(f);
        }
    }

    /**
     * Keyed by the nested country object's code and name, so each FireCountry must have its
     * country set.
     */
    public void writeCountriesToDB(List<FireCountry> countriesList) {

        DatabaseReference ref = rootDBRef.child("countries");
        for (FireCountry f : countriesList) {
            ref.child(f.country.countryAlpha2Code).child(f.country.countryName).setValue(f);
        }
    }

    /**
     * These private wrappers take a raw ObservableEmitter and forward it to a typed reader. The
     * raw type lets the static call methods pass any emitter, so the caller must supply one whose
     * item type matches the reader's; a mismatch compiles and only fails with a ClassCastException
     * where the item is consumed.
     */
    private void lambdaInquiryRounds(int leagueId, int season, ObservableEmitter emitter) {getRoundsFromDB(emitter, leagueId, season);}
    private void lambdaGetConfigs(ObservableEmitter emitter) {getConfigsFromDB(emitter);}

    private void lambdaInquiryPlayerTransfers(int playerId, ObservableEmitter emitter) {getPlayerTransfersFromDB(emitter, playerId); }

    private void lambdaInquiryPlayerTrophies(int playerId, ObservableEmitter emitter) {getPlayerTrophiesFromDB(emitter, playerId); }

    private void lambdaGetRulePlayerTrophies(int playerId, ObservableEmitter emitter) {getRulePlayerTrophiesFromDB(emitter, playerId); }

    private void lambdaGetRulePlayerTransfers(int playerId, ObservableEmitter emitter) {getRulePlayerTransfersFromDB(emitter, playerId); }

    public void writeRuleFixturePredictionToDB(FireCheckRules rules, int fixtureId) {
        rootDBRef
                .child("rulesCheck")
                .child("fixtureprediction")
                .child(String.valueOf(fixtureId)).setValue(rules);
    }

    /**
     * isTeam picks the team or league branch under rulesCheck/fixturelive, the same split
     * getRuleFixturesLiveFromDB reads.
     */
    public void writeRuleFixturesLiveToDB(FireCheckRules rules, int Id, boolean isTeam) {
        DatabaseReference ref;
        if (isTeam)
            ref = rootDBRef.child("rulesCheck").child("fixturelive").child("team").child(String.valueOf(Id));
        else
            ref = rootDBRef.child("rulesCheck").child("fixturelive").child("league").child(String.valueOf(Id));
        ref.setValue(rules);
    }

    /**
     * Keyed by team id; one record covers both the next and the last fixtures of that team.
     */
    public void writeRuleFixturesNextOrLastToDB(FireCheckRules rules, int teamId) {
        rootDBRef
                .child("rulesCheck")
                .child("fixturenextlast")
                .child(String.valueOf(teamId)).setValue(rules);
    }

    public void writeRuleFixtureOddsToDB(FireCheckRules rules, int fixtureId) {
        rootDBRef
                .child("rulesCheck")
                .child("fixtureodds")
                .child(String.valueOf(fixtureId)).setValue(rules);
    }

    public void writeRulePlayerTransferToDB(FireCheckRules rules, int playerId) {
        rootDBRef
                .child("rulesCheck")
                .child("playertransfers")
                .child(String.valueOf(playerId)).setValue(rules);
    }

    public void writeRulePlayerTrophiesToDB(FireCheckRules rules, int playerId) {
        rootDBRef
                .child("rulesCheck")
                .child("playertrophies")
                .child(String.valueOf(playerId)).setValue(rules);
    }

    public void writePlayerTransfersToDB(PlayerTransfers t) {
        rootDBRef
                .child("playertransfers")
                .child(String.valueOf(t.playerId)).setValue(t);
    }

    public void writePlayerTrophiesToDB(PlayerTrophies t) {
        rootDBRef
                .child("playertrophies")
                .child(String.valueOf(t.playerId)).setValue(t);
    }

    /**
     * Each profile is keyed by its leagueId under player and season, so getPlayerStatisticsFromDB
     * returns one profile per league, in league-id order.
     */
    public void writePlayerStatisticsToDB(List<PlayerProfile> playerList, int playerId, int season) {
        DatabaseReference ref = rootDBRef
                .child("playerstatistics")
                .child(String.valueOf(playerId))
                .child(String.valueOf(season));
        for (PlayerProfile player : playerList) {
            ref.child(String.valueOf(player.leagueId)).setValue(player);
        }
    }

    /**
     * Forwards to getRuleTeamInfoFromDB, which reads rulesCheck/teaminfo/{teamId}.
     */
    private void lambdaGetRuleTeamInfo(int teamId, ObservableEmitter emitter) {getRuleTeamInfoFromDB(emitter, teamId); }

    /**
     * Forwards to getRuleFixtureDetForRoundFromDB, which reads rulesCheck/fixturedet/{fixtureId},
     * the node writeRuleFixtureDetailToDB fills.
     */
    private void lambdaGetRuleFixtureDetail(int fixtureId, ObservableEmitter emitter) {getRuleFixtureDetForRoundFromDB(emitter, fixtureId); }

    private void lambdaGetRuleTeamByLeaSea(int leagueId, int season, ObservableEmitter emitter) {getRuleTeamByLeaSeaFromDB(emitter, leagueId, season); }

    private void lambdaGetRuleFixtureOdds(int fixtureId, ObservableEmitter emitter) {getRuleFixtureOddsFromDB(emitter, fixtureId); }

    private void lambdaInquiryFixtureOdds(int fixtureId, ObservableEmitter emitter) {getFixtureOddsFromDB(emitter, fixtureId); }

    private void lambdaGetRuleFixturesNextOrLast(int teamId, ObservableEmitter emitter) {getRuleFixturesNextOrLastFromDB(emitter, teamId); }

    /**
     * isNext true and isTeam true give fixturesteam/{teamId}/next; lambdaInquiryTeamFixturesLast
     * below passes false for fixturesteam/{teamId}/last.
     */
    private void lambdaInquiryTeamFixturesNext(int teamId, ObservableEmitter emitter) {getFixturesNextOrLastFromDB(emitter, teamId, true, true); }

    private void lambdaInquiryTeamFixturesLast(int teamId, ObservableEmitter emitter) {getFixturesNextOrLastFromDB(emitter, teamId, false, true); }

    private void lambdaGetRuleTopPlayers(int leagueId, int seasonYear, ObservableEmitter emitter) {getRuleTopPlayersFromDB(emitter, leagueId, seasonYear); }

    /**
     * Uses the two-level overload of getFixturesFromDB, which returns every fixture of the season
     * across all rounds.
     */
    private void lambdaInquiryFixtures(int leagueId, int seasonYear, ObservableEmitter emitter) {getFixturesFromDB(emitter, leagueId, seasonYear); }

    private void lambdaGetRuleFixturePrediction(int fixtureId, ObservableEmitter emitter) {getRuleFixturePredictionFromDB(emitter, fixtureId); }

    private void lambdaGetRuleRounds(int leagueId, int season, ObservableEmitter emitter) {getRuleRoundsFromDB(emitter, leagueId, season); }

    private void lambdaGetRuleStatus(ObservableEmitter emitter) {getRuleStateFromDB(emitter); }

    private void lambdaGetRuleStandings(int leagueId, int season, ObservableEmitter emitter) {getRuleStandingsFromDB(emitter, leagueId, season); }

    /**
     * Forwards to getRuleFixturesForRoundFromDB with the round as the last path segment.
     */
    private void lambdaGetRuleFixturesForRound(int leagueId, int season, String round, ObservableEmitter emitter) {getRuleFixturesForRoundFromDB(emitter, leagueId, season, round); }

    /**
     * Forwards id and isTeam to getRuleFixturesLiveFromDB, which picks the team or league branch.
     */
    private void lambdaGetRuleFixturesLive(int id, boolean isTeam, ObservableEmitter emitter) {getRuleFixturesLiveFromDB(emitter, id, isTeam); }

    /**
     * Round-level read: one FireFixture per fixture-id child, returned in key order.
     */
    private void getFixturesFromDB(ObservableEmitter<List<FireFixture>> emitter, int leagueId, int season, String round) {

        Query fixturesLink = rootDBRef.child("fixtures").child(String.valueOf(leagueId)).child(String.valueOf(season)).child(round);
        final List<FireFixture> fixturesGot = new ArrayList<>();

        fixturesLink.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Fixture ids are integer-like keys, so the list comes back sorted by fixture id
                // rather than by kickoff.
                for (DataSnapshot fixtureNode : dataSnapshot.getChildren()) {
                    FireFixture fix = fixtureNode.getValue(FireFixture.class);
                    fixturesGot.add(fix);
                }
                emitter.onNext(fixturesGot);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Fixture-level read: the snapshot is the fixture itself, and an empty node makes getValue
     * return null, so the emitted list then holds a single null element.
     */
    private void getFixturesFromDB(ObservableEmitter<List<FireFixture>> emitter, int leagueId, int season, String round, int fixtureId) {

        Query fixturesLinkFix = rootDBRef.child("fixtures").child(String.valueOf(leagueId)).child(String.valueOf(season)).child(round).child(String.valueOf(fixtureId));
        final List<FireFixture> fixturesGotFix = new ArrayList<>();

        fixturesLinkFix.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshotFix) {
                FireFixture fix = dataSnapshotFix.getValue(FireFixture.class);
                fixturesGotFix.add(fix);
                emitter.onNext(fixturesGotFix);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Season-level read that flattens two levels, rounds and then fixtures; for example two rounds
     * of ten fixtures each give one list of twenty, grouped by round key.
     */
    private void getFixturesFromDB(ObservableEmitter<List<FireFixture>> emitter, int leagueId, int season) {

        Query fixturesQuery = rootDBRef.child("fixtures").child(String.valueOf(leagueId)).child(String.valueOf(season));
        final List<FireFixture> fixturesGot = new ArrayList<>();

        fixturesQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                for (DataSnapshot roundNode : dataSnapshot.getChildren()) {
                    for (DataSnapshot fixtureNode: roundNode.getChildren()) {
                        FireFixture fix = fixtureNode.getValue(FireFixture.class);
                        fixturesGot.add(fix);
                    }
                }
                emitter.onNext(fixturesGot);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    // kind: 0 scorers, 1 assisters, 2 yellow cards, 3 red cards
    private void getScorersFromDB(ObservableEmitter<List<TopScorer>> emitter, int leagueId, int seasonYear, int kind) {

        // Chained ternaries pick the root for the kind. For kind 2: query1 is null, query2 takes
        // query1 and stays null, query3 becomes yellowers/{league}/{season}, and query4 takes
        // query3, so the yellow-card node is read.
        Query query1 = kind == 0 ? rootDBRef.child("scorers").child(String.valueOf(leagueId)).child(String.valueOf(seasonYear)) : null;
        Query query2 = kind == 1 ? rootDBRef.child("assisters").child(String.valueOf(leagueId)).child(String.valueOf(seasonYear)) : query1;
        Query query3 = kind == 2 ? rootDBRef.child("yellowers").child(String.valueOf(leagueId)).child(String.valueOf(seasonYear)) : query2;
        Query query4 = kind == 3 ? rootDBRef.child("redders").child(String.valueOf(leagueId)).child(String.valueOf(seasonYear)) : query3;

        // By this point the chain has resolved to exactly one of the four roots for kind 0 to 3.
        Query scoressQuery = query4;
        final List<TopScorer> scorersGot = new ArrayList<>();

        scoressQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Keys are the ranks written by writeScorersToDB; integer-like keys sort
                // numerically, so rank 2 comes before rank 10.
                for (DataSnapshot scorerNode : dataSnapshot.getChildren()) {
                    TopScorer scorer = scorerNode.getValue(TopScorer.class);
                    scorersGot.add(scorer);
                }
                emitter.onNext(scorersGot);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Same chained selection as getScorersFromDB, over the player-suffixed roots.
     */
    private void getScorersPlayerFromDB(ObservableEmitter<List<PlayerProfile>> emitter, int leagueId, int seasonYear, int kind) {

        Query query1 = kind == 0 ? rootDBRef.child("scorersplayer").child(String.valueOf(leagueId)).child(String.valueOf(seasonYear)) : null;
        Query query2 = kind == 1 ? rootDBRef.child("assistersplayer").child(String.valueOf(leagueId)).child(String.valueOf(seasonYear)) : query1;
        Query query3 = kind == 2 ? rootDBRef.child("yellowersplayer").child(String.valueOf(leagueId)).child(String.valueOf(seasonYear)) : query2;
        Query query4 = kind == 3 ? rootDBRef.child("reddersplayer").child(String.valueOf(leagueId)).child(String.valueOf(seasonYear)) : query3;

        Query scoressQuery = query4;
        final List<PlayerProfile> scorersGot = new ArrayList<>();

        scoressQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                for (DataSnapshot scorerNode : dataSnapshot.getChildren()) {
                    PlayerProfile scorer = scorerNode.getValue(PlayerProfile.class);
                    scorersGot.add(scorer);
                }
                emitter.onNext(scorersGot);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Walks groups, then ranks within each group, producing one flat list; the group boundaries
     * are not marked in the result.
     */
    private void getStandingsFromDB(ObservableEmitter<List<FireStanding>> emitter, int leagueId, int year) {

        Query standingsQuery = rootDBRef.child("standings").child(String.valueOf(leagueId)).child(String.valueOf(year));
        final List<FireStanding> standingsGot = new ArrayList<>();

        standingsQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Group keys are whatever String.valueOf(group) produced when written, and rows
                // come back ordered by those keys.
                for (DataSnapshot group : dataSnapshot.getChildren()) {
                    for (DataSnapshot teamNode : group.getChildren()) {
                        FireStanding fixtureRound = teamNode.getValue(FireStanding.class);
                        standingsGot.add(fixtureRound);
                    }
                }
                emitter.onNext(standingsGot);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Emits either the stored summary or a freshly made empty one, so subscribers never see a
     * completion without a value after a successful read.
     */
    private void getStandingSummaryFromDB(ObservableEmitter<FireStandingSummary> emitter, int leagueId) {

        Query standingSummaryQuery = rootDBRef.child("standingsummary").child(String.valueOf(leagueId));
        final List<FireStandingSummary> standingsSummaryGot = new ArrayList<>();

        standingSummaryQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                FireStandingSummary summary = dataSnapshot.getValue(FireStandingSummary.class);
                if (summary != null)
                    emitter.onNext(summary);
                else
                    emitter.onNext(new FireStandingSummary());
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * One summary per league-id child, in key order.
     */
    private void getStandingSummaryFromDB(ObservableEmitter<List<FireStandingSummary>> emitter) {

        Query standingSummaryQuery = rootDBRef.child("standingsummary");
        final List<FireStandingSummary> standingsSummaryGot = new ArrayList<>();

        standingSummaryQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                for (DataSnapshot summaryNode : dataSnapshot.getChildren()) {
                    FireStandingSummary standingSummary = summaryNode.getValue(FireStandingSummary.class);
                    standingsSummaryGot.add(standingSummary);
                }
                emitter.onNext(standingsSummaryGot);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Round keys are names, which sort as strings: a round ending in 10 comes before one ending in
     * 2, because the character 1 sorts before 2.
     */
    private void getRoundsFromDB(ObservableEmitter<List<RoundInfo>> emitter, int leagueId, int year) {

        Query roundsQuery = rootDBRef.child("rounds").child(String.valueOf(leagueId)).child(String.valueOf(year));
        final List<RoundInfo> roundsGot = new ArrayList<>();

        roundsQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                for (DataSnapshot roundNode : dataSnapshot.getChildren()) {
                    RoundInfo roundInfo = roundNode.getValue(RoundInfo.class);
                    roundsGot.add(roundInfo);
                }
                emitter.onNext(roundsGot);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * The snapshot is the detail itself; a fixture with nothing stored yields a list holding one
     * null.
     */
    private void getFixtureDetFromDB(ObservableEmitter<List<MatchDetail>> emitter, int fixtureId) {

        Query fixtureDetQuery = rootDBRef.child("fixturedet").child(String.valueOf(fixtureId));
        final List<MatchDetail> fixtureDetGot = new ArrayList<>();

        fixtureDetQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                MatchDetail matchDetail = dataSnapshot.getValue(MatchDetail.class);
                fixtureDetGot.add(matchDetail);
                emitter.onNext(fixtureDetGot);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * A present prediction is emitted and then completed; an empty node or a cancelled read
     * completes with no item.
     */
    private void getFixturePredictionFromDB(ObservableEmitter<Prediction> emitter, int fixtureId) {
        Query fixturePredQuery = rootDBRef.child("fixtureprediction").child(String.valueOf(fixtureId));
        fixturePredQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Prediction pred = dataSnapshot.getValue(Prediction.class);
                if (pred != null)
                    emitter.onNext(pred);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                emitter.onComplete();
            }
        });
    }

    /**
     * Same contract as the prediction reader: at most one Odds, then completion, including on
     * cancel.
     */
    private void getFixtureOddsFromDB(ObservableEmitter<Odds> emitter, int fixtureId) {
        Query fixtureOddsQuery = rootDBRef.child("fixtureodds").child(String.valueOf(fixtureId));
        fixtureOddsQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Odds oddsGet = dataSnapshot.getValue(Odds.class);
                if (oddsGet != null)
                    emitter.onNext(oddsGet);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                emitter.onComplete();
            }
        });
    }

    /**
     * The list is created inside onDataChange, so it belongs to this one read.
     */
    private void getPlayerStatisticsFromDB(ObservableEmitter<List<PlayerProfile>> emitter, int playerId, int season) {
        Query playerStatQuery = rootDBRef.child("playerstatistics").child(String.valueOf(playerId)).child(String.valueOf(season));

        playerStatQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                final List<PlayerProfile> playerStatGot = new ArrayList<>();
                for (DataSnapshot playerNode : dataSnapshot.getChildren()) {
                    PlayerProfile playerProfile = playerNode.getValue(PlayerProfile.class);
                    playerStatGot.add(playerProfile);
                }
                emitter.onNext(playerStatGot);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Emits at most one PlayerTransfers and always completes, whether the node is empty, filled or
     * the read is cancelled.
     */
    private void getPlayerTransfersFromDB(ObservableEmitter<PlayerTransfers> emitter, int playerId) {
        Query playerTransfersQuery = rootDBRef.child("playertransfers").child(String.valueOf(playerId));
        playerTransfersQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                PlayerTransfers playerTransfers = dataSnapshot.getValue(PlayerTransfers.class);
                if (playerTransfers != null)
                    emitter.onNext(playerTransfers);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                emitter.onComplete();
            }
        });
    }

    /**
     * Same contract as the transfers reader, for playertrophies/{playerId}.
     */
    private void getPlayerTrophiesFromDB(ObservableEmitter<PlayerTrophies> emitter, int playerId) {
        Query playerTrophiesQuery = rootDBRef.child("playertrophies").child(String.valueOf(playerId));
        playerTrophiesQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                PlayerTrophies playerTrophies = dataSnapshot.getValue(PlayerTrophies.class);
                if (playerTrophies != null)
                    emitter.onNext(playerTrophies);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                emitter.onComplete();
            }
        });
    }

    /**
     * Returns one FireLeague per league-id child written by writeLeagueTeamToDB, in league-id
     * order.
     */
    private void getLeagueTeamFromDB(ObservableEmitter<List<FireLeague>> emitter, int teamId) {

        Query leagueTeamQuery = rootDBRef.child("teamleagues").child(String.valueOf(teamId));

        leagueTeamQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                final List<FireLeague> leaguesGot = new ArrayList<>();
                for (DataSnapshot leagueNode : dataSnapshot.getChildren()) {
                    leaguesGot.add(leagueNode.getValue(FireLeague.class));
                }
                emitter.onNext(leaguesGot);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * The loop variable name aside, each child here is one team keyed by team id, so teams come
     * back in id order.
     */
    private void getTeamByLeaSeaFromDB(ObservableEmitter<List<TeamInfo>> emitter, int leagueId, int season) {

        Query rootDBRefQuery = rootDBRef.child("teambyleasea").child(String.valueOf(leagueId)).child(String.valueOf(season));

        rootDBRefQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                final List<TeamInfo> teamInfoGot = new ArrayList<>();
                for (DataSnapshot countrySnapshot: dataSnapshot.getChildren()) {
                    TeamInfo info = countrySnapshot.getValue(TeamInfo.class);
                    teamInfoGot.add(info);
                }
                emitter.onNext(teamInfoGot);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Emits the team only when stored, then completes; subscribers must handle completion without
     * a value.
     */
    private void getTeamInfoFromDB(ObservableEmitter<TeamInfo> emitter, int teamId) {

        Query rootDBRefQuery = rootDBRef.child("teaminfo").child(String.valueOf(teamId));
        rootDBRefQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                TeamInfo info = dataSnapshot.getValue(TeamInfo.class);
                if (info != null)
                    emitter.onNext(info);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Same present-or-empty contract as getTeamInfoFromDB.
     */
    private void getTeamCoachFromDB(ObservableEmitter<FireCoach> emitter, int teamId) {

        Query rootDBRefQuery = rootDBRef.child("teamcoach").child(String.valueOf(teamId));
        rootDBRefQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                FireCoach info = dataSnapshot.getValue(FireCoach.class);
                if (info != null)
                    emitter.onNext(info);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Reads teamstatistics/{teamId}/{leagueId}/{season}; an empty node completes with no item.
     */
    private void getTeamStatisticsFromDB(ObservableEmitter<TeamSeasonDetails> emitter, int leagueId, int season, int teamId) {

        Query rootDBRefQuery = rootDBRef.child("teamstatistics").child(String.valueOf(teamId)).child(String.valueOf(leagueId)).child(String.valueOf(season));
        rootDBRefQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                TeamSeasonDetails info = dataSnapshot.getValue(TeamSeasonDetails.class);
                if (info != null)
                    emitter.onNext(info);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Falls back to a new FireSurvey when nothing is stored, so a successful read always emits one
     * value.
     */
    private void getSurveyFromDB(ObservableEmitter<FireSurvey> emitter, int surveyId) {

        Query surveyQuery = rootDBRef.child("surveys").child(String.valueOf(surveyId));
        surveyQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                FireSurvey survey = dataSnapshot.getValue(FireSurvey.class);
                if (survey != null)
                    emitter.onNext(survey);
                else
                    emitter.onNext(new FireSurvey());
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Reads the topteams node written by writeTopTeamsToDB, one entry per team id.
     */
    private void getTopTeamsFromDB(ObservableEmitter<List<FireTopTeams>> emitter) {

        Query topTeamsQuery = rootDBRef.child("topteams");
        final List<FireTopTeams> topTeamsGot = new ArrayList<>();

        topTeamsQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                for (DataSnapshot teamsNode : dataSnapshot.getChildren()) {
                    FireTopTeams teams = teamsNode.getValue(FireTopTeams.class);
                    topTeamsGot.add(teams);
                }
                emitter.onNext(topTeamsGot);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Same team-or-league branching as writeFixturesLiveToDB; since that writer clears the node
     * before refilling, the list reflects only the last written set.
     */
    private void getFixturesLiveFromDB(ObservableEmitter<List<FireFixture>> emitter, int ID, boolean isTeam) {

        Query fixturesQuery;
        if (isTeam)
            fixturesQuery = rootDBRef.child("fixturesteam").child(String.valueOf(ID)).child("live");
        else
            fixturesQuery = rootDBRef.child("fixturesleague").child(String.valueOf(ID)).child("live");
        final List<FireFixture> fixturesGot = new ArrayList<>();

        fixturesQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                for (DataSnapshot fixtureNode: dataSnapshot.getChildren()) {
                    FireFixture fix = fixtureNode.getValue(FireFixture.class);
                    fixturesGot.add(fix);
                }
                emitter.onNext(fixturesGot);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Reads fixturesleague/date/{id}/{date}; a date with nothing stored gives an empty list.
     */
    private void getFixturesDateFromDB(ObservableEmitter<List<FireFixture>> emitter, int id, String date) {

        Query fixturesQuery;
        fixturesQuery = rootDBRef.child("fixturesleague").child("date").child(String.valueOf(id)).child(date);

        final List<FireFixture> fixturesGot = new ArrayList<>();

        fixturesQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                for (DataSnapshot fixtureNode: dataSnapshot.getChildren()) {
                    FireFixture fix = fixtureNode.getValue(FireFixture.class);
                    fixturesGot.add(fix);
                }
                emitter.onNext(fixturesGot);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * The branching matches writeFixturesNextOrLastToDB; the lambdas in this class call it only
     * with isTeam true.
     */
    private void getFixturesNextOrLastFromDB(ObservableEmitter<List<FireFixture>> emitter, int ID, boolean isNext, boolean isTeam) {

        Query fixturesQuery;
        if (isTeam)
            if (isNext)
                fixturesQuery = rootDBRef.child("fixturesteam").child(String.valueOf(ID)).child("next");
            else
                fixturesQuery = rootDBRef.child("fixturesteam").child(String.valueOf(ID)).child("last");
        else
        if (isNext)
            fixturesQuery = rootDBRef.child("fixturesleague").child(String.valueOf(ID)).child("next");
        else
            fixturesQuery = rootDBRef.child("fixturesleague").child(String.valueOf(ID)).child("last");
        final List<FireFixture> fixturesGot = new ArrayList<>();

        fixturesQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                for (DataSnapshot fixtureNode: dataSnapshot.getChildren()) {
                    FireFixture fix = fixtureNode.getValue(FireFixture.class);
                    fixturesGot.add(fix);
                }
                emitter.onNext(fixturesGot);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Path starts with the team id, then the fixed segment leasea, then league and season.
     */
    private void getFixturesLeaSeaFromDB(ObservableEmitter<List<FireFixture>> emitter,
                                         int leagueId, int season, int teamId) {

        Query fixturesQuery;
        fixturesQuery = rootDBRef.child("fixturesteam")
                .child(String.valueOf(teamId))
                .child("leasea")
                .child(String.valueOf(leagueId))
                .child(String.valueOf(season));
        final List<FireFixture> fixturesGot = new ArrayList<>();

        fixturesQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                for (DataSnapshot fixtureNode: dataSnapshot.getChildren()) {
                    FireFixture fix = fixtureNode.getValue(FireFixture.class);
                    fixturesGot.add(fix);
                }
                emitter.onNext(fixturesGot);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * The rule readers from here on share one pattern: read the rulesCheck node once and emit
     * either the stored FireCheckRules or, when the node has no value, a FireCheckRules built from
     * four zero longs, then complete.
     */
    private void getRuleFixtureDetForRoundFromDB(ObservableEmitter<FireCheckRules> emitter, int fixtureId) {

        Query rootDBRefQuery = rootDBRef.child("rulesCheck").child("fixturedet").child(String.valueOf(fixtureId));
        rootDBRefQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                FireCheckRules fr = null;
                if (dataSnapshot.getValue() == null) {
                    fr = new FireCheckRules(0L, 0L, 0L, 0L);
                } else {
                    fr = dataSnapshot.getValue(FireCheckRules.class);
                }
                emitter.onNext(fr);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    private void getRuleFixturesForRoundFromDB(ObservableEmitter<FireCheckRules> emitter, int leagueId, int season, String round) {

        // The round string is the last segment of
        // rulesCheck/fixturesround/{leagueId}/{season}/{round}.
        Query rootDBRefQuery = rootDBRef.child("rulesCheck").child("fixturesround").child(String.valueOf(leagueId)).child(String.valueOf(season)).child(round);
        rootDBRefQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                FireCheckRules fr = null;
                if (dataSnapshot.getValue() == null) {
                    fr = new FireCheckRules(0L, 0L, 0L, 0L);
                } else {
                    fr = dataSnapshot.getValue(FireCheckRules.class);
                }
                emitter.onNext(fr);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    private void getRuleFixturesLiveFromDB(ObservableEmitter<FireCheckRules> emitter,
                                           int ID, boolean isTeam) {

        // isTeam picks rulesCheck/fixturelive/team/{ID} or rulesCheck/fixturelive/league/{ID}.
        Query rootDBRefQuery;
        if (isTeam)
            rootDBRefQuery = rootDBRef.child("rulesCheck").child("fixturelive").child("team").child(String.valueOf(ID));
        else
            rootDBRefQuery = rootDBRef.child("rulesCheck").child("fixturelive").child("league").child(String.valueOf(ID));
        rootDBRefQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                FireCheckRules fr = null;
                if (dataSnapshot.getValue() == null) {
                    fr = new FireCheckRules(0L, 0L, 0L, 0L);
                } else {
                    fr = dataSnapshot.getValue(FireCheckRules.class);
                }
                emitter.onNext(fr);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    // Emits the stored status code, or "99" when none is stored
    private void getRuleStateFromDB(ObservableEmitter<String> emitter) {

        Query rootDBRefQuery = rootDBRef.child("rulesCheck").child("status");
        rootDBRefQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The default stays in place when the node is empty, because the empty branch does
                // nothing.
                String fr = "99";
                if (dataSnapshot.getValue() == null) {
                    ;
                } else {
                    // A numeric node is read as Long and turned into text; a stored 5 is emitted
                    // as the string "5".
                    Long i = dataSnapshot.getValue(Long.class);
                    fr = String.valueOf(i);
                }
                emitter.onNext(fr);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Rule record for rounds, written by writeRuleRoundsToDB.
     */
    private void getRuleRoundsFromDB(ObservableEmitter<FireCheckRules> emitter, int leagueId, int season) {

        Query rootDBRefQuery = rootDBRef.child("rulesCheck").child("rounds").child(String.valueOf(leagueId)).child(String.valueOf(season));
        rootDBRefQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                FireCheckRules fr = null;
                if (dataSnapshot.getValue() == null) {
                    fr = new FireCheckRules(0L, 0L, 0L, 0L);
                } else {
                    fr = dataSnapshot.getValue(FireCheckRules.class);
                }
                emitter.onNext(fr);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Rule record for odds, written by writeRuleFixtureOddsToDB.
     */
    private void getRuleFixtureOddsFromDB(ObservableEmitter<FireCheckRules> emitter, int fixtureId) {

        Query rootDBRefQuery = rootDBRef.child("rulesCheck").child("fixtureodds").child(String.valueOf(fixtureId));
        rootDBRefQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                FireCheckRules fr = null;
                if (dataSnapshot.getValue() == null) {
                    fr = new FireCheckRules(0L, 0L, 0L, 0L);
                } else {
                    fr = dataSnapshot.getValue(FireCheckRules.class);
                }
                emitter.onNext(fr);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * The id parameter is the team id passed from lambdaGetRuleFixturesNextOrLast, matching
     * writeRuleFixturesNextOrLastToDB's key.
     */
    private void getRuleFixturesNextOrLastFromDB(ObservableEmitter<FireCheckRules> emitter, int fixtureId) {

        Query rootDBRefQuery = rootDBRef.child("rulesCheck").child("fixturenextlast").child(String.valueOf(fixtureId));
        rootDBRefQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                FireCheckRules fr = null;
                if (dataSnapshot.getValue() == null) {
                    fr = new FireCheckRules(0L, 0L, 0L, 0L);
                } else {
                    fr = dataSnapshot.getValue(FireCheckRules.class);
                }
                emitter.onNext(fr);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Reads rulesCheck/fixturedate/{Id}/{date}, the key writeRuleFixturesDateToDB fills.
     */
    private void getRuleFixturesDateFromDB(ObservableEmitter<FireCheckRules> emitter, int Id, String date) {

        Query rootDBRefQuery = rootDBRef.child("rulesCheck").child("fixturedate").child(String.valueOf(Id)).child(date);
        rootDBRefQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                FireCheckRules fr = null;
                if (dataSnapshot.getValue() == null) {
                    fr = new FireCheckRules(0L, 0L, 0L, 0L);
                } else {
                    fr = dataSnapshot.getValue(FireCheckRules.class);
                }
                emitter.onNext(fr);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Rule record for the prediction of one fixture, written by writeRuleFixturePredictionToDB.
     */
    private void getRuleFixturePredictionFromDB(ObservableEmitter<FireCheckRules> emitter, int fixtureId) {

        Query rootDBRefQuery = rootDBRef.child("rulesCheck").child("fixtureprediction").child(String.valueOf(fixtureId));
        rootDBRefQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                FireCheckRules fr = null;
                if (dataSnapshot.getValue() == null) {
                    fr = new FireCheckRules(0L, 0L, 0L, 0L);
                } else {
                    fr = dataSnapshot.getValue(FireCheckRules.class);
                }
                emitter.onNext(fr);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Path order is league, season, team.
     */
    private void getRuleFixturesLeaSeaFromDB(ObservableEmitter<FireCheckRules> emitter,
                                             int leagueId, int season, int teamId) {

        Query rootDBRefQuery = rootDBRef.child("rulesCheck").child("fixtureleasea").child(String.valueOf(leagueId)).child(String.valueOf(season)).child(String.valueOf(teamId));
        rootDBRefQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                FireCheckRules fr = null;
                if (dataSnapshot.getValue() == null) {
                    fr = new FireCheckRules(0L, 0L, 0L, 0L);
                } else {
                    fr = dataSnapshot.getValue(FireCheckRules.class);
                }
                emitter.onNext(fr);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Rule record for standings, written by writeRuleStandingsToDB.
     */
    private void getRuleStandingsFromDB(ObservableEmitter<FireCheckRules> emitter, int leagueId, int season) {

        Query rootDBRefQuery = rootDBRef.child("rulesCheck").child("standings").child(String.valueOf(leagueId)).child(String.valueOf(season));
        rootDBRefQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                FireCheckRules fr = null;
                if (dataSnapshot.getValue() == null) {
                    fr = new FireCheckRules(0L, 0L, 0L, 0L);
                } else {
                    fr = dataSnapshot.getValue(FireCheckRules.class);
                }
                emitter.onNext(fr);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Rule record for the top players of one league and season.
     */
    private void getRuleTopPlayersFromDB(ObservableEmitter<FireCheckRules> emitter, int leagueId, int season) {

        Query rootDBRefQuery = rootDBRef.child("rulesCheck").child("topplayers").child(String.valueOf(leagueId)).child(String.valueOf(season));
        rootDBRefQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                FireCheckRules fr = null;
                if (dataSnapshot.getValue() == null) {
                    fr = new FireCheckRules(0L, 0L, 0L, 0L);
                } else {
                    fr = dataSnapshot.getValue(FireCheckRules.class);
                }
                emitter.onNext(fr);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * The first id is used as the league segment, the same key writeRuleTeamByLeaSeaToDB writes
     * with leagueId.
     */
    private void getRuleTeamByLeaSeaFromDB(ObservableEmitter<FireCheckRules> emitter, int countryId, int season) {

        Query rootDBRefQuery = rootDBRef.child("rulesCheck").child("teambyleasea").child(String.valueOf(countryId)).child(String.valueOf(season));
        rootDBRefQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                FireCheckRules fr = null;
                if (dataSnapshot.getValue() == null) {
                    fr = new FireCheckRules(0L, 0L, 0L, 0L);
                } else {
                    fr = dataSnapshot.getValue(FireCheckRules.class);
                }
                emitter.onNext(fr);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Rule record for team info, written by writeRuleTeamInfoToDB.
     */
    private void getRuleTeamInfoFromDB(ObservableEmitter<FireCheckRules> emitter, int teamId) {

        Query rootDBRefQuery = rootDBRef.child("rulesCheck").child("teaminfo").child(String.valueOf(teamId));
        rootDBRefQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                FireCheckRules fr = null;
                if (dataSnapshot.getValue() == null)
                    fr = new FireCheckRules(0L, 0L, 0L, 0L);
                else
                    fr = dataSnapshot.getValue(FireCheckRules.class);
                emitter.onNext(fr);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Rule record for the team coach, written by writeRuleTeamCoachToDB.
     */
    private void getRuleTeamCoachFromDB(ObservableEmitter<FireCheckRules> emitter, int teamId) {

        Query rootDBRefQuery = rootDBRef.child("rulesCheck").child("teamcoach").child(String.valueOf(teamId));
        rootDBRefQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                FireCheckRules fr = null;
                if (dataSnapshot.getValue() == null)
                    fr = new FireCheckRules(0L, 0L, 0L, 0L);
                else
                    fr = dataSnapshot.getValue(FireCheckRules.class);
                emitter.onNext(fr);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Team id comes first in this path, then league and season.
     */
    private void getRuleTeamStatisticsFromDB(ObservableEmitter<FireCheckRules> emitter, int leagueId, int season, int teamId) {

        Query rootDBRefQuery = rootDBRef.child("rulesCheck").child("teamstatistics").child(String.valueOf(teamId)).child(String.valueOf(leagueId)).child(String.valueOf(season));
        rootDBRefQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                FireCheckRules fr = null;
                if (dataSnapshot.getValue() == null)
                    fr = new FireCheckRules(0L, 0L, 0L, 0L);
                else
                    fr = dataSnapshot.getValue(FireCheckRules.class);
                emitter.onNext(fr);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Rule record for player transfers, written by writeRulePlayerTransferToDB.
     */
    private void getRulePlayerTransfersFromDB(ObservableEmitter<FireCheckRules> emitter, int playerId) {

        Query rootDBRefQuery = rootDBRef.child("rulesCheck").child("playertransfers").child(String.valueOf(playerId));
        rootDBRefQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                FireCheckRules fr = null;
                if (dataSnapshot.getValue() == null)
                    fr = new FireCheckRules(0L, 0L, 0L, 0L);
                else
                    fr = dataSnapshot.getValue(FireCheckRules.class);
                emitter.onNext(fr);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Rule record for player trophies, written by writeRulePlayerTrophiesToDB.
     */
    private void getRulePlayerTrophiesFromDB(ObservableEmitter<FireCheckRules> emitter, int playerId) {

        Query rootDBRefQuery = rootDBRef.child("rulesCheck").child("playertrophies").child(String.valueOf(playerId));
        rootDBRefQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                FireCheckRules fr = null;
                if (dataSnapshot.getValue() == null)
                    fr = new FireCheckRules(0L, 0L, 0L, 0L);
                else
                    fr = dataSnapshot.getValue(FireCheckRules.class);
                emitter.onNext(fr);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Feeds CountriesDialog and through it the shared ruleCountriesObservable.
     */
    private void getRuleCountriesFromDB(ObservableEmitter<FireCheckRules> emitter) {

        Query countriesQuery = rootDBRef.child("rulesCheck").child("countries");
        countriesQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                FireCheckRules fr = null;
                if (dataSnapshot.getValue() == null)
                    fr = new FireCheckRules(0L, 0L, 0L, 0L);
                else
                    fr = dataSnapshot.getValue(FireCheckRules.class);
                emitter.onNext(fr);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Rule record for a team's leagues, written by writeRuleLeagueTeamToDB.
     */
    private void getRuleLeagueTeamFromDB(ObservableEmitter<FireCheckRules> emitter, int teamId) {

        Query leaguesQuery = rootDBRef.child("rulesCheck").child("teamleagues").child(String.valueOf(teamId));
        leaguesQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                FireCheckRules fr = null;
                if (dataSnapshot.getValue() == null)
                    fr = new FireCheckRules(0L, 0L, 0L, 0L);
                else
                    fr = dataSnapshot.getValue(FireCheckRules.class);
                emitter.onNext(fr);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Rule record for player statistics, keyed by player and season.
     */
    private void getRulePlayerStatisticsFromDB(ObservableEmitter<FireCheckRules> emitter, int playerId, int season) {

        Query leaguesQuery = rootDBRef.child("rulesCheck").child("playerstatistics").child(String.valueOf(playerId)).child(String.valueOf(season));
        leaguesQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                FireCheckRules fr = null;
                if (dataSnapshot.getValue() == null)
                    fr = new FireCheckRules(0L, 0L, 0L, 0L);
                else
                    fr = dataSnapshot.getValue(FireCheckRules.class);
                emitter.onNext(fr);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Falls back to a new FireConfigs when rulesCheck/configs is empty, so a successful read
     * always emits one value.
     */
    private void getConfigsFromDB(ObservableEmitter<FireConfigs> emitter) {

        Query query = rootDBRef.child("rulesCheck").child("configs");
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                FireConfigs configs = null;
                if (dataSnapshot.getValue() == null)
                    configs = new FireConfigs();
                else
                    configs = dataSnapshot.getValue(FireConfigs.class);
                emitter.onNext(configs);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

    /**
     * Each child under rulesCheck/leaguerange becomes one LeagueRef, in league-id order.
     */
    private void getLeagueRangeFromDB(ObservableEmitter<List<LeagueRef>> emitter) {

        Query leagueRangeQuery = rootDBRef.child("rulesCheck").child("leaguerange");
        final List<LeagueRef> leagueRangesGot = new ArrayList<>();

        leagueRangeQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                for (DataSnapshot leagueRangeNode : dataSnapshot.getChildren()) {
                    LeagueRef status = leagueRangeNode.getValue(LeagueRef.class);
                    leagueRangesGot.add(status);
                }
                emitter.onNext(leagueRangesGot);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

    // Entry points used by the subscribe sources built in the inquiry and rule methods

    public static void callInquiryRounds(FireRepository repository, int leagueId, int seasonYear, ObservableEmitter emitter) {
        // The emitter must accept List<RoundInfo>, since it reaches getRoundsFromDB through
        // lambdaInquiryRounds.
        repository.lambdaInquiryRounds(leagueId, seasonYear, emitter);
    }

    public static void callGetConfigs(FireRepository repository, ObservableEmitter emitter) {
        // The emitter must accept FireConfigs; it reaches getConfigsFromDB through
        // lambdaGetConfigs.
        repository.lambdaGetConfigs(emitter);
    }

    public static void callGetRuleTeamInfo(FireRepository repository, int teamId, ObservableEmitter emitter) {
        // The emitter must accept FireCheckRules; the read is rulesCheck/teaminfo/{teamId}.
        repository.lambdaGetRuleTeamInfo(teamId, emitter);
    }

    public static void callGetRuleTopPlayers(FireRepository repository, int leagueId, int seasonYear, ObservableEmitter emitter) {
        // Reads rulesCheck/topplayers/{leagueId}/{seasonYear} onto an emitter that accepts
        // FireCheckRules.
        repository.lambdaGetRuleTopPlayers(leagueId, seasonYear, emitter);
    }

    public static void callGetRuleStandings(FireRepository repository, int leagueId, int season, ObservableEmitter emitter) {
        repository.lambdaGetRuleStandings(leagueId, season, emitter);
    }

    public static void callInquiryTeamFixturesLast(FireRepository repository, int teamId, ObservableEmitter emitter) {
        // Reads fixturesteam/{teamId}/last; the emitter must accept List<FireFixture>.
        repository.lambdaInquiryTeamFixturesLast(teamId, emitter);
    }

    public static void callGetRuleFixturePrediction(FireRepository repository, int fixtureId, ObservableEmitter emitter) {
        repository.lambdaGetRuleFixturePrediction(fixtureId, emitter);
    }

    public static void callGetSeasons(FireRepository repository, ObservableEmitter emitter) {
        // Calls the private seasons reader directly, without a lambda wrapper; the emitter must
        // accept List<FireSeason>.
        repository.getSeasonsFromDB(emitter);
    }

    public static void callInquiryPlayerTrophies(FireRepository repository, int playerId, ObservableEmitter emitter) {
        // The emitter must accept PlayerTrophies and may complete without any item.
        repository.lambdaInquiryPlayerTrophies(playerId, emitter);
    }

    public static void callGetRuleFixtureDetail(FireRepository repository, int fixtureId, ObservableEmitter emitter) {
        repository.lambdaGetRuleFixtureDetail(fixtureId, emitter);
    }

    public static void callGetRuleFixturesNextOrLast(FireRepository repository, int teamId, ObservableEmitter emitter) {
        // Reads rulesCheck/fixturenextlast/{teamId}; the emitter must accept FireCheckRules.
        repository.lambdaGetRuleFixturesNextOrLast(teamId, emitter);
    }

    public static void callInquiryPlayerTransfers(FireRepository repository, int playerId, ObservableEmitter emitter) {
        // The emitter must accept PlayerTransfers and may complete without any item.
        repository.lambdaInquiryPlayerTransfers(playerId, emitter);
    }

    public static void callGetRuleStatus(FireRepository repository, ObservableEmitter emitter) {
        // The emitter must accept String, since the status reader emits text such as "99".
        repository.lambdaGetRuleStatus(emitter);
    }

    public static void callGetRulePlayerTrophies(FireRepository repository, int playerId, ObservableEmitter emitter) {
        repository.lambdaGetRulePlayerTrophies(playerId, emitter);
    }

    public static void callInquiryFixtureOdds(FireRepository repository, int fixtureId, ObservableEmitter emitter) {
        // The emitter must accept Odds and may complete without any item.
        repository.lambdaInquiryFixtureOdds(fixtureId, emitter);
    }

    public static void callGetRuleFixtureOdds(FireRepository repository, int fixtureId, ObservableEmitter emitter) {
        repository.lambdaGetRuleFixtureOdds(fixtureId, emitter);
    }

    public static void callGetLeagues(FireRepository repository, ObservableEmitter emitter) {
        // Calls getLeaguesFromDB directly; the emitter must accept List<FireLeague>.
        repository.getLeaguesFromDB(emitter);
    }

    public static void callGetRulePlayerTransfers(FireRepository repository, int playerId, ObservableEmitter emitter) {
        repository.lambdaGetRulePlayerTransfers(playerId, emitter);
    }

    public static void callGetRuleTeamByLeaSea(FireRepository repository, int leagueId, int season, ObservableEmitter emitter) {
        // Reads rulesCheck/teambyleasea/{leagueId}/{season} onto an emitter that accepts
        // FireCheckRules.
        repository.lambdaGetRuleTeamByLeaSea(leagueId, season, emitter);
    }

    public static void callGetCountries(FireRepository repository, ObservableEmitter emitter) {
        // Calls getCountriesFromDB directly; the emitter must accept List<FireCountry>.
        repository.getCountriesFromDB(emitter);
    }

    public static void callInquiryTeamFixturesNext(FireRepository repository, int teamId, ObservableEmitter emitter) {
        // Reads fixturesteam/{teamId}/next; the emitter must accept List<FireFixture>.
        repository.lambdaInquiryTeamFixturesNext(teamId, emitter);
    }

    public static void callInquiryFixtures(FireRepository repository, int leagueId, int seasonYear, ObservableEmitter emitter) {
        // Reads every fixture of the season across all rounds; the emitter must accept
        // List<FireFixture>.
        repository.lambdaInquiryFixtures(leagueId, seasonYear, emitter);
    }

    public static void callGetRuleRounds(FireRepository repository, int leagueId, int season, ObservableEmitter emitter) {
        // Reads rulesCheck/rounds/{leagueId}/{season}; the emitter must accept FireCheckRules.
        repository.lambdaGetRuleRounds(leagueId, season, emitter);
    }

}
