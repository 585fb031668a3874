/*
 * Tests that the league screen's standings and live loads consult their rulesCheck records in
 * Firebase before calling the API. A stale record leads to one API call and a newly committed
 * record, database data and cache file. A fresh record serves the cache file, or the database when
 * the file is gone, with no call. The date tab's live load commits its record under the league.
 */
package com.miravex.sat28tech.footballalmanac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.miravex.sat28tech.footballalmanac.UI.Round.ManagerRoundsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;

/** The rulesCheck records the league screen's loads rest on. */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest extends AppTestBase {

  @Test
  public void staleStandingsRule_callsTheApi_andCommitsRuleDataAndFile() throws IOException {
    // An updateLast of 1 makes the record stale, so the next open must fetch the standings.
    String rulePath = "rulesCheck/standings/39/" + server.currentSeason();
    FirebaseDatabase.getInstance().getReference().child(rulePath + "/updateLast").setValue(1L);
    standings(startMain());

    assertEquals(1, server.requestCount("standings"));
    Map<?, ?> rule = (Map<?, ?>) readDb(rulePath);
    long stamp = (Long) rule.get("updateLast");
    assertTrue(stamp > 1L);
    // The committed record holds a new updateLast stamp, ongoingLast 0 and an updateStep of 30
    // minutes in milliseconds, 30 × 60 × 1000 = 1,800,000.
    assertEquals(0L, rule.get("ongoingLast"));
    assertEquals(30 * 60 * 1000L, rule.get("updateStep"));
    assertNotNull(readDb("standings/39/" + server.currentSeason()));
    JsonObject file = cacheFile();
    // The cache file carries the record's stamp under key a, so the file and the record agree on
    // when the data was taken.
    assertEquals(stamp, file.get("a").getAsLong());
    assertEquals(6, file.getAsJsonArray("b").size());
  }

  @Test
  public void freshStandingsRule_servesTheFile_elseTheDatabase_withoutTheApi() {
    standings(startMain());
    // The first open commits a fresh record, so once the counts are cleared the second open must
    // make no standings call.
    server.resetCounts();
    standings(startMain());
    assertEquals(0, server.requestCount("standings"));

    // Without the file, the fresh record still prevents the API call, so the table must come from
    // the database.
    assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), cacheName()).delete());
    standings(startMain());
    assertEquals(0, server.requestCount("standings"));
  }

  @Test
  public void leagueLiveRule_isCommittedUnderTheLeague() {
    // Written before the app starts, so the start reads it.
    FirebaseDatabase.getInstance().getReference().child("rulesCheck/configs/errorType1").setValue(false);
    ManagerRoundsFragment rounds = awaitLeague(startMain());
    ((TabLayout) rounds.requireView().findViewById(R.id.tabLayout_rounds)).getTabAt(3).select();
    idleUntil("date tab", () -> page(rounds, 3) != null);
    awaitRows(page(rounds, 3), R.id.recy_rounddate_live, 1);

    // Waits for the league's live record. The team record must stay absent, and the live fixtures
    // must be stored under the league.
    idleUntil("live rule", () -> readDb("rulesCheck/fixturelive/league/39") != null);
    assertEquals(0L, ((Map<?, ?>) readDb("rulesCheck/fixturelive/league/39")).get("ongoingLast"));
    assertNull(readDb("rulesCheck/fixturelive/team"));
    assertNotNull(readDb("fixturesleague/39/live"));
  }

  // ---------------------------------------------------------------------------------------------

  /** Opens the standings tab and waits for its table. */
  private static void standings(MainActivity main) {
    ManagerRoundsFragment rounds = awaitScreen(main, ManagerRoundsFragment.class);
    ((TabLayout) rounds.requireView().findViewById(R.id.tabLayout_rounds)).getTabAt(4).select();
    idleUntil("standings tab", () -> page(rounds, 4) != null);
    RecyclerView table = awaitRows(page(rounds, 4), R.id.recy_standings, 7);
    assertEquals(View.VISIBLE, table.getVisibility());
  }

  private static String cacheName() {
    // Built from league 39 and the server's current season, so it names the file the app writes in
    // its files directory.
    return "standing_39_" + server.currentSeason() + ".json";
  }

  private static JsonObject cacheFile() throws IOException {
    // try-with-resources closes the reader even when parsing throws.
    try (Reader in = new FileReader(new File(RuntimeEnvironment.getApplication().getFilesDir(), cacheName()))) {
      return JsonParser.parseReader(in).getAsJsonObject();
    }
  }
}
