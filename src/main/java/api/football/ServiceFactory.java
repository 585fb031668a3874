/*
 * Registers the converter in the given list before building, so callers pass the builder's own
 * converter list.
 */
package api.football;

import java.util.List;

import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.Retrofit;

public final class ServiceFactory {

   public static Object createService(List converters, GsonConverterFactory converterFactory,  Retrofit.Builder builder, Class serviceType) {
      converters.add(converterFactory);
      return builder.build().create(serviceType);
   }
}
