/*
 * Same shape as DayFixturesCallback, for the all-leagues date fetch. When the fetch delivers, the
 * stored date rule is read again and passed to FixturesRulesCheck with the earlier snapshot and
 * the fixtures.
 */
package app.sync;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import api.football.FootballRepository;
import io.reactivex.functions.Consumer;

/**
 * Receives the fetched fixtures of all leagues for one date (league key 99999), reads the date
 * rule again and hands both to FixturesRulesCheck kind 1.
 */
public class LeagueDayFixturesCallback implements Consumer {
  public final FootballViewModel viewModel;
  public final int leagueId;
  public final String date;
  public final FireCheckRules rules;
  public final long updateLast;
  public final long updateStep;
  public final int dayOffset;

  public LeagueDayFixturesCallback(FootballViewModel viewModel, int leagueId, String date, FireCheckRules rules, long updateLast, long updateStep, int dayOffset) {
    this.viewModel = viewModel;
    this.leagueId = leagueId;
    this.date = date;
    this.rules = rules;
    this.updateLast = updateLast;
    this.updateStep = updateStep;
    this.dayOffset = dayOffset;
  }

  @Override
  public void accept(Object o) {
    // Anything other than a FixtureBundle throws ClassCastException here.
    FootballRepository.FixtureBundle fixtures = (FootballRepository.FixtureBundle) o;
    // leagueId is whatever key the caller passed. It is used both to read the rule and inside the
    // check.
    viewModel.repository.getRuleFixturesDateObservable(leagueId, date)
        .subscribe(new FixturesRulesCheck(this, rules, updateLast, updateStep, leagueId, date, fixtures, dayOffset));
  }
}
