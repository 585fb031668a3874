/*
 * Puts search results into TeamAdapter by swapping its list reference and asking for a full
 * redraw.
 */
package app.viewmodel;

import app.adapters.TeamAdapter;
import app.api.model.TeamInfo;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Shows the teams a team search found in the search page's adapter.
 */
public class TeamSearchConsumer implements Consumer<List<TeamInfo>> {
  public final TeamAdapter adapter;

  public TeamSearchConsumer(TeamAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void accept(List<TeamInfo> teams) {
    // The adapter keeps the passed list itself rather than a copy, and every row is redrawn
    // because the whole result set may differ from the last search.
    adapter.teams = teams;
    adapter.notifyDataSetChanged();
  }
}
