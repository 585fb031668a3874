package api.football;

import com.google.gson.Gson;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCoach;
import com.miravex.sat28tech.footballalmanac.MainActivity;

import analytics.AnalyticsTracker;

/**
 * Each subscription builds a fresh client and issues one coach request for teamId; nothing is
 * cached between subscriptions.
 */
public class TeamCoachSource implements aa.c_2<FireCoach> {

    public final FootballRepository api;
    public final int teamId;

    public TeamCoachSource(FootballRepository api,int teamId) {
        this.api = api;
        this.teamId=teamId;
    }
    @Override
    public void subscribe(aa.b_2<FireCoach> emitter) {
        com.google.gson.d_2 gsonBuilder = new com.google.gson.d_2();
        gsonBuilder.j = true;
        Gson gson = gsonBuilder.a();
        // The base URL keeps its trailing slash, which Retrofit requires for relative endpoint
        // paths to resolve under it.
        retrofit2.p_2.b_2 retrofitBuilder = RetrofitClient.builder("https://v3.football.api-sports.io/");
        jb.a_2 converterFactory = new jb.a_2(gson);
        ib.a_2<CoachResponse> call = ((FootballApiService) ServiceFactory.create(retrofitBuilder.c, converterFactory, retrofitBuilder, FootballApiService.class)).getCoach(teamId);
        // The tracker may be unset, so logging is skipped instead of failing the request.
        AnalyticsTracker tracker = MainActivity.instance.tracker;
        if (tracker != null) {
            tracker.log("getTeamCoach");
        }
        call.A(new CoachCallback(api, emitter));
    }

}
