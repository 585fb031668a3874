/*
 * Checks when the match screen fetches its detail, odds and prediction from the API and when it
 * reads the stored copies instead, by counting the mock server's requests and reading the
 * rulesCheck records it commits. Each test opens the same finished match once, then reopens it
 * after editing the records or the configs node. Between the opens the test goes back with the
 * toolbar arrow and resets the server counts, so each count covers only the later open. The
 * navigation and request-counting helpers are the ones MatchJobsTest exposes.
 */
package com.miravex.sat28tech.footballalmanac;

import static com.miravex.sat28tech.footballalmanac.MatchJobsTest.openMatch;
import static com.miravex.sat28tech.footballalmanac.MatchJobsTest.pressBackArrow;
import static com.miravex.sat28tech.footballalmanac.MatchJobsTest.requests;
import static com.miravex.sat28tech.footballalmanac.MatchJobsTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.database.FirebaseDatabase;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireConfigs;
import com.miravex.sat28tech.footballalmanac.UI.Fixture.ManagerFixtureFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The match screen's detail, odds and prediction follow their rulesCheck records: a missing or
 * expired record fetches from the API and commits record and data; a fresh one, or one whose fetch
 * another client started within its ongoing window, reads the database.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchDataRulesTest extends AppTestBase {
  private static final String MATCH = "Westmoor Town";
  /**
   * Database root nodes of the three fetches; each also names its record under
   * rulesCheck/<kind>/<id>.
   */
  private static final String[] KINDS = {"fixturedet", "fixtureodds", "fixtureprediction"};


  private static long rule(String kind, int id, String field) {
    // Casts the record to a map and its field to Number, so a missing record or field fails the
    // test with an exception rather than returning a default.
    return ((Number) ((Map<?, ?>) readDb("rulesCheck/" + kind + "/" + id)).get(field)).longValue();
  }

  /** The maker's remote setting errorType1 forces the detail fetch whatever its record says; off here. */
  private static void detailFollowsItsRule() {
    FireConfigs configs = new FireConfigs();
    configs.errorType1 = false;
    // Written before startMain in each test that calls it, so the setting is in place when the
    // match screen first reads it.
    FirebaseDatabase.getInstance().getReference().child("rulesCheck/configs").setValue(configs);
  }

  /** Opens the match and waits until its detail, odds and prediction are stored; returns its id. */
  private static int openAndAwaitStored(MainActivity main) {
    int id = openMatch(main, MATCH).viewModel.fixtureId.getValue();
    // All three nodes must exist, because the three fetches finish independently and the checks
    // after this read every record.
    idleUntil("stored", () -> readDb("fixturedet/" + id) != null && readDb("fixtureodds/" + id) != null
        && readDb("fixtureprediction/" + id) != null);
    return id;
  }

  private static int apiCalls(int id) {
    // Sums the exact request paths of the three fetches; 0 means every part came from the
    // database, 3 means each was fetched once.
    return requests("fixtures?id=" + id) + requests("odds?fixture=" + id) + requests("predictions?fixture=" + id);
  }

  @Test
  public void missingRecords_fetchFromTheApi_thenCommitRecordAndData() {
    detailFollowsItsRule();
    int id = openAndAwaitStored(startMain());

    // Exactly one request per part: a missing record triggers a single fetch, not a retry or a
    // second load.
    assertEquals(1, requests("fixtures?id=" + id));
    assertEquals(1, requests("odds?fixture=" + id));
    assertEquals(1, requests("predictions?fixture=" + id));
    for (String kind : KINDS) {
      // A committed record carries its last update and a positive step; ongoingLast returns to 0
      // once the fetch has been written back.
      assertTrue(kind, rule(kind, id, "updateLast") > 0 && rule(kind, id, "updateStep") > 0);
      assertEquals(kind, 0, rule(kind, id, "ongoingLast"));
    }
    // The odds step is four hours: 4 × 3,600,000 = 14,400,000 ms.
    assertEquals(TimeUnit.HOURS.toMillis(4), rule("fixtureodds", id, "updateStep"));
    // The detail fetch also files the match under its season and round in the fixtures tree, and
    // not only under fixturedet.
    assertNotNull(readDb("fixtures/39/" + server.currentSeason() + "/Regular Season - 6/" + id));
  }

  @Test
  public void freshRecords_serveTheDatabase_expiredOnesFetchAgainUnlessAFetchIsUnderway() {
    detailFollowsItsRule();
    MainActivity main = startMain();
    int id = openAndAwaitStored(main);
    pressBackArrow(main);
    // From here on, the counts cover only the reopen, not the first open.
    server.resetCounts();

    ManagerFixtureFragment match = openMatch(main, MATCH);
    assertEquals(0, apiCalls(id));
    // With no API calls, these texts, odds rows and advice can only come from the stored nodes.
    assertEquals("Kingsbury City", text(match.requireView(), R.id.textView_fixsum_awayName));
    awaitRows(tab(match, 6), R.id.recy_odds, 2);
    idleUntil("prediction", () -> !text(tab(match, 5), R.id.textView_pred_advice).isEmpty());

    // Expired, but another fetch started a minute ago and holds its two-minute window.
    long now = System.currentTimeMillis();
    // The third and fourth arguments put the ongoing start 60,000 ms ago, within the 120,000 ms
    // window, so the expired record still defers to that fetch.
    for (String kind : KINDS) {
      FirebaseDatabase.getInstance().getReference().child("rulesCheck/" + kind + "/" + id)
          .setValue(new FireCheckRules(1, 1, now - 60000, 120000));
    }
    // The back arrow first returns the pager to tab 0 if another tab is selected; starting on tab
    // 0 makes the next press leave the screen.
    tab(match, 0);
    pressBackArrow(main);

    openMatch(main, MATCH);
    assertEquals(0, apiCalls(id));

    // Now the start is 180,000 ms ago, past the 120,000 ms window, so nothing counts as underway
    // and each expired part fetches again.
    for (String kind : KINDS) {
      FirebaseDatabase.getInstance().getReference().child("rulesCheck/" + kind + "/" + id)
          .setValue(new FireCheckRules(1, 1, now - 180000, 120000));
    }
    pressBackArrow(main);
    openMatch(main, MATCH);
    // Waits rather than asserting at once, because the three fetches run asynchronously after the
    // screen opens.
    idleUntil("fetched again", () -> apiCalls(id) == 3);
  }

  @Test
  public void defaultSetting_fetchesTheDetailEvenWhenItsRecordIsFresh() {
    MainActivity main = startMain();
    int id = openAndAwaitStored(main);
    pressBackArrow(main);
    server.resetCounts();

    openMatch(main, MATCH);
    // Gives any fetch the screen might start time to reach the server before the counts are read.
    idleFor(1000);
    assertEquals(1, requests("fixtures?id=" + id));
    // Odds and prediction still follow their fresh records and read the database.
    assertEquals(0, requests("odds?fixture=" + id) + requests("predictions?fixture=" + id));
  }
}
