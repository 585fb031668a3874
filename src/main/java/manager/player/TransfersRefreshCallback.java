package manager.player;

import app.sync.DateUtils2;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import api.football.FootballRepository;
import api.football.ApiCallSubscriber;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * While the player's transfer rules are current, the stored transfers go to transfers. Otherwise
 * it marks a transfer request as ongoing in the rules and saves them, then runs a kind 1
 * ApiCallSubscriber whose result reaches TransfersUpdateCallback.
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
        if (!ManagerPlayerViewModel.isUpdateNeeded(this.viewModel, fireRules)) {
            this.viewModel.fireRepository.inquiryPlayerTransfers(this.playerId);
            this.viewModel.fireRepository.getPlayerTransfers().subscribe(this.viewModel.transfers::setValue);
            return;
        }
        ManagerPlayerViewModel managerPlayerViewModel = this.viewModel;
        int playerId = this.playerId;
        long ON_ONGOING_REQUEST = TimeUnit.MINUTES.toMillis(1);
        long ON_SEASON_CHANGE = TimeUnit.DAYS.toMillis(1);
        Date timeForUpdating = DateUtils2.now(TimeUnit.HOURS, 1);
        long actualTimeStampFireBase = timeForUpdating.getTime() / 1000;
        long actualTime = timeForUpdating.getTime();
        fireRules.ongoingLast = actualTime;
        // ongoingStep is two minutes measured from actualTime.
        fireRules.ongoingStep = ON_ONGOING_REQUEST * 2;
        managerPlayerViewModel.fireRepository.writeRulePlayerTransferToDB(fireRules, playerId);
        FootballRepository apiRepository = managerPlayerViewModel.apiRepository;
        // Request kind 1: player transfers
        ApiCallSubscriber source = new ApiCallSubscriber(apiRepository, playerId, 1);
        TransfersUpdateCallback callback = new TransfersUpdateCallback(managerPlayerViewModel, playerId, fireRules, actualTime, ON_SEASON_CHANGE);
        // The error handler is an empty consumer, so an error from the source is ignored here
        // and does not reach a callback.
        LambdaObserver observer = new LambdaObserver<>(callback, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        new ObservableCreate<>(source).subscribe(observer);
    }

}
