package api.football;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;

/**
 * Creates a Retrofit builder with only the base URL (overridable by the football.api.baseUrl
 * property) and a main-thread callback executor set.
 */
public final class RetrofitFactory {

   public static Retrofit.Builder createRetrofit(String baseUrl) {
      Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
      retrofitBuilder.baseUrl(System.getProperty("football.api.baseUrl", baseUrl));
      retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
      // Left unbuilt so callers can still add converter factories.
      return retrofitBuilder;
   }
}
