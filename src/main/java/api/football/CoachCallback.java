/*
 * Turns a coach lookup reply into at most one FireCoach for an RxJava emitter. It emits the first
 * coach entry that still holds an open career spell, then completes. A transport failure is logged
 * and ends the stream with that error.
 */
package api.football;

import android.util.Log;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCoach;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.List;

public class CoachCallback implements retrofit2.Callback<CoachResponse> {

    public final io.reactivex.ObservableEmitter<FireCoach> emitter;

    public CoachCallback(FootballRepository footballAPI, io.reactivex.ObservableEmitter<FireCoach> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onResponse(retrofit2.Call<CoachResponse> call, retrofit2.Response<CoachResponse> response) {
        FireCoach c;
        // Retrofit gives a null body for an unsuccessful HTTP status, so such a reply ends here
        // with no item and a normal completion rather than an error.
        CoachResponse body = response.body();
        if (body != null) {
            List<CoachResponse.CoachEntry> coachResponse = body.response;
            if (coachResponse != null) {
                // emit the first coach that has a career entry without an end date
                for (CoachResponse.CoachEntry s : coachResponse) {
                    boolean current=false;
                    for (CoachResponse.CoachCareer teamInfo : s.career)
                    {
                        if (teamInfo.endDate==null)
                        {
                            current=true;
                            break;
                        }
                    }
                    // Example: careers ending in one year and then null mark the entry current; if
                    // every career has an end date, the next entry is tried.
                    if (current)
                    {
                        c=new FireCoach(s);
                        emitter.onNext(c);
                        break;
                    }
                }
            }
        }
        emitter.onComplete();
    }

    @Override
    public void onFailure(retrofit2.Call<CoachResponse> call, Throwable t) {
        // Failures are logged and passed on to the emitter as an error.
        Log.e("footballSMART","RetroAPFTCoach error");
        emitter.onError(t);
    }
}
