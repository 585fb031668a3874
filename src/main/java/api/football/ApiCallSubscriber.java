/*
 * Starts one football API request per subscription and passes its outcome to an RxJava emitter.
 * The constructor fixes a repository, a numeric id and an operation code. subscribe uses the code
 * to pick the endpoint, builds a fresh Retrofit client with a lenient Gson converter, logs the
 * call name when an analytics tracker exists, and enqueues the call. The matching callback class
 * gets the repository and the emitter, so items, errors and completion all come from that callback
 * on the main looper, after subscribe has returned.
 */
package api.football;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.miravex.sat28tech.footballalmanac.MainActivity;

import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.Retrofit;

import tasks.AnalyticsTracker;

public final class ApiCallSubscriber implements io.reactivex.ObservableOnSubscribe {
   public final FootballRepository service;
   /**
    * Passed unchanged as the only argument of whichever endpoint method the operation selects.
    */
   public  final int id;
   /**
    * Selects the request: 0 fetches the squad, 1 player transfers and 2 leagues for a team; any
    * other value, such as 3 or -1, falls to player trophies.
    */
   public final  int operation;

   public ApiCallSubscriber(FootballRepository service, int id,int operation) {
       this.operation = operation;
      this.service = service;
      this.id = id;
   }

   @Override
   public final void subscribe(io.reactivex.ObservableEmitter emitter) {
     // The four branches repeat the same client setup and differ only in endpoint method,
     // analytics label and callback class, so a change to the setup must be made in every branch.
     switch(this.operation){
         case 0: { //getSquad
             FootballRepository service = this.service;
             int id = this.id; {
                 GsonBuilder gsonBuilder = new GsonBuilder();
                 // Lenient mode lets Gson accept loosely formed JSON, such as unquoted names, that
                 // strict parsing would reject.
                 gsonBuilder.setLenient();
                 Gson gson = gsonBuilder.create();
                 Retrofit.Builder  ret = RetrofitFactory.createRetrofit("https://v3.football.api-sports.io/");
                 GsonConverterFactory converter = GsonConverterFactory.create(gson);
                 // The converter must be in the builder's converter list before build() is called,
                 // or Retrofit cannot turn the JSON bodies into the response classes.
                 ret.converterFactories().add(converter);
                 retrofit2.Call call = ((FootballApi) ret.build().create(FootballApi.class)).getSquad(id);
                 // A null tracker only skips the analytics event; the request is still sent.
                 AnalyticsTracker analytics = MainActivity.instance.appInstance;
                 if(analytics != null){
                     analytics.logCall("getSquad");
                 }
                 // enqueue returns at once and the callback later feeds the emitter, so subscribe
                 // itself never emits or completes.
                 call.enqueue((retrofit2.Callback) (new SquadCallback(service, (io.reactivex.ObservableEmitter) emitter)));
             }
         }
         break; //getSquad
         case 1: { //getPlayerTransfers
             FootballRepository service = this.service;
             int id = this.id; {
                 GsonBuilder gsonBuilder = new GsonBuilder();
                 gsonBuilder.setLenient();
                 Gson gson = gsonBuilder.create();
                 Retrofit.Builder  ret = RetrofitFactory.createRetrofit("https://v3.football.api-sports.io/");
                 GsonConverterFactory converter = GsonConverterFactory.create(gson);
                 ret.converterFactories().add(converter);
                 retrofit2.Call call = ((FootballApi) ret.build().create(FootballApi.class)).getTransfers(id);
                 AnalyticsTracker analytics = MainActivity.instance.appInstance;
                 if(analytics != null){
                     analytics.logCall("getPlayerTransfers");
                 }
                 call.enqueue((retrofit2.Callback) (new TransfersCallback(service, (io.reactivex.ObservableEmitter) emitter)));
             }
         }
         break;
         case 2: {//getLeaguesByTeam
             FootballRepository service = this.service;
             int id = this.id; {
                 GsonBuilder gsonBuilder = new GsonBuilder();
                 gsonBuilder.setLenient();
                 Gson gson = gsonBuilder.create();
                 Retrofit.Builder  ret = RetrofitFactory.createRetrofit("https://v3.football.api-sports.io/");
                 GsonConverterFactory converter = GsonConverterFactory.create(gson);
                 ret.converterFactories().add(converter);
                 retrofit2.Call call = ((FootballApi) ret.build().create(FootballApi.class)).getTeamLeagues(id);
                 AnalyticsTracker analytics = MainActivity.instance.appInstance;
                 if(analytics != null){
                     analytics.logCall("getLeaguesByTeam");
                 }
                 call.enqueue((retrofit2.Callback) (new LeagueCallback(service, (io.reactivex.ObservableEmitter) emitter)));
             }
         }
         break;
         default: {//getPlayerTrophies
             FootballRepository service = this.service;
             int id = this.id; {
                 GsonBuilder gsonBuilder = new GsonBuilder();
                 gsonBuilder.setLenient();
                 Gson gson = gsonBuilder.create();
                 Retrofit.Builder  ret = RetrofitFactory.createRetrofit("https://v3.football.api-sports.io/");
                 GsonConverterFactory converter = GsonConverterFactory.create(gson);
                 ret.converterFactories().add(converter);
                 retrofit2.Call call = ((FootballApi) ret.build().create(FootballApi.class)).getTrophies(id);
                 AnalyticsTracker analytics = MainActivity.instance.appInstance;
                 if(analytics != null){
                     analytics.logCall("getPlayerTrophies");
                 }
                 call.enqueue((retrofit2.Callback) (new TrophiesCallback(service, (io.reactivex.ObservableEmitter) emitter)));
             }
         }
         break;
     }
   }
}
