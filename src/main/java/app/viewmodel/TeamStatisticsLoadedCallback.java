/*
 * Consumer for freshly fetched statistics. It holds the rule as read before the fetch, plus the
 * fetch time and step, and when the data arrives it compares them with a new read of the rule
 * before writing both to the database.
 */
package app.viewmodel;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;
import com.miravex.sat28tech.footballalmanac.FIREBASE.TeamSeasonDetails;

import io.reactivex.functions.Consumer;

/**
 * Receives the fetched team statistics, reads the statistics rule again and stores rule and
 * statistics unless the stored rule has moved past this fetch; the statistics go to teamLive
 * either way.
 */
public class TeamStatisticsLoadedCallback implements Consumer<TeamSeasonDetails> {
  public final TeamDataViewModel viewModel;
  public final int leagueId;
  public final int season;
  public final int teamId;
  public final FireCheckRules rules;
  public final long timeMillis;
  public final long stepMillis;

  public TeamStatisticsLoadedCallback(TeamDataViewModel viewModel, int leagueId, int season, int teamId, FireCheckRules rules, long timeMillis, long stepMillis) {
    this.viewModel = viewModel;
    this.leagueId = leagueId;
    this.season = season;
    this.teamId = teamId;
    this.rules = rules;
    this.timeMillis = timeMillis;
    this.stepMillis = stepMillis;
  }

  @Override
  public void accept(final TeamSeasonDetails details) {
    viewModel.repository.getRuleTeamStatisticsObservable(leagueId, season, teamId).subscribe(new Consumer<FireCheckRules>() {
      @Override
      public void accept(FireCheckRules fetched) {
        // Writes when the stored updateLast is unchanged since the fetch began, or is not newer
        // than this fetch; e.g. captured 1000, stored now 5000 and timeMillis 3000 skips the
        // write, while timeMillis 6000 writes.
        if (fetched.updateLast == rules.updateLast || timeMillis >= fetched.updateLast) {
          // Both ongoing fields are cleared to 0 and the update fields are set to this fetch; the
          // rule is written before the statistics.
          rules.ongoingLast = 0L;
          rules.ongoingStep = 0L;
          rules.updateLast = timeMillis;
          rules.updateStep = stepMillis;
          viewModel.repository.writeRuleTeamStatisticsToDB(rules, leagueId, season, teamId);
          viewModel.repository.writeTeamStatisticsToDB(details, leagueId, season, teamId);
        }
      }
    });
    // Runs right after subscribing, not after the rule check, so teamLive shows these details even
    // when the write is skipped.
    viewModel.teamLive.setValue(details);
  }
}
