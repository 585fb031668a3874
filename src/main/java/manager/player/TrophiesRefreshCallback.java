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
 * While the player's trophy rules are current, the stored trophies go to trophies. Otherwise it
 * marks a trophies request as ongoing in the rules and saves them, then runs a kind 3
 * ApiCallSubscriber whose result reaches TrophiesUpdateCallback.
 */
public class TrophiesRefreshCallback implements Consumer {

    public final ManagerPlayerViewModel viewModel;

    public final int playerId;

    public TrophiesRefreshCallback(ManagerPlayerViewModel viewModel, int playerId) {
        this.viewModel = viewModel;
        this.playerId = playerId;
    }

    @Override
    public void accept(Object o) {
        FireCheckRules fireRules = (FireCheckRules) o;
        if (!ManagerPlayerViewModel.isUpdateNeeded(this.viewModel, fireRules)) {
            this.viewModel.fireRepository.inquiryPlayerTrophies(this.playerId);
            this.viewModel.fireRepository.getPlayerTrophies().subscribe(this.viewModel.trophies::setValue);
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
        // ongoingStep is two minutes measured from actualTime, which is also stored as
        // ongoingLast.
        fireRules.ongoingStep = ON_ONGOING_REQUEST * 2;
        managerPlayerViewModel.fireRepository.writeRulePlayerTrophiesToDB(fireRules, playerId);
        FootballRepository apiRepository = managerPlayerViewModel.apiRepository;
        // Request kind 3: player trophies
        ApiCallSubscriber source = new ApiCallSubscriber(apiRepository, playerId, 3);
        TrophiesUpdateCallback callback = new TrophiesUpdateCallback(managerPlayerViewModel, playerId, fireRules, actualTime, ON_SEASON_CHANGE);
        // The error handler consumes an error from the source, so it does not end in RxJava's
        // OnErrorNotImplementedException path.
        LambdaObserver observer = new LambdaObserver<>(callback, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        new ObservableCreate<>(source).subscribe(observer);
    }

}
