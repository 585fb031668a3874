/*
 * Consumer for a freshly fetched stored rule; one class serves nine kinds of cached data: team
 * info, league live fixtures, all live fixtures, odds, player transfers, player trophies, team
 * coach, round fixtures and league teams. Each constructor fixes kind and the payload type, and
 * accept switches on kind to cast owner and payload back. Every case runs the same check: if the
 * arriving rule's updateLast equals the held rule's, or timestamp has reached it, the held rules
 * object is refreshed and written with the payload. Refreshing clears its ongoing fields, stamps
 * it with timestamp and sets a kind-specific updateStep. Three fixture kinds also push their
 * fixtures into a LiveData.
 */
package app.sync;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCoach;

import api.football.FootballRepository.FixtureBundle;
import io.reactivex.functions.Consumer;
import app.manager.fixture.FixtureViewModel;
import app.api.model.Odds;
import app.api.model.PlayerTrophies;
import app.api.model.PlayerTransfers;
import app.api.model.TeamInfo;
import manager.player.TrophiesUpdateCallback;
import manager.player.TransfersUpdateCallback;
import app.viewmodel.RoundFixturesLoadedCallback;
import app.viewmodel.LeagueTeamsConsumer;
import app.viewmodel.TeamCoachLoadedCallback;

import java.util.List;
import java.util.Objects;

public final class RulesUpdateHandler implements Consumer {
    /**
     * Set only by the constructors: 0 team info, 1 league live fixtures, 2 all live fixtures, 3
     * odds, 4 transfers, 5 trophies, 6 coach, 7 round fixtures, 8 league teams. A value outside 0
     * to 8 would make accept do nothing.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;
    /**
     * The rule this consumer updates and writes; it is changed in place, so any other holder of
     * the same object sees the new updateLast and updateStep.
     */
    public final FireCheckRules rules;
    /**
     * Becomes updateLast on refresh and is compared against the fetched updateLast.
     */
    public final long timestamp;
    /**
     * Base step that each kind scales: times 365, 0.5, 4, 5 or 1.
     */
    public final long step;
    /**
     * Always passed with the rule write; kinds 1, 2, 6, 7 and 8 also pass it with the data write.
     */
    public final int id;

    /**
     * Kinds 1, 2 and 7 all carry a FixtureBundle; only kind decides which LiveData and flags
     * apply.
     */
    public RulesUpdateHandler(LeagueLiveFixturesCallback owner, FireCheckRules rules, long timestamp, long step, int id, FixtureBundle fixtureBundle) {
        this.kind = 1;
        this.owner = owner;
        this.rules = rules;
        this.timestamp = timestamp;
        this.step = step;
        this.id = id;
        this.payload = fixtureBundle;
    }

    public RulesUpdateHandler(AllLiveFixturesCallback owner, FireCheckRules rules, long timestamp, long step, int id, FixtureBundle fixtureBundle) {
        this.kind = 2;
        this.owner = owner;
        this.rules = rules;
        this.timestamp = timestamp;
        this.step = step;
        this.id = id;
        this.payload = fixtureBundle;
    }

    public RulesUpdateHandler(FootballViewModel owner, FireCheckRules rules, long timestamp, long step, int id, TeamInfo teamInfo) {
        this.kind = 0;
        this.owner = owner;
        this.rules = rules;
        this.timestamp = timestamp;
        this.step = step;
        this.id = id;
        this.payload = teamInfo;
    }

    /**
     * As with kind 0, the owner of kind 3 holds the repository itself; the other kinds reach it
     * through the owner's viewModel field.
     */
    public RulesUpdateHandler(FixtureViewModel owner, FireCheckRules rules, long timestamp, long step, int id, Odds odds) {
        this.kind = 3;
        this.owner = owner;
        this.rules = rules;
        this.timestamp = timestamp;
        this.step = step;
        this.id = id;
        this.payload = odds;
    }

    public RulesUpdateHandler(TransfersUpdateCallback owner, FireCheckRules rules, long timestamp, long step, int id, PlayerTransfers transfers) {
        this.kind = 4;
        this.owner = owner;
        this.rules = rules;
        this.timestamp = timestamp;
        this.step = step;
        this.id = id;
        this.payload = transfers;
    }

    public RulesUpdateHandler(TrophiesUpdateCallback owner, FireCheckRules rules, long timestamp, long step, int id, PlayerTrophies trophies) {
        this.kind = 5;
        this.owner = owner;
        this.rules = rules;
        this.timestamp = timestamp;
        this.step = step;
        this.id = id;
        this.payload = trophies;
    }

    public RulesUpdateHandler(TeamCoachLoadedCallback owner, FireCheckRules rules, long timestamp, long step, int id, FireCoach coach) {
        this.kind = 6;
        this.owner = owner;
        this.rules = rules;
        this.timestamp = timestamp;
        this.step = step;
        this.id = id;
        this.payload = coach;
    }

    public RulesUpdateHandler(RoundFixturesLoadedCallback owner, FireCheckRules rules, long timestamp, long step, int id, FixtureBundle fixtureBundle) {
        this.kind = 7;
        this.owner = owner;
        this.rules = rules;
        this.timestamp = timestamp;
        this.step = step;
        this.id = id;
        this.payload = fixtureBundle;
    }

    public RulesUpdateHandler(LeagueTeamsConsumer owner, FireCheckRules rules, long timestamp, long step, int id, List list) {
        this.kind = 8;
        this.owner = owner;
        this.rules = rules;
        this.timestamp = timestamp;
        this.step = step;
        this.id = id;
        this.payload = list;
    }

    @Override
    public final void accept(Object event) {
        switch (this.kind) {
            case 0: {
                FootballViewModel owner = (FootballViewModel) this.owner;
                TeamInfo teamInfo = (TeamInfo) this.payload;
                // The local rules shadows the field and is only read for its updateLast; the field
                // this.rules is what the branch changes.
                FireCheckRules rules = (FireCheckRules) event;

                long updateDate = rules.updateLast;
                long currentTime = this.timestamp;
                long fireTime = this.rules.updateLast;
                // Skips only when the fetched updateLast differs from the held one and is later
                // than timestamp; e.g. fetched 300, held 200, timestamp 250 skips both writes.
                if(updateDate == fireTime || currentTime >= updateDate) {
                    // Each kind zeroes ongoingLast and ongoingStep on refresh, so a refreshed rule
                    // carries no ongoing values from before.
                    this.rules.ongoingLast = 0L;
                    this.rules.ongoingStep = 0L;
                    this.rules.updateLast = currentTime;
                    // Step 10 gives 3650.
                    this.rules.updateStep = (this.step * 365L);
                    owner.repository.writeRuleTeamInfoToDB(this.rules, this.id);
                    owner.repository.writeTeamInfoToDB(teamInfo);
                }
                break;
            }

            // League live fixtures: the step is halved, the rule write depends on a config flag,
            // and the LiveData update runs whether or not the check passed.
            case 1: {
                LeagueLiveFixturesCallback flc = (LeagueLiveFixturesCallback) this.owner;
                FixtureBundle fixtureBundle = (FixtureBundle) this.payload;
                FireCheckRules rules = (FireCheckRules) event;

                long updateDate = rules.updateLast;
                long currentTime = this.timestamp;
                long fireTime = this.rules.updateLast;
                if(updateDate == fireTime || currentTime >= updateDate) {
                    this.rules.ongoingLast = 0L;
                    this.rules.ongoingStep = 0L;
                    this.rules.updateLast = currentTime;
                    // The float product is truncated toward zero: step 9 gives 4.
                    this.rules.updateStep = (long) (this.step * 0.5f);
                    // Throws NullPointerException before either write if AppSettings.getInstance()
                    // returns null.
                    Objects.requireNonNull(AppSettings.getInstance());
                    // When fireConfigs.errorType1 is set, the rule is not written, but the
                    // fixtures are still written with flag false.
                    if (!AppSettings.fireConfigs.errorType1) {
                        flc.viewModel.repository.writeRuleFixturesLiveToDB(this.rules, this.id, false);
                    }
                    FootballViewModel viewModel = flc.viewModel;
                    // Written even when errorType1 skips the rule, so the stored fixtures can be
                    // newer than their stored rule.
                    viewModel.repository.writeFixturesLiveToDB(fixtureBundle.fixtures, this.id, false);
                }
                // Placed outside the check, so observers of fixturesLiveW get the new fixtures
                // even when nothing is written; setValue must run on the main thread.
                flc.viewModel.fixturesLiveW.setValue(fixtureBundle.fixtures);
                break;
            }

            // All live fixtures: same as kind 1, except that the rule write is unconditional and
            // the LiveData is fixturesLiveA.
            case 2: {
                AllLiveFixturesCallback lfc = (AllLiveFixturesCallback) this.owner;
                FixtureBundle fixtureBundle = (FixtureBundle) this.payload;
                FireCheckRules rules = (FireCheckRules) event;

                long updateDate = rules.updateLast;
                long currentTime = this.timestamp;
                long fireTime = this.rules.updateLast;
                if (updateDate == fireTime || currentTime >= updateDate) {
                    this.rules.ongoingLast = 0L;
                    this.rules.ongoingStep = 0L;
                    this.rules.updateLast = currentTime;
                    this.rules.updateStep = (long) (this.step * 0.5f);
                    // owner and viewModel here are the same lfc.viewModel.
                    FootballViewModel owner = lfc.viewModel;
                    owner.repository.writeRuleFixturesLiveToDB(this.rules, this.id, false);
                    FootballViewModel viewModel = lfc.viewModel;
                    viewModel.repository.writeFixturesLiveToDB(fixtureBundle.fixtures, this.id, false);
                }
                // Runs after the check either way, and like every setValue it needs the main
                // thread.
                lfc.viewModel.fixturesLiveA.setValue(fixtureBundle.fixtures);
                break;
            }

            // Odds: step times 4, so 10 becomes 40; the odds write takes no id.
            case 3: {
                FixtureViewModel fvm = (FixtureViewModel) this.owner;
                Odds odds = (Odds) this.payload;
                FireCheckRules rules = (FireCheckRules) event;

                long updateDate = rules.updateLast;
                long currentTime = this.timestamp;
                long fireTime = this.rules.updateLast;
                if(updateDate == fireTime || currentTime >= updateDate) {
                    this.rules.ongoingLast = 0L;
                    this.rules.ongoingStep = 0L;
                    this.rules.updateLast = currentTime;
                    this.rules.updateStep = (this.step * 4L);
                    fvm.repository.writeRuleFixtureOddsToDB(this.rules, this.id);
                    fvm.repository.writeFixtureOddsToDB(odds);
                }
                break;
            }

            // Transfers: both writes go through viewModel.fireRepository rather than repository,
            // and the step is kept as given.
            case 4: {
                TransfersUpdateCallback tuc = (TransfersUpdateCallback) this.owner;
                PlayerTransfers playerTransfers = (PlayerTransfers) this.payload;
                FireCheckRules rules = (FireCheckRules) event;

                long updateDate = rules.updateLast;
                long currentTime = this.timestamp;
                long fireTime = this.rules.updateLast;
                if (updateDate == fireTime || currentTime >= updateDate) {
                    this.rules.ongoingLast = 0L;
                    this.rules.ongoingStep = 0L;
                    this.rules.updateLast = currentTime;
                    this.rules.updateStep = this.step;
                    tuc.viewModel.fireRepository.writeRulePlayerTransferToDB(this.rules, this.id);
                    tuc.viewModel.fireRepository.writePlayerTransfersToDB(playerTransfers);
                }
                break;
            }

            // Trophies: same shape as kind 4, with an unscaled step and writes through
            // fireRepository.
            case 5: {
                TrophiesUpdateCallback tuc = (TrophiesUpdateCallback) this.owner;
                PlayerTrophies playerTrophies = (PlayerTrophies) this.payload;
                FireCheckRules rules = (FireCheckRules) event;

                long updateDate = rules.updateLast;
                long currentTime = this.timestamp;
                long fireTime = this.rules.updateLast;
                if (updateDate == fireTime || currentTime >= updateDate) {
                    this.rules.ongoingLast = 0L;
                    this.rules.ongoingStep = 0L;
                    this.rules.updateLast = currentTime;
                    this.rules.updateStep = this.step;
                    tuc.viewModel.fireRepository.writeRulePlayerTrophiesToDB(this.rules, this.id);
                    tuc.viewModel.fireRepository.writePlayerTrophiesToDB(playerTrophies);
                }
                break;
            }

            // Coach: unscaled step; both writes carry id.
            case 6: {
                TeamCoachLoadedCallback tcvm = (TeamCoachLoadedCallback) this.owner;
                FireCoach fireCoach = (FireCoach) this.payload;
                FireCheckRules rules = (FireCheckRules) event;

                long updateDate = rules.updateLast;
                long currentTime = this.timestamp;
                long fireTime = this.rules.updateLast;
                if(updateDate == fireTime || currentTime >= updateDate) {
                    this.rules.ongoingLast = 0L;
                    this.rules.ongoingStep = 0L;
                    this.rules.updateLast = currentTime;
                    this.rules.updateStep = this.step;
                    tcvm.viewModel.repository.writeRuleTeamCoachToDB(this.rules, this.id);
                    tcvm.viewModel.repository.writeTeamCoachToDB(fireCoach, this.id);
                }
                break;
            }

            // Round fixtures: step times 5, so 10 becomes 50. It uses the same errorType1 gate and
            // NullPointerException check as kind 1, but both writes pass true instead of false.
            case 7: {
                RoundFixturesLoadedCallback flvm = (RoundFixturesLoadedCallback) this.owner;
                FixtureBundle fixtureBundle = (FixtureBundle) this.payload;
                FireCheckRules rules = (FireCheckRules) event;

                long updateDate = rules.updateLast;
                long currentTime = this.timestamp;
                long fireTime = this.rules.updateLast;
                if (updateDate == fireTime || currentTime >= updateDate) {
                    // 0l is the long zero, the same as 0L elsewhere.
                    this.rules.ongoingLast = 0l;
                    this.rules.ongoingStep = 0l;
                    this.rules.updateLast = currentTime;
                    this.rules.updateStep = this.step * 5L;
                    Objects.requireNonNull(AppSettings.getInstance());
                    if (!AppSettings.fireConfigs.errorType1) {
                        flvm.viewModel.repository.writeRuleFixturesLiveToDB(this.rules, this.id, true);
                    }
                    // Written whether or not the rule write ran.
                    flvm.viewModel.repository.writeFixturesLiveToDB(fixtureBundle.fixtures, this.id, true);
                }
                // This is delivered to liveFixturesLive regardless of the guard.
                flvm.viewModel.liveFixturesLive.setValue(fixtureBundle.fixtures);
                break;
            }

            // League teams: unscaled step; the list is written under id after its rule.
            case 8: {
                LeagueTeamsConsumer owner = (LeagueTeamsConsumer) this.owner;
                List listLeagueTeam = (List) this.payload;
                FireCheckRules rules = (FireCheckRules) event;

                long updateDate = rules.updateLast;
                long currentTime = this.timestamp;
                long fireTime = this.rules.updateLast;
                if(updateDate == fireTime || currentTime >= updateDate) {
                    this.rules.ongoingLast = 0L;
                    this.rules.ongoingStep = 0L;
                    this.rules.updateLast = currentTime;
                    this.rules.updateStep = this.step;
                    owner.viewModel.repository.writeRuleLeagueTeamToDB(this.rules, this.id);
                    owner.viewModel.repository.writeLeagueTeamToDB(listLeagueTeam, this.id);
                }
                break;
            }
        }
    }
}
