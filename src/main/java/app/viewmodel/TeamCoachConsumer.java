/*
 * Decides, for one team's coach rule, whether to fetch fresh coach data or read the stored copy.
 * When shouldRefresh agrees, it stamps the rule as ongoing, saves it, and runs a TeamCoachSource
 * whose emissions go to a TeamCoachLoadedCallback. Otherwise it asks the repository for the stored
 * coach and passes that stream to a TextColorHelper.
 */
package app.viewmodel;

import app.sync.DateUtils2;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import api.football.TeamCoachSource;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.concurrent.TimeUnit;

public class TeamCoachConsumer implements Consumer<FireCheckRules> {

    public final TeamDataViewModel viewModel;
    public final int teamId;

    public TeamCoachConsumer(final TeamDataViewModel viewModel, final int teamId) {
        this.viewModel = viewModel;
        this.teamId = teamId;
    }

    @Override
    public void accept(FireCheckRules fireCheckRules) {
        if (TeamDataViewModel.shouldRefresh(viewModel, fireCheckRules)) {
            long time1 = 1;
            long day = TimeUnit.DAYS.toMillis(time1);
            time1 = 1;
            long min = TimeUnit.MINUTES.toMillis(time1);
            time1 = 1;
            long currentTime = DateUtils2.now(TimeUnit.HOURS, time1).getTime();
            long currentTimeSeconds = currentTime / 1000;
            // The rule is saved with this stamp before the fetch starts. While updateLast is
            // nonzero, any later rule check within the 120000 ms ongoing step (2 × 60000) then
            // answers false instead of starting a second fetch.
            fireCheckRules.ongoingLast = currentTime;
            fireCheckRules.ongoingStep = 2 * min;
            viewModel.repository.writeRuleTeamCoachToDB(fireCheckRules, teamId);
            TeamCoachSource source = new TeamCoachSource(viewModel.localSource, teamId);
            // The callback gets the same stamp and the 86400000 ms day value.
            TeamCoachLoadedCallback callback =
                    new TeamCoachLoadedCallback(viewModel, teamId, fireCheckRules, currentTime, day);
            // Run the source and deliver its results to the callback
            Consumer onError = Functions.emptyConsumer();
            Action onComplete = Functions.EMPTY_ACTION;
            Consumer onSubscribe = Functions.emptyConsumer();
            LambdaObserver observer = new LambdaObserver<>(callback, onError, onComplete, onSubscribe);
            // ObservableCreate calls source.subscribe with an emitter at once, on the calling
            // thread, because no scheduler is applied; each onNext reaches the callback.
            new ObservableCreate<>(source).subscribe(observer);
        } else {
            // The stored coach for this team is read instead of fetched.
            viewModel.repository.inquiryTeamCoach(teamId);
            viewModel.repository.getTeamCoach()
                    .subscribe(new TextColorHelper(viewModel));
        }
    }
}
