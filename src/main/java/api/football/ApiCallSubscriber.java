package api.football;

import com.google.gson.Gson;
import com.miravex.sat28tech.footballalmanac.MainActivity;

import jsonconverter.JsonConverterFactory;

import retrofit2.Retrofit;

import tracking.AnalyticsTracker;

/**
 * Runs one of four per-id requests, chosen by operation, and hands the result to the matching
 * callback.
 */
public final class ApiCallSubscriber implements reactive.EmissionSource {
   public final FootballRepository service;
   public  final int id;
   public final  int operation;

   /**
    * id is a team or player id, depending on the operation.
    */
   public ApiCallSubscriber(FootballRepository service, int id,int operation) {
       this.operation = operation;
      this.service = service;
      this.id = id;
   }

   @Override
   public final void subscribe(reactive.EmissionSink emitter) {
     // 0 gets the squad, 1 the transfers and 2 the leagues. Any other value, including negatives,
     // falls through to trophies.
     switch(this.operation){
         case 0: { //getSquad
             FootballRepository service = this.service;
             int id = this.id; {
                 // Each branch builds its own Gson and Retrofit instance, so nothing is shared
                 // between calls.
                 com.google.gson.d_2 gsonBuilder = new com.google.gson.d_2();
                 gsonBuilder.j = true;
                 Gson gson = gsonBuilder.a();
                 Retrofit.Builder  ret = new Retrofit.Builder();
                 ret.baseUrl("https://v3.football.api-sports.io/");
                 JsonConverterFactory converter = new JsonConverterFactory(gson);
                 // The converter has to be in the list before build(). Otherwise create() yields a
                 // service without it.
                 ret.converterFactories().add(converter);
                 network.ApiCall call = ((FootballApi) ret.build().create(FootballApi.class)).getSquad(id);
                 // Analytics is optional; the event is skipped when no tracker is set.
                 AnalyticsTracker analytics = MainActivity.instance.appInstance;
                 if(analytics != null){
                     analytics.logEvent("getSquad");
                 }
                 // The request runs asynchronously, and the callback alone decides what the
                 // emitter receives.
                 call.enqueue((network.ApiCallback) (new SquadCallback(service, (reactive.EmissionSink) emitter)));
             }
         }
         break; //getSquad
         case 1: { //getPlayerTransfers
             FootballRepository service = this.service;
             int id = this.id; {
                 com.google.gson.d_2 gsonBuilder = new com.google.gson.d_2();
                 gsonBuilder.j = true;
                 Gson gson = gsonBuilder.a();
                 Retrofit.Builder  ret = new Retrofit.Builder();
                 ret.baseUrl("https://v3.football.api-sports.io/");
                 JsonConverterFactory converter = new JsonConverterFactory(gson);
                 ret.converterFactories().add(converter);
                 network.ApiCall call = ((FootballApi) ret.build().create(FootballApi.class)).getPlayerTransfers(id);
                 AnalyticsTracker analytics = MainActivity.instance.appInstance;
                 if(analytics != null){
                     analytics.logEvent("getPlayerTransfers");
                 }
                 call.enqueue((network.ApiCallback) (new TransfersCallback(service, (reactive.EmissionSink) emitter)));
             }
         }
         break;
         case 2: {//getLeaguesByTeam
             FootballRepository service = this.service;
             int id = this.id; {
                 com.google.gson.d_2 gsonBuilder = new com.google.gson.d_2();
                 gsonBuilder.j = true;
                 Gson gson = gsonBuilder.a();
                 Retrofit.Builder  ret = new Retrofit.Builder();
                 ret.baseUrl("https://v3.football.api-sports.io/");
                 JsonConverterFactory converter = new JsonConverterFactory(gson);
                 ret.converterFactories().add(converter);
                 network.ApiCall call = ((FootballApi) ret.build().create(FootballApi.class)).getLeaguesByTeam(id);
                 AnalyticsTracker analytics = MainActivity.instance.appInstance;
                 if(analytics != null){
                     analytics.logEvent("getLeaguesByTeam");
                 }
                 call.enqueue((network.ApiCallback) (new LeagueCallback(service, (reactive.EmissionSink) emitter)));
             }
         }
         break;
         // Reached for every operation other than 0, 1 and 2.
         default: {//getPlayerTrophies
             FootballRepository service = this.service;
             int id = this.id; {
                 com.google.gson.d_2 gsonBuilder = new com.google.gson.d_2();
                 gsonBuilder.j = true;
                 Gson gson = gsonBuilder.a();
                 Retrofit.Builder  ret = new Retrofit.Builder();
                 ret.baseUrl("https://v3.football.api-sports.io/");
                 JsonConverterFactory converter = new JsonConverterFactory(gson);
                 ret.converterFactories().add(converter);
                 network.ApiCall call = ((FootballApi) ret.build().create(FootballApi.class)).getPlayerTrophies(id);
                 AnalyticsTracker analytics = MainActivity.instance.appInstance;
                 if(analytics != null){
                     analytics.logEvent("getPlayerTrophies");
                 }
                 call.enqueue((network.ApiCallback) (new TrophiesCallback(service, (reactive.EmissionSink) emitter)));
             }
         }
         break;
     }
   }
}
