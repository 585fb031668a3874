/*
 * Bundles one deferred call into a Runnable. Each constructor stores an integer kind and two
 * references, and run() switches on that kind, casts the references back to their types and makes
 * the matching call. The three fields are final and set only by the constructors, so a runnable's
 * kind never changes and run() always takes the same branch for the same pair. Several
 * constructors store their first parameter in argument and their second in target, so the casts in
 * run() follow each constructor rather than parameter order. toString() adds detail only for kind
 * 19.
 */
package app.dispatch;

import android.content.Context;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.Surface;
import android.view.ViewGroup;
import android.webkit.WebView;

import actions.ClickAction;

import assetpacks.AssetPackListener;

import com.google.ads.AdRequest;
import com.google.android.gms.ads.internal.util.zzau;
import com.google.android.gms.ads.internal.util.zzr;
import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.zaco;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.ads.zzadv;
import com.google.android.gms.internal.ads.zzajg;
import com.google.android.gms.internal.ads.zzalh;
import com.google.android.gms.internal.ads.zzamm;
import com.google.android.gms.internal.ads.zzamn;
import com.google.android.gms.internal.ads.zzaog;
import com.google.android.gms.internal.ads.zzapc;
import com.google.android.gms.internal.ads.zzapl;
import com.google.android.gms.internal.ads.zzavt;
import com.google.android.gms.internal.ads.zzbdd;
import com.google.android.gms.internal.ads.zzbex;
import com.google.android.gms.internal.ads.zzbjf;
import com.google.android.gms.internal.ads.zzbjn;
import com.google.android.gms.internal.ads.zzbrt;
import com.google.android.gms.internal.ads.zzbsw;
import com.google.android.gms.internal.ads.zzbwx;
import com.google.android.gms.internal.ads.zzbwy;
import com.google.android.gms.internal.ads.zzcgs;
import com.google.android.gms.internal.ads.zzcgx;
import com.google.android.gms.internal.ads.zzcie;
import com.google.android.gms.internal.ads.zzcif;
import com.google.android.gms.internal.ads.zzcmr;
import com.google.android.gms.internal.ads.zzcnn;
import com.google.android.gms.internal.ads.zzdmz;
import com.google.android.gms.internal.ads.zzdww;
import com.google.android.gms.internal.ads.zzewj;
import com.google.android.gms.internal.ads.zzfcd;
import com.google.android.gms.internal.ads.zzfco;
import com.google.android.gms.internal.ads.zzfjy;
import com.google.android.gms.internal.ads.zzfjz;
import com.google.android.gms.internal.ads.zzfqa;
import com.google.android.gms.internal.ads.zzfqe;
import com.google.android.gms.internal.ads.zzfqo;
import com.google.android.gms.internal.ads.zzfrf;
import com.google.android.gms.internal.ads.zzfrg;
import com.google.android.gms.internal.ads.zzju;
import com.google.android.gms.internal.ads.zzmv;
import com.google.android.gms.internal.ads.zzpy;
import com.google.android.gms.internal.ads.zzpz;
import com.google.android.gms.internal.ads.zzro;
import com.google.android.gms.internal.measurement.zzmz;
import com.google.android.gms.measurement.internal.zzeh;
import com.google.android.gms.measurement.internal.zzek;
import com.google.android.gms.measurement.internal.zzgo;
import com.google.android.gms.measurement.internal.zzhy;
import com.google.android.gms.measurement.internal.zzjl;
import com.google.android.gms.measurement.internal.zzjm;
import com.google.android.gms.measurement.internal.zzkv;
import com.google.android.gms.measurement.internal.zzp;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.signin.internal.zak;
import com.google.android.gms.signin.zae;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.assetpacks.AssetPackState;

import com.miravex.sat28tech.footballalmanac.ConsumeListener;

import dispatch.ClientResponse;
import dispatch.ConsumeParams;
import dispatch.ConsumeResponseListener;
import dispatch.ResponseCode;

import f4.ConcatenatedTimeline;
import f4.MediaPeriodInfo;
import f4.PlaybackController;
import f4.SparseCallbackList;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import tasks.ContinuationListener;

/**
 * Kinds 0 through 29 each belong to exactly one constructor, so no two constructors share a kind.
 * Kind 29 has no case label of its own in run() and is served by the default branch.
 */
public final class DispatchRunnable implements Runnable
{

    /**
     * Picks the branch of run(). Each constructor assigns a distinct literal, so the value alone
     * tells which two types target and argument hold.
     */
    public final int kind;
    /**
     * Its role depends on the constructor. For kinds 2, 3, 5, 6, 7, 9, 11, 22, 24, 25, 26 and 27
     * this holds the second constructor parameter, not the first.
     */
    public final Object target;
    /**
     * It mirrors target: for the swapped kinds this holds the first constructor parameter, which
     * run() casts back from argument.
     */
    public final Object argument;

    /**
     * Kind 0. run() reports a fixed timeout result to this listener, so the listener must be a
     * ConsumeListener or the cast in run() throws ClassCastException.
     */
    public DispatchRunnable(ConsumeResponseListener textColorHelper, ConsumeParams consumeRequest)
    {
        kind = 0;
        target = textColorHelper;
        argument = consumeRequest;
    }

    /**
     * Kind 1. The executor is later used as an ExecutorService, which compiles only because zzfqo
     * is assignable to it.
     */
    public DispatchRunnable(zzau adUtil, zzfqo executor)
    {
        kind = 1;
        target = adUtil;
        argument = executor;
    }

    /**
     * Kind 2. The helper goes into argument and the context into target, and case 2 in run() reads
     * them the same way.
     */
    public DispatchRunnable(zzr adUtils, Context context)
    {
        kind = 2;
        argument = adUtils;
        target = context;
    }

    /**
     * Kind 3, swapped: the coordinator is stored in argument and the sign-in response in target.
     */
    public DispatchRunnable(zaco coordinator, zak response)
    {
        kind = 3;
        argument = coordinator;
        target = response;
    }

    public DispatchRunnable(zzamm dispatcher, zzro payload)
    {
        kind = 4;
        target = dispatcher;
        argument = payload;
    }

    /**
     * Kind 5. run() does nothing for this kind, so the stored pair is never read.
     */
    public DispatchRunnable(zzaog owner, zzapc source)
    {
        kind = 5;
        argument = owner;
        target = source;
    }

    /**
     * Kind 7, swapped: the renderer in argument, the surface in target.
     */
    public DispatchRunnable(zzavt renderer, Surface surface)
    {
        kind = 7;
        argument = renderer;
        target = surface;
    }

    public DispatchRunnable(zzbsw webViewHolder, String url)
    {
        kind = 8;
        target = webViewHolder;
        argument = url;
    }

    /**
     * Kind 9, swapped: the adapter in argument, the error code in target.
     */
    public DispatchRunnable(zzbwx adapter, AdRequest.ErrorCode errorcode)
    {
        kind = 9;
        argument = adapter;
        target = errorcode;
    }

    public DispatchRunnable(zzcgx callback, String value)
    {
        kind = 10;
        target = callback;
        argument = value;
    }

    /**
     * Kind 11, swapped: the video view in argument, the player in target.
     */
    public DispatchRunnable(zzcie videoView, MediaPlayer mediaplayer)
    {
        kind = 11;
        argument = videoView;
        target = mediaplayer;
    }

    public DispatchRunnable(zzcmr webView, JSONObject jsonobject)
    {
        kind = 13;
        target = webView;
        argument = jsonobject;
    }

    /**
     * Kind 12. The map is passed through unchanged as the payload of a "pubVideoCmd" event.
     */
    public DispatchRunnable(zzcnn videoHost, Map map)
    {
        kind = 12;
        target = videoHost;
        argument = map;
    }

    public DispatchRunnable(zzdmz controller, ViewGroup viewgroup)
    {
        kind = 14;
        target = controller;
        argument = viewgroup;
    }

    public DispatchRunnable(zzdww loader, zzbrt callback)
    {
        kind = 15;
        target = loader;
        argument = callback;
    }

    public DispatchRunnable(zzfco owner, zzfcd event)
    {
        kind = 17;
        target = owner;
        argument = event;
    }

    public DispatchRunnable(zzpy dispatcher, Exception exception)
    {
        kind = 21;
        target = dispatcher;
        argument = exception;
    }

    public DispatchRunnable(zzgo service, zzp metadata)
    {
        kind = 22;
        argument = service;
        target = metadata;
    }

    public DispatchRunnable(zzjl connection, zzek service)
    {
        kind = 26;
        argument = connection;
        target = service;
    }

    public DispatchRunnable(zzjm serviceClient, zzp metadata)
    {
        kind = 25;
        argument = serviceClient;
        target = metadata;
    }

    /**
     * Kind 16. In run(), the holder's f field must be a zzewj instance or the cast throws
     * ClassCastException.
     */
    public DispatchRunnable(androidx.fragment.app.e0_2 holder, zzbdd event)
    {
        kind = 16;
        target = holder;
        argument = event;
    }

    /**
     * Kind 23. It shares its first parameter type with the kind 24 constructor below and is told
     * apart only by the second parameter type, so passing a bare null second argument would not
     * compile because it is ambiguous.
     */
    public DispatchRunnable(zzhy measurement, Bundle bundle)
    {
        kind = 23;
        target = measurement;
        argument = bundle;
    }

    /**
     * Kind 24, swapped: the measurement object in argument and the reference in target, which is
     * the opposite of the kind 23 constructor above.
     */
    public DispatchRunnable(zzhy measurement, AtomicReference atomicreference)
    {
        kind = 24;
        argument = measurement;
        target = atomicreference;
    }

    public DispatchRunnable(WebView webview, String s)
    {
        kind = 18;
        target = webview;
        argument = s;
    }

    /**
     * Kind 28. run() calls the callable once and completes this source with its value or its
     * failure.
     */
    public DispatchRunnable(TaskCompletionSource completion, Callable callable)
    {
        kind = 28;
        target = completion;
        argument = callable;
    }

    /**
     * Kind 6, swapped: the callback list in argument and the holder in target.
     */
    public DispatchRunnable(SparseCallbackList callbacks, androidx.navigation.h_2 holder)
    {
        kind = 6;
        argument = callbacks;
        target = holder;
    }

    /**
     * Kind 20. Each update is folded into the controller's pending counters, and playback info is
     * applied only when the controller's acknowledgement count reaches zero.
     */
    public DispatchRunnable(PlaybackController playbackcontroller, zzju update)
    {
        kind = 20;
        target = playbackcontroller;
        argument = update;
    }

    /**
     * Kind 19. This is the only kind for which toString() adds detail, namely the callback.
     */
    public DispatchRunnable(Future future, zzfqa callback)
    {
        kind = 19;
        target = future;
        argument = callback;
    }

    /**
     * Kind 27, swapped: the listener in argument, the antecedent task in target.
     */
    public DispatchRunnable(ContinuationListener listener, Task task)
    {
        kind = 27;
        argument = listener;
        target = task;
    }

    /**
     * Kind 29, which run() reaches through its default branch.
     */
    public DispatchRunnable(AssetPackListener assetpacklistener, AssetPackState assetpackstate)
    {
        kind = 29;
        target = assetpacklistener;
        argument = assetpackstate;
    }

    @Override
    public final void run()
    {
        // Both locals are shared by several cases. i starts at 0 on every call and serves as the
        // trim counter in case 23 and the loop index in case 6. flag starts true and is cleared by
        // case 20 when no discontinuity is reported.
        int i = 0;
        boolean flag = true;
        switch (kind) {
            // Reached only by kind 29, the single constructed kind without its own case label.
            default:
                ((AssetPackListener) target).onStateUpdate((AssetPackState) argument);
                return;

            case 14:
            {
                zzdmz controller = (zzdmz) target;
                // This is true whenever a ViewGroup was supplied. It is forwarded as the last
                // argument of every zzw call below.
                boolean attached = argument != null;
                if (controller.d.zzH() != null)
                {
                    // The result of zzv() is checked in turn. For 1 or 2, that value is sent as
                    // its decimal string. For 6, two calls are made, "2" first and then "1". Any
                    // other value, or a null from zzH(), makes no call.
                    if (controller.d.zzv() == 2 || controller.d.zzv() == 1)
                    {
                        controller.a.zzw(controller.b.zzf, String.valueOf(controller.d.zzv()), attached);
                        return;
                    }
                    if (controller.d.zzv() == 6)
                    {
                        controller.a.zzw(controller.b.zzf, "2", attached);
                        controller.a.zzw(controller.b.zzf, "1", attached);
                        return;
                    }
                }
                return;
            }

            case 12:
            {
                zzcnn videoHost = (zzcnn) target;
                Map map = (Map) argument;
                // The map is forwarded by reference under the event name "pubVideoCmd", with no
                // copy or filtering.
                videoHost.c.zze("pubVideoCmd", map);
                return;
            }

            case 9:
                try
                {
                    ((zzbwx) argument).a.zzg(zzbwy.zza((AdRequest.ErrorCode) target));
                }
                catch (RemoteException remoteexception)
                {
                    // A RemoteException is logged and swallowed, so run() returns normally even
                    // when the remote call fails.
                    zzcgs.zzl("#007 Could not call remote method.", remoteexception);
                }
                return;

            case 8:
            {
                zzbsw webViewHolder = (zzbsw) target;
                String url = (String) argument;
                // The string is loaded as given, with no check for null or format.
                webViewHolder.c.loadUrl(url);
                return;
            }

            case 0:
            {
                ConsumeResponseListener listener = (ConsumeResponseListener) target;
                ConsumeParams consumeRequest = (ConsumeParams) argument;
                // The result is always SERVICE_TIMEOUT, whatever the request contains; only the
                // purchase token is taken from the request.
                ClientResponse result = ResponseCode.SERVICE_TIMEOUT;
                String token = consumeRequest.purchaseToken;
                ((ConsumeListener) listener).onConsumeResponse(result, token);
                return;
            }

            case 3:
            {
                zaco coordinator = (zaco) argument;
                zak response = (zak) target;
                Api.AbstractClientBuilder<? extends zae, SignInOptions> clientBuilder = zaco.j;
                // The check has two stages. The outer connection result must succeed before the
                // inner account result is checked, and the first failure found is the one passed
                // to zaa.
                ConnectionResult result = response.zaa();
                if (result.isSuccess())
                {
                    // Once the outer result succeeds, a null inner response throws
                    // NullPointerException here, before any callback or the disconnect below.
                    zav accountResponse = Preconditions.checkNotNull(response.zab());
                    result = accountResponse.zab();
                    if (result.isSuccess())
                    {
                        coordinator.i.zab(accountResponse.zaa(), coordinator.f);
                    } else
                    {
                        String s3 = String.valueOf(result);
                        int k = s3.length();
                        // The builder capacity is k + 48 because the fixed prefix is exactly 48
                        // characters, so the status text fits without the builder growing. An
                        // Exception is attached only to record a stack trace.
                        Log.wtf("SignInCoordinator", (new StringBuilder(k + 48)).append("Sign-in succeeded with resolve account failure: ").append(s3).toString(), new Exception());
                        coordinator.i.zaa(result);
                    }
                } else
                {
                    coordinator.i.zaa(result);
                }
                // All three outcome branches fall through to this disconnect, so the client is
                // released after success and after either kind of failure.
                coordinator.h.disconnect();
                return;
            }

            case 4:
            {
                zzamm dispatcher = (zzamm) target;
                zzro payload = (zzro) argument;
                zzamn listener = dispatcher.b;
                int sdkLevel = zzalh.zza;
                // The payload is handed on unchanged to the listener held by the dispatcher.
                listener.zzc(payload);
                return;
            }

            case 11:
            {
                zzcie videoView = (zzcie) argument;
                MediaPlayer mediaplayer = (MediaPlayer) target;
                Map<Integer, String> lookup = zzcie.s;
                zzbjf<Boolean> metadataFlag = zzbjn.zzbj;
                // Metadata is gathered only when the flag is on, the view's c field is set and a
                // player is present. The listener call at the end of this case runs whether or not
                // these hold.
                if (zzbex.zzc().zzb(metadataFlag).booleanValue() && videoView.c != null && mediaplayer != null)
                {
                    MediaPlayer.TrackInfo[] trackInfo = mediaplayer.getTrackInfo();
                    if (trackInfo != null)
                    {
                        HashMap map = new HashMap<>();
                        for (int i1 = 0; i1 < trackInfo.length; i1++)
                        {
                            MediaPlayer.TrackInfo info = trackInfo[i1];
                            if (info == null)
                            {
                                continue;
                            }
                            // The codes are MediaPlayer.TrackInfo track types: 1 is video and 2 is
                            // audio. Subtitle, timed text and unknown tracks are ignored. With
                            // several video tracks, later ones overwrite the same map keys.
                            switch (info.getTrackType())
                            {
                            default:
                                break;

                            case 1:
                            {
                                MediaFormat format = info.getFormat();
                                if (format != null)
                                {
                                    if (format.containsKey("frame-rate"))
                                    {
                                        // The frame rate may be stored as a float or as an
                                        // integer. getFloat throws ClassCastException for an
                                        // integer entry, so the integer read is the fallback.
                                        try
                                        {
                                            map.put("frameRate", String.valueOf(format.getFloat("frame-rate")));
                                        }
                                        catch (ClassCastException classcastexception)
                                        {
                                            map.put("frameRate", String.valueOf(format.getInteger("frame-rate")));
                                        }
                                    }
                                    if (format.containsKey("bitrate"))
                                    {
                                        // The bitrate is first written to the view's r field, and
                                        // the map value is then taken from that field.
                                        videoView.r = Integer.valueOf(format.getInteger("bitrate"));
                                        map.put("bitRate", String.valueOf(videoView.r));
                                    }
                                    if (format.containsKey("width") && format.containsKey("height"))
                                    {
                                        int l = format.getInteger("width");
                                        int j1 = format.getInteger("height");
                                        // Width 1920 and height 1080 give "1920x1080". The
                                        // capacity of 23 fits two int strings of up to 11
                                        // characters each plus the "x".
                                        map.put("resolution", (new StringBuilder(23)).append(l).append("x").append(j1).toString());
                                    }
                                    if (format.containsKey("mime"))
                                    {
                                        map.put("videoMime", format.getString("mime"));
                                    }
                                    // The "codecs-string" key exists only from API 30, so older
                                    // devices skip it even when the format might carry it.
                                    if (Build.VERSION.SDK_INT >= 30 && format.containsKey("codecs-string"))
                                    {
                                        map.put("videoCodec", format.getString("codecs-string"));
                                    }
                                }
                                break;
                            }

                            case 2:
                            {
                                MediaFormat format = info.getFormat();
                                if (format != null)
                                {
                                    if (format.containsKey("mime"))
                                    {
                                        map.put("audioMime", format.getString("mime"));
                                    }
                                    if (Build.VERSION.SDK_INT >= 30 && format.containsKey("codecs-string"))
                                    {
                                        map.put("audioCodec", format.getString("codecs-string"));
                                    }
                                }
                                break;
                            }
                            }
                        }

                        // The event is sent only when at least one key was collected, so a player
                        // whose tracks carry no known keys sends nothing.
                        if (!map.isEmpty())
                        {
                            videoView.c.zze("onMetadataEvent", map);
                        }
                    }
                }
                // The view is read from argument a second time, so this listener runs even when
                // metadata gathering was skipped.
                zzcif listener = ((zzcie) argument).p;
                if (listener != null)
                {
                    listener.zzb();
                }
                return;
            }

            case 10:
                ((zzcgx) target).zza((String) argument);
                return;

            case 13:
                ((zzcmr) target).zzr("AFMA_updateActiveView", (JSONObject) argument);
                return;

            case 16:
                ((zzewj) ((androidx.fragment.app.e0_2) target).f).d.zzbT((zzbdd) argument);
                return;

            case 1:
            {
                zzau adUtil = (zzau) target;
                ExecutorService executor = (zzfqo) argument;
                // This fails fast with a NullPointerException before any of the util's fields are
                // read.
                Objects.requireNonNull(adUtil);
                // The same three util fields feed both calls. When zze returns false, zzf is
                // called and nothing is scheduled. Otherwise a ClickAction built with 1 is queued
                // on the executor and this thread does not wait for it.
                if (!zzs.zzm().zze(adUtil.a, adUtil.d, adUtil.e))
                {
                    zzs.zzm().zzf(adUtil.a, adUtil.d, adUtil.e);
                    return;
                } else
                {
                    executor.execute(new ClickAction(adUtil, 1));
                    return;
                }
            }

            case 7:
                ((zzavt) argument).b.zzo((Surface) target);
                return;

            case 17:
                ((zzfco) target).f.c.zzb((zzfcd) argument);
                return;

            case 28:
                try
                {
                    ((TaskCompletionSource) target).setResult(((Callable) argument).call());
                }
                catch (Exception exception)
                {
                    ((TaskCompletionSource) target).setException(exception);
                }
                catch (Throwable throwable)
                {
                    ((TaskCompletionSource) target).setException(new RuntimeException(throwable));
                }
                return;

            case 18:
                ((WebView) target).loadUrl((String) argument);
                return;

            case 27:
            {
                ContinuationListener listener = (ContinuationListener) argument;
                Task task;
                try
                {
                    // The continuation gets the antecedent task itself. It may read that task's
                    // result, which throws RuntimeExecutionException when the task failed.
                    task = (Task) listener.continuation.then((Task) target);
                }
                catch (RuntimeExecutionException runtimeexecutionexception)
                {
                    // Unwrapping means the derived task fails with the antecedent's own exception
                    // rather than the wrapper. A non-Exception cause cannot be passed to
                    // setException, so in that case the wrapper is kept.
                    if (runtimeexecutionexception.getCause() instanceof Exception)
                    {
                        listener.completion.setException((Exception) runtimeexecutionexception.getCause());
                        return;
                    } else
                    {
                        listener.completion.setException(runtimeexecutionexception);
                        return;
                    }
                }
                catch (Exception exception1)
                {
                    listener.completion.setException(exception1);
                    return;
                }
                if (task == null)
                {
                    // A continuation must return a Task, and null fails the derived task with this
                    // message rather than leaving it pending.
                    listener.completion.setException(new NullPointerException("Continuation returned null"));
                    return;
                }
                Executor executor = Runnable::run;
                // One listener object is registered for success, failure and cancellation, all on
                // the direct executor.
                task.addOnSuccessListener(executor, listener);
                task.addOnFailureListener(executor, listener);
                task.addOnCanceledListener(executor, listener);
                return;
            }

            case 2:
                // The value is computed and assigned while the monitor on d is held, and notifyAll
                // wakes every thread waiting on that same monitor. Waiters must use that object,
                // not the helper itself.
                synchronized (((zzr) argument).d)
                {
                    ((zzr) argument).e = zzr.zzU((Context) target);
                    ((zzr) argument).d.notifyAll();
                }
                return;

            case 23:
            {
                zzhy measurement = (zzhy) target;
                Bundle defaults = (Bundle) argument;
                Objects.requireNonNull(measurement);
                zzmz.zzb();
                // The whole case does nothing unless this flag check passes.
                if (measurement.zzx.zzc().zzn(null, zzeh.zzay))
                {
                    if (defaults == null)
                    {
                        // A null Bundle clears the stored defaults by saving an empty Bundle, and
                        // it skips the merge, trim and the zzA notice below.
                        measurement.zzx.zzd().A.zzb(new Bundle());
                    } else
                    {
                        // The supplied keys are merged into the stored defaults, not substituted
                        // for them, so keys the caller leaves out keep their old values.
                        Bundle bundle = measurement.zzx.zzd().A.zza();
                        for (String key : defaults.keySet())
                        {
                            Object value = defaults.get(key);
                            // Only String, Long and Double values are accepted. A Boolean or an
                            // Integer is logged as invalid and dropped, with error code 27
                            // reported only when P(value) is true.
                            if (value != null && !(value instanceof String) && !(value instanceof Long) && !(value instanceof Double))
                            {
                                if (measurement.zzx.zzl().P(value))
                                {
                                    measurement.zzx.zzl().m(measurement.m, null, 27, null, null, 0);
                                }
                                measurement.zzx.zzat().zzh().zzc("Invalid default event parameter type. Name, value", key, value);
                            } else
                            if (zzkv.r(key))
                            {
                                measurement.zzx.zzat().zzh().zzb("Invalid default event parameter name. Name", key);
                            } else
                            if (value == null)
                            {
                                // A null value deletes that key from the stored defaults instead
                                // of storing null.
                                bundle.remove(key);
                            } else
                            {
                                zzkv validator = measurement.zzx.zzl();
                                measurement.zzx.zzc();
                                // The value is stored through l only when Q accepts it under the
                                // "param" label with 100 as its numeric argument. A rejected value
                                // leaves any old entry under that key in place.
                                if (validator.Q("param", key, 100, value))
                                {
                                    measurement.zzx.zzl().l(bundle, key, value);
                                }
                            }
                        }

                        measurement.zzx.zzl();
                        int limit = measurement.zzx.zzc().zzc();
                        if (bundle.size() > limit)
                        {
                            // Keys are walked in sorted order and the first `limit` are kept. With
                            // a limit of 2 and keys "c", "a", "b", the order is a, b, c; i becomes
                            // 1, 2, 3; and only "c" is removed. i relies on starting at 0 from the
                            // top of run().
                            for (String key : new TreeSet<>(bundle.keySet()))
                            {
                                i++;
                                if (i > limit)
                                {
                                    bundle.remove(key);
                                }
                            }

                            // Error code 26 is reported and a warning is logged once per trim,
                            // however many keys were dropped.
                            measurement.zzx.zzl().m(measurement.m, null, 26, null, null, 0);
                            measurement.zzx.zzat().zzh().zza("Too many default event parameters set. Discarding beyond event parameter limit");
                        }
                        // The merged and trimmed Bundle is saved first, then passed to zzA.
                        measurement.zzx.zzd().A.zzb(bundle);
                        measurement.zzx.zzy().zzA(bundle);
                    }
                }
                return;
            }

            case 24:
            {
                AtomicReference reference = (AtomicReference) target;
                // The set and the notify both happen under the reference's own monitor, which is
                // the object any waiter must synchronize and wait on.
                synchronized (reference)
                {
                    try
                    {
                        reference.set(((zzhy) argument).zzx.zzc().zzi(((zzhy) argument).zzx.zzA().a(), zzeh.zzK));
                    }
                    finally
                    {
                        // Because this sits in a finally block, a waiting thread is woken even if
                        // computing the value throws. notify wakes only one waiter, and when an
                        // exception occurs the reference keeps its old value.
                        reference.notify();
                    }
                }
                return;
            }

            case 26:
                // The connection's own monitor guards both the reset of c and the zzh check, so
                // these steps cannot interleave with other code that locks the same connection.
                synchronized ((zzjl) argument)
                {
                    zzjl connection = (zzjl) argument;
                    connection.c = false;
                    // When zzh() returns true, the service is not passed on, though c is still
                    // cleared.
                    if (!connection.e.zzh())
                    {
                        connection.e.zzx.zzat().zzk().zza("Connected to service");
                        connection.e.zzE((zzek) target);
                    }
                }
                return;

            case 15:
            {
                zzdww loader = (zzdww) target;
                zzbrt callback = (zzbrt) argument;
                try
                {
                    // loader.zzd() is evaluated before the callback is invoked. A RemoteException
                    // from the callback is logged with an empty message and not rethrown.
                    callback.zzb(loader.zzd());
                }
                catch (RemoteException remoteexception1)
                {
                    zzcgs.zzg("", remoteexception1);
                }
                return;
            }

            case 25:
            {
                zzjm serviceClient = (zzjm) argument;
                zzek service = serviceClient.c;
                // With no service, the attempt is logged and this returns before g(), which runs
                // only on the remote-call path below.
                if (service == null)
                {
                    serviceClient.zzx.zzat().zzb().zza("Failed to reset data on the service: not connected to service");
                    return;
                }
                try
                {
                    // A null metadata object throws NullPointerException here. That is not a
                    // RemoteException, so it propagates and g() is skipped.
                    Preconditions.checkNotNull((zzp) target);
                    service.zzs((zzp) target);
                }
                catch (RemoteException remoteexception2)
                {
                    serviceClient.zzx.zzat().zzb().zzb("Failed to reset data on the service: remote exception", remoteexception2);
                }
                // Reached after a successful call and after a logged RemoteException alike.
                serviceClient.g();
                return;
            }

            case 21:
            {
                zzpy dispatcher = (zzpy) target;
                Exception exception4 = (Exception) argument;
                zzpz listener = dispatcher.b;
                int sdkLevel = zzalh.zza;
                // The exception is passed on unchanged to the dispatcher's listener.
                listener.zzJ(exception4);
                return;
            }

            case 20:
            {
                PlaybackController controller = (PlaybackController) target;
                zzju update = (zzju) argument;
                // This subtracts the update's acknowledgement count and keeps the new total.
                // Starting at 3 with an update worth 1 leaves 2, so the update's flags are
                // recorded below but nothing is applied yet.
                int pending = controller.pendingOperationAcks -= update.zzb;
                if (update.zzc)
                {
                    // Discontinuity and play-when-ready reasons build up across updates until the
                    // count reaches zero. A later flagged update overwrites an earlier reason.
                    controller.pendingDiscontinuityReason = update.zzd;
                    controller.pendingDiscontinuity = true;
                }
                if (update.zze)
                {
                    controller.pendingPlayWhenReadyChangeReason = update.zzf;
                }
                if (pending == 0)
                {
                    zzmv timeline = update.zza.timeline;
                    // When a non-empty timeline becomes empty, the masking index resets to -1 and
                    // the position to 0.
                    if (!controller.playbackInfo.timeline.zzt() && timeline.zzt())
                    {
                        controller.maskingWindowIndex = -1;
                        controller.maskingWindowPositionMs = 0L;
                    }
                    if (!timeline.zzt())
                    {
                        // A non-empty timeline is cast to ConcatenatedTimeline, and its children
                        // are copied by position onto the media source holders. The check before
                        // the loop is given whether the counts match.
                        List list = Arrays.asList(((ConcatenatedTimeline) timeline).timelines);
                        zzajg.zzd(list.size() == controller.mediaSourceHolders.size());
                        for (int j = 0; j < list.size(); j++)
                        {
                            controller.mediaSourceHolders.get(j).timeline = (zzmv) list.get(j);
                        }
                    }
                    long positionUs;
                    if (controller.pendingDiscontinuity)
                    {
                        // Even with a discontinuity pending, a period id and start position equal
                        // to the current ones mean the position did not move. flag is then cleared
                        // and the time stays unset.
                        if (update.zza.periodId.equals(controller.playbackInfo.periodId) && update.zza.startPositionUs == controller.playbackInfo.positionUs)
                        {
                            flag = false;
                        }
                        if (flag)
                        {
                            // Only a non-empty timeline whose period id fails zzb() has its period
                            // position converted to a window position. Otherwise the raw start
                            // position is used.
                            if (!timeline.zzt() && !update.zza.periodId.zzb())
                            {
                                MediaPeriodInfo info = update.zza;
                                zzadv periodId = info.periodId;
                                positionUs = info.startPositionUs;
                                positionUs = controller.periodPositionToWindowPosition(timeline, periodId, positionUs);
                            } else
                            {
                                positionUs = update.zza.startPositionUs;
                            }
                        } else
                        {
                            // unset time
                            positionUs = -9223372036854775807L;
                        }
                    } else
                    {
                        // This is the same unset-time sentinel as the branch above. flag is
                        // cleared so no position discontinuity is reported.
                        positionUs = -9223372036854775807L;
                        flag = false;
                    }
                    // Only the discontinuity flag is cleared here. Its reason and the
                    // play-when-ready reason keep their values until a later update overwrites
                    // them.
                    controller.pendingDiscontinuity = false;
                    // flag tells updatePlaybackInfo whether a position discontinuity occurred, and
                    // positionUs carries the converted, raw or unset position to go with it.
                    controller.updatePlaybackInfo(update.zza, 1, controller.pendingPlayWhenReadyChangeReason, false, flag, controller.pendingDiscontinuityReason, positionUs, -1);
                }
                return;
            }

            case 5:
                // nothing to do for this kind
                break;

            case 6:
            {
                androidx.navigation.h_2 holder = (androidx.navigation.h_2) target;
                // The cast is used only in the null test. A non-null f is cleared before the
                // callbacks run.
                if ((zzapl) holder.f != null)
                {
                    holder.f = null;
                }
                SparseCallbackList callbacks = (SparseCallbackList) argument;
                int size = callbacks.entries.size();
                // i still holds the 0 it started with at the top of run(). The size is read once,
                // so entries added during the loop are not visited.
                for (; i < size; i++)
                {
                    callbacks.entries.valueAt(i).zzg();
                }
                break;
            }

            case 22:
            {
                zzgo service = (zzgo) argument;
                zzp metadata = (zzp) target;
                // i() is called before j(metadata), and the metadata is not checked for null here.
                service.c.i();
                service.c.j(metadata);
                return;
            }

            case 19:
            {
                Future future = (Future) target;
                zzfqa callback = (zzfqa) argument;
                // For a zzfrf future, a non-null throwable from zzfrg.zza is reported at once,
                // without reading the future's value.
                if (future instanceof zzfrf)
                {
                    Throwable failure = zzfrg.zza((zzfrf) future);
                    if (failure != null)
                    {
                        callback.zza(failure);
                        return;
                    }
                }
                Object result;
                try
                {
                    result = zzfqe.zzq(future);
                }
                catch (ExecutionException executionexception)
                {
                    // The ExecutionException is unwrapped so the callback gets the original cause.
                    // A RuntimeException or Error from reading the future is passed on as is, and
                    // zzb is called only when no exception occurred.
                    callback.zza(executionexception.getCause());
                    return;
                }
                catch (RuntimeException runtimeexception)
                {
                    callback.zza(runtimeexception);
                    return;
                }
                catch (Error error)
                {
                    callback.zza(error);
                    return;
                }
                callback.zzb(result);
                return;
            }
        }
    }

    @Override
    public String toString()
    {
        // Kind 19 builds a description through zzfjz.zza and adds its callback to it. Every other
        // kind falls back to Object's class-name-and-hash form.
        switch (kind) {
            case 19:
            {
                zzfjy helper = zzfjz.zza(this);
                helper.zza((zzfqa) argument);
                return helper.toString();
            }

            default:
                return super.toString();
        }
    }

}
