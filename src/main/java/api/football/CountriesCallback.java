package api.football;

import android.util.Log;

import com.miravex.sat28tech.footballalmanac.MainActivity;

import j6.AnalyticsTracker;

/**
 * On success, this stores the countries and then chains a getLeagues request that uses the same
 * callback. Both failure paths only log, so the callback is never reached from here.
 */
public class CountriesCallback implements ib.b_2<LeaguesResponse> {
    public final FootballRepository api;
    public final FootballApi repository;
    public final aa.b_2 callback;
    public CountriesCallback(FootballRepository api, FootballApi repository, aa.b_2 callback){
        this.api = api;
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void a(ib.a_2<LeaguesResponse> call, retrofit2.Response<LeaguesResponse> response) {
        if (response.a()){
            LeaguesResponse data = response.b;
            // This must run before the leagues request, because LeaguesCallback runs after the
            // countries are already in api.callbacks.
            api.callbacks.addAll(data.response);
            // once the countries are stored, request the leagues
            ib.a_2<LeaguesResponse2> leaguesCall = repository.getLeagues();
            // MainActivity.instance and its tracker can be null; tracking is then skipped, but the
            // leagues request is still sent.
            MainActivity activity = MainActivity.instance;
            if (activity != null) {
                AnalyticsTracker tracker = activity.tracker;
                if (tracker != null) {
                    tracker.track("getLeagues");
                }
            }
            leaguesCall.A(new LeaguesCallback(api, callback));
        } else
            Log.e("footballSMART", "Countries unsuccess " + response.c.toString());
    }

    @Override
    public void b(ib.a_2<LeaguesResponse> call, Throwable t) {
        Log.e("footballSMART", "Countries failure " + call.toString());
    }
}
