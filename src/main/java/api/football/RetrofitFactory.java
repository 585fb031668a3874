package api.football;

import retrofit2.Retrofit;

/**
 * Creates a Retrofit builder with only the base URL set.
 */
public final class RetrofitFactory {

   public static Retrofit.Builder createRetrofit(String baseUrl) {
      Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
      retrofitBuilder.baseUrl(baseUrl);
      // Left unbuilt so callers can still add converter factories.
      return retrofitBuilder;
   }
}
