package manager.player;

import app.sync.DateUtils2;
import app.sync.RxErrors;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import api.football.FootballRepository;
import api.football.PlayerDataSource;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import util.CrashLogger;

/**
 * Marks a transfer request as ongoing in the player's transfer rules and saves them. It then runs
 * a kind 1 PlayerDataSource whose result reaches TransfersUpdateCallback.
 */
public class TransfersRefreshCallback implements Consumer {

    public final ManagerPlayerViewModel viewModel;

    public final int playerId;

    public TransfersRefreshCallback(ManagerPlayerViewModel viewModel, int playerId) {
        this.viewModel = viewModel;
        this.playerId = playerId;
    }

    @Override
    public void accept(Object o) {
        FireCheckRules fireRules = (FireCheckRules) o;
        ManagerPlayerViewModel.isUpdateNeeded(this.viewModel, fireRules);
        ManagerPlayerViewModel managerPlayerViewModel = this.viewModel;
        int playerId = this.playerId;
        long ON_ONGOING_REQUEST = TimeUnit.MINUTES.toMillis(1);
        long ON_SEASON_CHANGE = TimeUnit.DAYS.toMillis(1);
        Date timeForUpdating = DateUtils2.shiftedDate(TimeUnit.HOURS, 1);
        long actualTimeStampFireBase = timeForUpdating.getTime() / 1000;
        long actualTime = timeForUpdating.getTime();
        fireRules.ongoingLast = actualTime;
        // ongoingStep is two minutes measured from actualTime.
        fireRules.ongoingStep = ON_ONGOING_REQUEST * 2;
        managerPlayerViewModel.fireRepository.writeRulePlayerTransferToDB(fireRules, playerId);
        FootballRepository apiRepository = managerPlayerViewModel.apiRepository;
        // Request kind 1: player transfers
        PlayerDataSource source = new PlayerDataSource(apiRepository, playerId, 1);
        TransfersUpdateCallback callback = new TransfersUpdateCallback(managerPlayerViewModel, playerId, fireRules, actualTime, ON_SEASON_CHANGE);
        // The error handler is ON_ERROR_MISSING, so an error from the source ends in RxJava's
        // OnErrorNotImplementedException path, not in a callback here.
        LambdaObserver observer = new LambdaObserver<>(callback, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.EMPTY_CONSUMER);
        try {
            ObservableCreate.CreateEmitter emitter = new ObservableCreate.CreateEmitter<>(observer);
            observer.a(emitter);
            try {
                // A throw from subscribe is caught here and passed on to the emitter instead of
                // leaving accept.
                source.subscribe(emitter);
            } catch (Throwable e) {
                CrashLogger.throwIfFatal(e);
                emitter.d(e);
            }
        } catch (NullPointerException e) {
            // NullPointerException is rethrown unchanged. Any other Throwable from this wiring
            // goes through RxErrors.wrapError.
            throw e;
        } catch (Throwable e) {
            throw RxErrors.wrapError(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
    }

}
