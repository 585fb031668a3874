/*
 * Combines two player-list steps and a remote config completion step in one class, selected by
 * kind. Kind 0 publishes the yellow-card list, then subscribes ScorersUpdateListener to
 * repository.getRedders(). Kind 1 publishes the ratings list and rewrites Players.json from every
 * player LiveData. The constructor that takes a fetch handler sets kind 2 for use as a
 * Continuation.
 */
package app.sync;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.gson.Gson;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import io.reactivex.functions.Consumer;

// Kinds 0 and 1 run as consumers of player lists; kind 2 records the remote config fetch status.
public final class SyncStep implements Consumer, Continuation {
    public final Object owner;
    public final Object payload;
    public final int kind;

    @Override
    public void accept(Object o) {
        // Any kind other than 0 takes the default branch, so accept expects owner and payload to
        // be the view model and the rule.
        switch (kind) {
            case 0: {
                FootballViewModel viewModel = (FootballViewModel) owner;
                FireCheckRules fireCheckRules = (FireCheckRules) payload;

                List yellowCards = (List) o;
                viewModel.topYellowCardsLive.setValue(yellowCards);

                viewModel.repository.getRedders().subscribe(new ScorersUpdateListener(viewModel, fireCheckRules));
                return;
            }
            default: {
                FootballViewModel viewModel = (FootballViewModel) owner;
                FireCheckRules fireCheckRules = (FireCheckRules) payload;

                List ratings = (List) o;
                viewModel.playerRatingsLive.setValue(ratings);

                // The cache holds whatever each LiveData contains at this moment, including lists
                // not yet published, stamped with the rule's updateLast.
                viewModel.writeCacheFile(
                    "Players.json",
                    new Gson().toJson(new PlayersCache(
                        fireCheckRules.updateLast,
                        viewModel.leagueIdLive.getValue(),
                        viewModel.seasonLive.getValue(),
                        viewModel.playerGoalsLive.getValue(),
                        viewModel.playerAssistsLive.getValue(),
                        viewModel.playerCardsLive.getValue(),
                        viewModel.playerRatingsLive.getValue(),
                        viewModel.topScorersLive.getValue(),
                        viewModel.topAssistsLive.getValue(),
                        viewModel.topYellowCardsLive.getValue(),
                        viewModel.topRedCardsLive.getValue()
                )));
            }
        }
    }

    @Override
    public Object then(Task task) {
        ConfigFetchHandler fetchHandler = (ConfigFetchHandler) owner;
        Date date = (Date) payload;
        int[] durations = ConfigFetchHandler.k_4;
        Objects.requireNonNull(fetchHandler);
        // Each branch writes while holding the lock on fetchHandlerStorage.b, so it is serialised
        // with other code that locks the same object.
        if (task.isSuccessful()) {
            ConfigMetadataClient fetchHandlerStorage = fetchHandler.h;
            synchronized (fetchHandlerStorage.b) {
                fetchHandlerStorage.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            // A failed task with no exception leaves the stored status unchanged.
            if (exception == null) {
                return task;
            }
            // A throttled fetch stores status 2; any other exception stores 1.
            if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                ConfigMetadataClient fetchHandlerStorage = fetchHandler.h;
                synchronized (fetchHandlerStorage.b) {
                    fetchHandlerStorage.a.edit().putInt("last_fetch_status", 2).apply();
                }
            } else {
                ConfigMetadataClient fetchHandlerStorage = fetchHandler.h;
                synchronized (fetchHandlerStorage.b) {
                    fetchHandlerStorage.a.edit().putInt("last_fetch_status", 1).apply();
                }
            }
        }
        // The task is returned as is, so the next continuation sees the same result.
        return task;
    }

    public SyncStep(FootballViewModel viewModel, FireCheckRules fireCheckRules, int kind) {
        this.kind = kind;
        owner = viewModel;
        payload = fireCheckRules;
    }

    /**
     * The date is the fetch time recorded when the task succeeds.
     */
    public SyncStep(ConfigFetchHandler fetchHandler, Date date) {
        this.kind = 2;
        owner = fetchHandler;
        payload = date;
    }
}
