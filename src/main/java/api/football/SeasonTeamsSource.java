/*
 * Wraps the team request of one league season as an RxJava source. Every subscription runs a new
 * request, so each subscriber triggers its own fetch.
 */
package api.football;

import app.api.model.TeamInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * Delegates to the repository's team lookup with the given league and season and an empty search
 * string.
 */
public class SeasonTeamsSource implements ObservableOnSubscribe<List<TeamInfo>> {

    /**
     * These are fixed at construction, so another league or season needs a new source.
     */
    private final FootballRepository repository;
    private final int leagueId;
    private final int season;

    public SeasonTeamsSource(FootballRepository footballRepo, int leagueId, int season) {
        this.repository = footballRepo;
        this.leagueId = leagueId;
        this.season = season;
    }

    @Override
    public void subscribe(ObservableEmitter<List<TeamInfo>> emitter) {
        // The emitter is handed on, so the repository is responsible for emitting and completing.
        repository.fetchTeams(emitter, leagueId, season, "");
    }
}
