/*
 * Subscribing hands the emitter to FootballRepository.fetchTeams with the stored query, so this
 * stream yields lists of TeamInfo.
 */
package api.football;

import app.api.model.TeamInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class PlayerSearchSource implements ObservableOnSubscribe<List<TeamInfo>> {

    private final FootballRepository repository;
    private final String searchQuery;

    public PlayerSearchSource(FootballRepository footballRepo, String searchQuery) {
        this.repository = footballRepo;
        this.searchQuery = searchQuery;
    }

    @Override
    public void subscribe(ObservableEmitter<List<TeamInfo>> emitter) {
        // The two zeros fill fetchTeams' numeric arguments; their meaning is decided inside
        // fetchTeams.
        repository.fetchTeams(emitter, 0, 0, searchQuery);
    }

}
