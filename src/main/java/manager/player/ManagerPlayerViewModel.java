package manager.player;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.model.PlayerProfile;
import app.api.model.PlayerTransfers;
import app.api.model.PlayerTrophies;

import api.football.FootballRepository;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireRepository;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Extends {@link AndroidViewModel} super class with reference to the Firebase and API repositories
 */
@SuppressLint("CheckResult")
public class ManagerPlayerViewModel extends AndroidViewModel {

    public int playerId;                        //Player ID
    public int seasonId;                        //Season ID

    public FireRepository fireRepository = null;           //FireBase Repository
    public FootballRepository apiRepository = null;    //API Repository

    //Live Data
    public MutableLiveData<List<PlayerProfile>> statistics = new MutableLiveData<>();
    public MutableLiveData<List<PlayerProfile>> statisticsHistory = new MutableLiveData<>();
    public MutableLiveData<PlayerTransfers> transfers = new MutableLiveData<>();
    public MutableLiveData<PlayerTrophies> trophies = new MutableLiveData<>();

    /**
     * True when no update has been recorded (updateLast 0). Otherwise true only once now passes
     * updateLast+updateStep, and only if no ongoing request is stored (ongoingLast 0) or
     * ongoingLast+ongoingStep has passed. All values are epoch milliseconds. Example: updateLast
     * 1000, updateStep 500, now 1600, ongoingLast 1400, ongoingStep 120000 gives false until
     * 121400.
     */
    public static boolean isUpdateNeeded(ManagerPlayerViewModel manaMamodel, FireCheckRules fireRules) {

        long TimeStampDActuals = new Date().getTime();

        long X = fireRules.updateLast + fireRules.updateStep;
        SimpleDateFormat dfDateTime = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        String sXDateTime = dfDateTime.format(new Date(X));
        String sLDateTime = dfDateTime.format(new Date(fireRules.updateLast));
        String sADateTime = dfDateTime.format(new Date(TimeStampDActuals));

        if (fireRules.updateLast != 0) { //there are previous updates

            if ((TimeStampDActuals > (fireRules.updateLast + fireRules.updateStep))
                    && (fireRules.ongoingLast == 0L || TimeStampDActuals > (fireRules.ongoingLast + fireRules.ongoingStep)) )
                return true;
            else return false;

        } else return true;

    }

    //Constructor of extended ViewModel class
    public ManagerPlayerViewModel(Application application) {
        super(application);
        // Each ViewModel builds its own repositories.
        fireRepository = new FireRepository(application);
        apiRepository = new FootballRepository();
    }


    /**
     * Loads Player Statistics, from the API when the update rules call for it
     * @param playerId    - ID of Player
     * @param seasonId    - ID of Season
     * @param forceUpdate - true then the result is posted to statisticsHistory too
     */
    public void loadStatistics(int playerId, int seasonId, boolean forceUpdate) {

        // forceUpdate reaches StatisticsCallback as refreshOngoing.
        fireRepository.getRulePlayerStatisticsObservable(playerId, seasonId).subscribe(new StatisticsCallback(this, playerId, seasonId, forceUpdate));

    }

}
