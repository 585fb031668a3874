/*
 * Runs one of thirty deferred actions from a single Runnable type. Each constructor stores a fixed
 * kind code from 0 to 29 plus two captured objects, and run() switches on that code, casts the
 * objects back and performs the matching step. The actions include cancelling an overdue future,
 * posting a transform's outcome to a handler, forwarding player, audio and video events to
 * listeners, building and loading a JavaScript engine, piping bytes to a stream, setting up
 * measurement uploads, reporting an app launch, and delivering completed tasks to listeners under
 * their locks. Because target and payload are untyped, each constructor and its case must agree on
 * which object sits in which field.
 */
package app.dispatch;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Parcelable;
import android.os.RemoteException;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.util.zzcb;
import com.google.android.gms.ads.internal.util.zzr;
import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.ads.nonagon.signalgeneration.zzt;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.zacv;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.IOUtils;
import com.google.android.gms.internal.ads.zzaka;
import com.google.android.gms.internal.ads.zzalh;
import com.google.android.gms.internal.ads.zzamm;
import com.google.android.gms.internal.ads.zzamn;
import com.google.android.gms.internal.ads.zzamp;
import com.google.android.gms.internal.ads.zzaog;
import com.google.android.gms.internal.ads.zzapc;
import com.google.android.gms.internal.ads.zzavt;
import com.google.android.gms.internal.ads.zzbdd;
import com.google.android.gms.internal.ads.zzbiv;
import com.google.android.gms.internal.ads.zzbsw;
import com.google.android.gms.internal.ads.zzbts;
import com.google.android.gms.internal.ads.zzbtt;
import com.google.android.gms.internal.ads.zzcbi;
import com.google.android.gms.internal.ads.zzcgs;
import com.google.android.gms.internal.ads.zzchj;
import com.google.android.gms.internal.ads.zzcif;
import com.google.android.gms.internal.ads.zzciz;
import com.google.android.gms.internal.ads.zzcjq;
import com.google.android.gms.internal.ads.zzcmh;
import com.google.android.gms.internal.ads.zzcmr;
import com.google.android.gms.internal.ads.zzcnn;
import com.google.android.gms.internal.ads.zzcns;
import com.google.android.gms.internal.ads.zzcuc;
import com.google.android.gms.internal.ads.zzdlv;
import com.google.android.gms.internal.ads.zzdnu;
import com.google.android.gms.internal.ads.zzdqu;
import com.google.android.gms.internal.ads.zzdww;
import com.google.android.gms.internal.ads.zzeeo;
import com.google.android.gms.internal.ads.zzewj;
import com.google.android.gms.internal.ads.zzffm;
import com.google.android.gms.internal.ads.zzfqe;
import com.google.android.gms.internal.ads.zzio;
import com.google.android.gms.internal.ads.zzlx;
import com.google.android.gms.internal.ads.zzpy;
import com.google.android.gms.internal.ads.zzpz;
import com.google.android.gms.internal.play_billing.zza;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzeh;
import com.google.android.gms.measurement.internal.zzek;
import com.google.android.gms.measurement.internal.zzgo;
import com.google.android.gms.measurement.internal.zzhy;
import com.google.android.gms.measurement.internal.zzjl;
import com.google.android.gms.measurement.internal.zzjm;
import com.google.android.gms.measurement.internal.zzjn;
import com.google.android.gms.measurement.internal.zzke;
import com.google.android.gms.measurement.internal.zzko;
import com.google.android.gms.measurement.internal.zzkp;
import com.google.android.gms.measurement.internal.zzp;
import com.google.android.gms.measurement.internal.zzz;
import com.google.android.gms.tasks.Task;

import ads.JsLoadedHandler;
import ads.PlayerMessageSender;
import ads.RequestReloadHandler;
import ads.SparseCallbackList;

import adtasks.JsEngineTimeout;
import adtasks.RequestTask;

import tasks.SuccessListener;
import tasks.SuccessListenerWrapper;

import dbsupport.StringHolder;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import measurement.DelayedRunnable;
import measurement.MeasurementComponent;
import measurement.UploadDatabase;
import measurement.UploadNetwork;
import measurement.UploadQueue;
import measurement.UploadScheduler;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Chooses the branch in run() and is fixed by the constructor used. Codes 0 to 28 have
     * explicit cases, and 29 falls to the default branch.
     */
    public final int kind;
    /**
     * Which constructor argument lands here differs by kind: several constructors store their
     * first argument in payload and their second here. Check the matching constructor before
     * changing a case.
     */
    public final Object target;
    public final Object payload;

    public DispatchRunnable2(Future future, Runnable runnable) {
        kind = 0;
        target = future;
        payload = runnable;
    }
    public DispatchRunnable2(zzt generator, zzdqu[] results) {
        kind = 1;
        target = generator;
        payload = results;
    }
    /**
     * The transform goes into payload and the result into target, the reverse of the argument
     * order; case 2 reads them that way.
     */
    public DispatchRunnable2(zacv transform, Result result) {
        kind = 2;
        payload = transform;
        target = result;
    }
    public DispatchRunnable2(zzamm dispatcher, zzamp event) {
        kind = 3;
        target = dispatcher;
        payload = event;
    }
    public DispatchRunnable2(zzaog source, String message) {
        kind = 4;
        payload = source;
        target = message;
    }
    public DispatchRunnable2(SparseCallbackList callbacks, IOException exception) {
        kind = 5;
        payload = callbacks;
        target = exception;
    }
    public DispatchRunnable2(zzavt owner, zzapc task) {
        kind = 6;
        payload = owner;
        target = task;
    }
    public DispatchRunnable2(zzbtt factory, zzbts callback) {
        kind = 7;
        target = factory;
        payload = callback;
    }
    public DispatchRunnable2(OutputStream outputStream, byte[] data) {
        kind = 8;
        target = outputStream;
        payload = data;
    }
    public DispatchRunnable2(zzcjq adapter, String message) {
        kind = 9;
        target = adapter;
        payload = message;
    }
    public DispatchRunnable2(zzciz cache, Map params) {
        kind = 10;
        target = cache;
        payload = params;
    }
    public DispatchRunnable2(zzcns view, String url) {
        kind = 11;
        target = view;
        payload = url;
    }
    public DispatchRunnable2(zzcuc tracker, JSONObject json) {
        kind = 12;
        target = tracker;
        payload = json;
    }
    public DispatchRunnable2(zzdlv presenter, zzdnu view) {
        kind = 13;
        target = presenter;
        payload = view;
    }
    public DispatchRunnable2(zzdww service, zzchj future) {
        kind = 14;
        target = service;
        payload = future;
    }
    public DispatchRunnable2(zzeeo loader, zzcmr webView) {
        kind = 15;
        target = loader;
        payload = webView;
    }
    public DispatchRunnable2(androidx.fragment.app.e0_2 owner, zzbdd event) {
        kind = 16;
        target = owner;
        payload = event;
    }
    /**
     * Only the holder is passed, and target is filled from its d field at construction time. Case
     * 17 casts that value to WebView, so d must hold one.
     */
    public DispatchRunnable2(zzffm holder) {
        kind = 17;
        payload = holder;
        target = holder.d;
    }
    public DispatchRunnable2(PlayerMessageSender sender, zzlx message) {
        kind = 18;
        target = sender;
        payload = message;
    }
    public DispatchRunnable2(zzpy dispatcher, Exception error) {
        kind = 19;
        target = dispatcher;
        payload = error;
    }
    public DispatchRunnable2(DelayedRunnable task, MeasurementComponent component) {
        kind = 20;
        payload = task;
        target = component;
    }
    public DispatchRunnable2(zzgo service, zzp appInfo) {
        kind = 21;
        payload = service;
        target = appInfo;
    }
    public DispatchRunnable2(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.zzs receiver) {
        kind = 22;
        payload = service;
        target = receiver;
    }
    public DispatchRunnable2(zzhy source, AtomicReference reference) {
        kind = 23;
        payload = source;
        target = reference;
    }
    public DispatchRunnable2(zzjm service, zzp appInfo) {
        kind = 24;
        payload = service;
        target = appInfo;
    }
    public DispatchRunnable2(zzjl connection, ComponentName componentName) {
        kind = 25;
        payload = connection;
        target = componentName;
    }
    public DispatchRunnable2(zzko manager, zzkp config) {
        kind = 26;
        payload = manager;
        target = config;
    }
    public DispatchRunnable2(com.google.android.gms.tasks.c_2 listenerHolder, Task task) {
        kind = 27;
        payload = listenerHolder;
        target = task;
    }
    public DispatchRunnable2(SuccessListenerWrapper dispatcher, tasks.Task task) {
        kind = 28;
        payload = dispatcher;
        target = task;
    }
    /**
     * Kind 29 has no case label of its own and is handled by the default branch of run().
     */
    public DispatchRunnable2(com.google.firebase.database.core.a_2.b_2 repo, StringHolder holder) {
        kind = 29;
        target = repo;
        payload = holder;
    }

    public final void run() {
        switch (kind) {
            // The future is cancelled with interruption only if it has neither finished nor been
            // cancelled; a warning is then logged and the fallback runnable runs if one was given.
            // A future that already completed leaves the runnable unrun.
            case 0:
                Future future = (Future) target;
                Runnable runnable = (Runnable) payload;
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zza.zzk("BillingClient", "Async task is taking too long, cancel it!");
                    if (runnable != null) {
                        runnable.run();
                        return;
                    }
                }
                return;
            case 1:
                zzt generator = (zzt) target;
                zzdqu[] results = (zzdqu[]) payload;
                Objects.requireNonNull(generator);
                // Only the first array element is read. An empty array throws
                // ArrayIndexOutOfBoundsException, and a null first element skips the call.
                zzdqu result = results[0];
                if (result != null) {
                    generator.f.zzc(zzfqe.zza(result));
                }
                return;
            case 2:
                try {
                    // The static flag n is set while onSuccess runs and is reset in the finally
                    // block whatever happens. A successful result is sent as message 0, and a
                    // RuntimeException thrown by the transform is sent as message 1 carrying the
                    // exception.
                    BasePendingResult.n.set(true);
                    ((zacv) payload).h.sendMessage(((zacv) payload).h.obtainMessage(0, Preconditions.checkNotNull(((zacv) payload).a).onSuccess((Result) this.target)));
                } catch (RuntimeException e) {
                    ((zacv) payload).h.sendMessage(((zacv) payload).h.obtainMessage(1, e));
                } finally {
                    BasePendingResult.n.set(false);
                    // Runs after both success and failure, so the incoming result always reaches
                    // zacv.e. The transform is handed to zap only when g still yields a client; a
                    // null from g skips that call.
                    zacv.e((Result) this.target);
                    GoogleApiClient googleApiClient = (GoogleApiClient) ((zacv) payload).g.get();
                    if (googleApiClient != null) {
                        googleApiClient.zap((zacv) payload);
                    }
                }
                return;
            case 3:
                zzamm videoDispatcher = (zzamm) target;
                zzamp videoEvent = (zzamp) payload;
                zzamn videoListener = videoDispatcher.b;
                int sdkInt = zzalh.zza;
                // The event goes straight to the dispatcher's listener on whatever thread runs
                // this Runnable.
                videoListener.zzv(videoEvent);
                return;
            case 4:
                // Kind 4 performs nothing: run() returns at once, and the stored source and
                // message are not read.
                return;
            // Hands the stored IOException to the callback held by the list.
            case 5:
                ((SparseCallbackList) payload).callback.zzi((IOException) this.target);
                return;
            // Calls zza() on the stored task with no arguments.
            case 6:
                ((zzapc) target).zza();
                return;
            case 7:
                zzbtt factory = (zzbtt) target;
                zzbts callback = (zzbts) payload;
                Objects.requireNonNull(factory);
                zzbsw engine;
                try {
                    // If building the engine throws anything, the error is logged and reported
                    // under the factory's name and callback.zzg() is called. The method then
                    // returns, so no handlers, content or timeout are set up.
                    engine = new zzbsw(factory.b, factory.d, null, null);
                } catch (Throwable th) {
                    zzcgs.zzg("Error creating webview.", th);
                    zzs.zzg().zzg(th, "SdkJavascriptFactory.loadJavascriptEngine");
                    callback.zzg();
                    return;
                }
                // Both message handlers are attached before any of zzc, zzg or zzf starts loading
                // content.
                engine.zzh(new androidx.fragment.app.e0_2(factory, callback, engine));
                engine.zzl("/jsLoaded", new JsLoadedHandler(factory, callback, engine));
                // The reload holder and handler refer to each other: the handler is built with the
                // holder and is then stored into it through zzb.
                zzcb reloadHolder = new zzcb();
                RequestReloadHandler reloadHandler = new RequestReloadHandler(factory, engine, reloadHolder);
                reloadHolder.zzb(reloadHandler);
                engine.zzl("/requestReload", reloadHandler);
                // The content string in c picks the loader. A string ending in .js goes to zzc,
                // one starting with <html> goes to zzg, and anything else goes to zzf. The .js
                // test comes first, so "<html>x.js" takes the zzc branch.
                if (factory.c.endsWith(".js")) {
                    engine.zzc(factory.c);
                } else if (factory.c.startsWith("<html>")) {
                    engine.zzg(factory.c);
                } else {
                    engine.zzf(factory.c);
                }
                // The timeout task is posted on zzr.zza to run after 60000 ms, that is 60 seconds,
                // whether or not loading has finished by then.
                zzr.zza.postDelayed(new JsEngineTimeout(factory, callback, engine), 60000L);
                return;
            case 8:
                OutputStream outputStream = (OutputStream) target;
                byte[] data = (byte[]) payload;
                Parcelable.Creator<zzcbi> creator = zzcbi.CREATOR;
                DataOutputStream dataOutputStream = null;
                try {
                    dataOutputStream = new DataOutputStream(outputStream);
                    // Writes a 4-byte big-endian length prefix followed by the raw bytes, so a
                    // 10-byte array puts 14 bytes on the stream. Write errors are logged and
                    // reported, not thrown.
                    dataOutputStream.writeInt(data.length);
                    dataOutputStream.write(data);
                } catch (IOException e) {
                    zzcgs.zzg("Error transporting the ad response", e);
                    zzs.zzg().zzg(e, "LargeParcelTeleporter.pipeData.1");
                } finally {
                    // Closing the wrapper also closes the stream beneath it; the raw stream is
                    // closed directly only when no wrapper was created. In both cases the stream
                    // is closed after this single write.
                    if (dataOutputStream == null) {
                        IOUtils.closeQuietly(outputStream);
                    } else {
                        IOUtils.closeQuietly(dataOutputStream);
                    }
                }
                return;
            case 9:
                zzcjq adapter = (zzcjq) target;
                String message = (String) payload;
                zzcif adapterListener = adapter.f;
                // With a null listener, the message is dropped without any log.
                if (adapterListener != null) {
                    adapterListener.zzg("ExoPlayerAdapter exception", message);
                    return;
                } else {
                    return;
                }
            // Forwards the parameter map to the cache's zze under the event name
            // onGcacheInfoEvent.
            case 10:
                int cacheVersion = zzcmh.zzc;
                ((zzciz) target).zze("onGcacheInfoEvent", (Map) payload);
                return;
            // Parses the stored string into a Uri before passing it to zza on the view's a field.
            case 11:
                ((zzcns) target).a.zza(Uri.parse((String) payload));
                return;
            // Sends the JSON to the tracker's c field under the name AFMA_updateActiveView.
            case 12:
                ((zzcuc) target).c.zzr("AFMA_updateActiveView", (JSONObject) payload);
                return;
            case 13:
                ((zzdlv) target).a((zzdnu) payload);
                return;
            case 14:
                zzdww signalService = (zzdww) target;
                // The request does not run on this thread: a new RequestTask is submitted to the
                // service's executor i, which decides when and where it runs.
                signalService.i.execute(new RequestTask(signalService, (zzchj) payload));
                return;
            case 15:
                zzeeo loader = (zzeeo) target;
                zzcmr webView = (zzcmr) payload;
                Objects.requireNonNull(loader);
                // zzL() runs on the web view before its client is fetched. The loader's delegate
                // is attached only when both the delegate and that client are non-null.
                webView.zzL();
                zzcnn webViewClient = webView.zzh();
                zzbiv delegate = loader.d.zza;
                if (!(delegate == null || webViewClient == null)) {
                    webViewClient.zzc(delegate);
                    return;
                }
                return;
            // Reads the owner's f field as a zzewj and passes the event to zzbT on its e field.
            // Any other type in f throws ClassCastException.
            case 16:
                ((zzewj) ((androidx.fragment.app.e0_2) target).f).e.zzbT((zzbdd) payload);
                return;
            // Destroys the WebView captured from the holder at construction time. WebView methods
            // are expected to run on the thread that created the view, so the thread this kind is
            // posted to matters.
            case 17:
                ((WebView) this.target).destroy();
                return;
            case 18:
                try {
                    PlayerMessageSender.deliver((zzlx) payload);
                    return;
                } catch (zzio e) {
                    zzaka.zzb("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    // A delivery failure is logged and then rethrown unchecked, so the thread
                    // running this Runnable sees a RuntimeException wrapping the zzio.
                    throw new RuntimeException(e);
                }
            case 19:
                zzpy audioDispatcher = (zzpy) target;
                zzpz audioListener = audioDispatcher.b;
                int audioSdkInt = zzalh.zza;
                // Passes the stored exception to the audio dispatcher's listener b.
                audioListener.zzK((Exception) payload);
                return;
            case 20:
                ((MeasurementComponent) target).zzas();
                // When zzz.zza() is true, this same instance is handed to zzh on the object from
                // zzau(), and nothing else runs now. Otherwise the delayed task runs only if its
                // scheduledTime is non-zero. scheduledTime is set to 0 before execute(), so a
                // later run of this instance finds 0 and does nothing.
                if (zzz.zza()) {
                    ((MeasurementComponent) target).zzau().zzh(this);
                    return;
                } else if (((DelayedRunnable) payload).scheduledTime != 0) {
                    ((DelayedRunnable) payload).scheduledTime = 0;
                    ((DelayedRunnable) payload).execute();
                    return;
                } else {
                    return;
                }
            case 21:
                zzgo uploadService = (zzgo) payload;
                // i() runs on the manager first, then the zzau() call and D(). The app info must
                // carry a non-empty zza, or checkNotEmpty throws before p() is reached.
                uploadService.c.i();
                zzko manager = uploadService.c;
                zzp appInfo = (zzp) target;
                manager.j.zzau().zzg();
                manager.D();
                Preconditions.checkNotEmpty(appInfo.zza);
                manager.p(appInfo);
                return;
            case 22:
                ((AppMeasurementDynamiteService) payload).c.zzy().zzx((com.google.android.gms.internal.measurement.zzs) target);
                return;
            case 23:
                // The reference also serves as the monitor. The value is stored and notify() is
                // called while its lock is held. The catch path also notifies before rethrowing,
                // so a thread waiting on the reference wakes even when the lookup fails and finds
                // the old value unchanged.
                synchronized (((AtomicReference) target)) {
                    try {
                        ((AtomicReference) target).set(((zzhy) payload).zzx.zzc().zzj(((zzhy) payload).zzx.zzA().a(), zzeh.zzL));
                    } catch (Throwable th) {
                        ((AtomicReference) target).notify();
                        throw th;
                    }
                    ((AtomicReference) target).notify();
                }
                return;
            case 24:
                zzjm launchService = (zzjm) payload;
                zzek remoteService = launchService.c;
                // With no remote service in c, the data is discarded with a log line and nothing
                // is sent.
                if (remoteService == null) {
                    launchService.zzx.zzat().zzb().zza("Discarding data. Failed to send app launch");
                    return;
                }
                try {
                    Preconditions.checkNotNull((zzp) target);
                    // After zzf succeeds, zzn().zzn(), then k() with a null second argument, then
                    // g() run in that order. A RemoteException from any of these stops the
                    // remaining calls and is only logged.
                    remoteService.zzf((zzp) target);
                    ((zzjm) payload).zzx.zzn().zzn();
                    ((zzjm) payload).k(remoteService, null, (zzp) target);
                    ((zzjm) payload).g();
                    return;
                } catch (RemoteException e) {
                    ((zzjm) payload).zzx.zzat().zzb().zzb("Failed to send app launch to the service", e);
                    return;
                }
            case 25:
                // Passes the connection's e field and the component name to the static zzjm.e.
                zzjm.e(((zzjl) payload).e, (ComponentName) target);
                return;
            case 26:
                zzko setupManager = (zzko) payload;
                zzkp config = (zzkp) target;
                // Each upload component is created and has zzY() called on it before it is stored
                // on the manager. UploadNetwork is stored without a zzY() call.
                setupManager.j.zzau().zzg();
                UploadDatabase database = new UploadDatabase(setupManager);
                database.zzY();
                setupManager.c = database;
                // The manager's a is copied into b on the zzc() object after the database is
                // stored and before the remaining components are built.
                setupManager.j.zzc().b = setupManager.a;
                zzjn sessionHelper = new zzjn(setupManager);
                sessionHelper.zzY();
                setupManager.i = sessionHelper;
                UploadScheduler scheduler = new UploadScheduler(setupManager);
                scheduler.zzY();
                setupManager.f = scheduler;
                UploadQueue queue = new UploadQueue(setupManager);
                queue.zzY();
                setupManager.h = queue;
                zzke serviceHelper = new zzke(setupManager);
                serviceHelper.zzY();
                setupManager.e = serviceHelper;
                setupManager.d = new UploadNetwork(setupManager);
                // When o and p differ, both values are logged, but setup does not stop: k still
                // becomes true and zzc() still runs.
                if (setupManager.o != setupManager.p) {
                    setupManager.j.zzat().zzb().zzc("Not all upload components initialized", setupManager.o, setupManager.p);
                }
                setupManager.k = true;
                ((zzko) payload).zzc();
                return;
            case 27:
                com.google.android.gms.tasks.c_2 listenerHolder = (com.google.android.gms.tasks.c_2) payload;
                Task completedTask = (Task) target;
                // The listener is read and invoked while lock d is held, so a change to e made
                // under the same lock cannot interleave with delivery. A null listener means the
                // completed task is not delivered.
                synchronized (listenerHolder.d) {
                    if (listenerHolder.e != null) {
                        listenerHolder.e.onComplete(completedTask);
                    }
                }
                return;
            case 28:
                SuccessListenerWrapper dispatcher = (SuccessListenerWrapper) payload;
                tasks.Task pendingTask = (tasks.Task) target;
                // Same pattern as kind 27, using this wrapper's lock and listener. The listener is
                // cast to SuccessListener before onSuccess is called.
                synchronized (dispatcher.lock) {
                    if (dispatcher.listener != null) {
                        ((SuccessListener) dispatcher.listener).onSuccess(pendingTask);
                    }
                }
                return;
            // Reached for kind 29. The name is read from the holder's value field, and the repo is
            // cast to g_2 before a(name) is called; any other implementation throws
            // ClassCastException.
            default:
                com.google.firebase.database.core.a_2.b_2 repo = (com.google.firebase.database.core.a_2.b_2) target;
                String name = ((StringHolder) payload).value;
                ((com.google.firebase.database.core.g_2) repo).a(name);
                return;
        }
    }
}
