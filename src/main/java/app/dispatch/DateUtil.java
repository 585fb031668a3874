/*
 * Bundles many unrelated callbacks and factories into one two-slot holder: each constructor fixes
 * `kind` and stores two collaborators in `first` and `second`, and each interface method either
 * switches on `kind` or assumes the one kind it serves. The roles cover lazy providers, task
 * cleanup, ad mediation load callbacks, a timestamp seek over a buffered byte window, a consent
 * builder, auth token callbacks, split-session bundle parsing, a cross-process file lock and
 * billing receiver teardown. Nothing is shared between instances; state lives only in the two
 * slots, plus the scan buffer that kind 16 reuses across calls. A method called on an instance
 * built for another kind fails with a ClassCastException when it casts the slots.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.chartboost.sdk.Model.CBError;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zaaa;
import com.google.android.gms.internal.ads.zzahn;
import com.google.android.gms.internal.ads.zzahs;
import com.google.android.gms.internal.ads.zzaht;
import com.google.android.gms.internal.ads.zzakr;
import com.google.android.gms.internal.ads.zzal;
import com.google.android.gms.internal.ads.zzale;
import com.google.android.gms.internal.ads.zzalh;
import com.google.android.gms.internal.ads.zzbex;
import com.google.android.gms.internal.ads.zzbjf;
import com.google.android.gms.internal.ads.zzbjn;
import com.google.android.gms.internal.ads.zzbkd;
import com.google.android.gms.internal.ads.zzbps;
import com.google.android.gms.internal.ads.zzbts;
import com.google.android.gms.internal.ads.zzbtt;
import com.google.android.gms.internal.ads.zzbvn;
import com.google.android.gms.internal.ads.zzbwg;
import com.google.android.gms.internal.ads.zzbwz;
import com.google.android.gms.internal.ads.zzbxi;
import com.google.android.gms.internal.ads.zzcdj;
import com.google.android.gms.internal.ads.zzcgs;
import com.google.android.gms.internal.ads.zzchl;
import com.google.android.gms.internal.ads.zzcmh;
import com.google.android.gms.internal.ads.zzcmr;
import com.google.android.gms.internal.ads.zzcod;
import com.google.android.gms.internal.ads.zzcxp;
import com.google.android.gms.internal.ads.zzcxw;
import com.google.android.gms.internal.ads.zzdbq;
import com.google.android.gms.internal.ads.zzdka;
import com.google.android.gms.internal.ads.zzdkb;
import com.google.android.gms.internal.ads.zzdnk;
import com.google.android.gms.internal.ads.zzedq;
import com.google.android.gms.internal.ads.zzefu;
import com.google.android.gms.internal.ads.zzeiu;
import com.google.android.gms.internal.ads.zzezb;
import com.google.android.gms.internal.ads.zzezn;
import com.google.android.gms.internal.ads.zzfbc;
import com.google.android.gms.internal.ads.zzfbd;
import com.google.android.gms.internal.ads.zzfcc;
import com.google.android.gms.internal.ads.zzfqa;
import com.google.android.gms.internal.ads.zzfqe;
import com.google.android.gms.internal.ads.zzfqn;
import com.google.android.gms.internal.ads.zzhx;
import com.google.android.gms.internal.ads.zzsr;
import com.google.android.gms.internal.ads.zzss;
import com.google.android.gms.internal.ads.zzsx;
import com.google.android.gms.internal.ads.zztb;
import com.google.android.gms.internal.consent_sdk.zzaj;
import com.google.android.gms.internal.consent_sdk.zzas;
import com.google.android.gms.internal.consent_sdk.zzat;
import com.google.android.gms.internal.consent_sdk.zzbc;
import com.google.android.gms.internal.consent_sdk.zzck;
import com.google.android.gms.internal.firebase_auth_api.zzpy;
import com.google.android.gms.internal.firebase_auth_api.zztq;
import com.google.android.gms.internal.firebase_auth_api.zzve;
import com.google.android.gms.internal.firebase_auth_api.zzwv;
import com.google.android.gms.internal.firebase_auth_api.zzxo;
import com.google.android.gms.internal.firebase_auth_api.zzxx;
import com.google.android.gms.internal.play_billing.zza;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.onesignal.OSSubscriptionState;

import ads.ChainedFutureCallback;
import ads.LengthBoundDataSource;
import ads.StartCodeReader;
import ads.PackTimestampReader;
import ads.MediationAdapterWrapper;
import ads.MainThreadDispatcher;

import callbacks.CompletionCallback;

import consent.ConsentComponent;

import deps.DependencyProvider;

import dispatch.PurchasesUpdatedListener;
import deps.LazyProviders;
import deps.LazyValue;

import errors.StatusMapper;

import futures.FailureForwarder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;

import auth.internal.KeyNameFormatter;
import auth.internal.ServiceHolder;

import util.RoundComparator;

import org.json.JSONObject;

import packdelivery.PackManager;
import packdelivery.SplitPackResult;
import packdelivery.SessionRetryTask;
import packdelivery.SliceChunk;
import packdelivery.PackStateData;
import packdelivery.SessionState;
import packdelivery.SliceInfo;
import packdelivery.SplitTaskProvider;
import packdelivery.SplitSessionManager;

import providers.InstanceProvider;

import registry.ContextBoundRegistry;
import registry.RegistryFactory;

public class DateUtil implements InstanceProvider, OnCompleteListener, zzchl, MediationAdLoadCallback, zzahs, zzfqa, zzcod, zzdkb, zzfcc, zzss, zzas, zzve, SplitTaskProvider, DependencyProvider, com.google.firebase.database.connection.a_2 {
    /**
     * Set once per constructor and read by the switch-based methods to pick a branch; the number
     * beside each constructor is the value it stores.
     */
    public final int kind;
    /**
     * Holds whichever collaborator the constructor puts first. Several kinds (3, 5, 6, 9, 14, 18,
     * 19, 20) store their arguments in swapped order, so check the constructor before casting.
     */
    public Object first;
    /**
     * Not final because kind 17 leaves it null at construction and fills it later in zza(zzbc).
     */
    public Object second;

    // kind 1
    public DateUtil(Object value, CBError error) {
        this.kind = 1;
        this.first = value;
        this.second = error;
    }

    // kind 0
    public DateUtil(Context context, PurchasesUpdatedListener listener) {
        this.kind = 0;
        this.first = context;
        // The receiver is given this instance. unregisterBillingReceiver later reaches the
        // receiver to unregister through receiver.owner.second.
        this.second = new BillingBroadcastReceiver(this, listener);
    }

    // kind 15
    public DateUtil(Context context, Handler handler, zzhx eventListener) {
        this.kind = 15;
        // Stores the application context rather than the caller's context, so this object never
        // keeps a shorter-lived context such as an Activity alive.
        this.first = context.getApplicationContext();
        this.second = new MainThreadDispatcher(this, handler, eventListener);
    }

    /**
     * Builds a kind 1 result with the value slot null and the error slot holding the error.
     * ofValue below is the mirror case, with the error slot null.
     */
    public static <T> DateUtil ofError(CBError error) {
        return new DateUtil(null, error);
    }

    public static <T> DateUtil ofValue(T value) {
        return new DateUtil(value, null);
    }

    // kind 2
    public DateUtil(InstanceProvider contextProvider, InstanceProvider factoryProvider) {
        this.kind = 2;
        this.first = contextProvider;
        this.second = factoryProvider;
    }

    @Override // providers.InstanceProvider
    public Object get() {
        // Kind 2 only: both providers are resolved on every call, so each get() returns a new
        // ContextBoundRegistry built from whatever the providers return at that moment.
        Context context = (Context) ((InstanceProvider) this.first).get();
        RegistryFactory factory = (RegistryFactory) ((InstanceProvider) this.second).get();
        return new ContextBoundRegistry(context, factory);
    }

    // kind 3
    public DateUtil(zaaa apiCallRunner, TaskCompletionSource taskCompletionSource) {
        this.kind = 3;
        this.second = apiCallRunner;
        this.first = taskCompletionSource;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // Kind 3: OnCompleteListener fires on success, failure or cancellation alike, so the
        // completion source is always removed from the runner's map b once its task ends.
        Map map = ((zaaa) this.second).b;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.first;
        map.remove(taskCompletionSource);
    }

    // kind 4
    public DateUtil(String name, zzal value) {
        this.kind = 4;
        this.first = name;
        this.second = value;
    }

    @Override // com.google.android.gms.internal.ads.zzahs
    public zzaht zza_8() {
        // Kind 8: each call asks the stored factory for a fresh data source and pairs it with the
        // stored byte array. LengthBoundDataSource receives data.length, for example 512 for a
        // 512-byte array.
        zzahs dataSourceFactory = (zzahs) this.first;
        byte[] data = (byte[]) this.second;
        int zzc = zzcmh.zzc;
        zzaht dataSource = dataSourceFactory.zza_8();
        zzahn byteSource = new zzahn(data);
        return new LengthBoundDataSource(byteSource, data.length, dataSource);
    }

    // kind 5
    public DateUtil(zzbtt engineHolder, zzbts engine) {
        this.kind = 5;
        this.second = engineHolder;
        this.first = engine;
    }

    @Override
    public void zza_5() {
        // Kind 5 takes the holder's lock on its a field, so setting h to 1 and calling zzc on the
        // engine appear as one step to other code synchronized on that object. Any other kind
        // takes the default branch, which is written for kind 13.
        switch (this.kind) {
            case 5:
                synchronized (((zzbtt) this.second).a) {
                    ((zzbtt) this.second).h = 1;
                    zze.zza("Failed loading new engine. Marking new engine destroyable.");
                    ((zzbts) this.first).zzc();
                }
                return;
            default:
                // Kind 13 hands the stored config to the loader's c field through zze.
                zzeiu loader = (zzeiu) this.first;
                zzbkd config = (zzbkd) this.second;
                loader.c.zze(config);
                return;
        }
    }

    // kind 27
    public DateUtil(OSSubscriptionState fromState, OSSubscriptionState toState) {
        this.kind = 27;
        this.first = fromState;
        this.second = toState;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 27:
                // Kind 27 renders the two subscription states as a JSON object with "from" and
                // "to". If a put throws, the error is printed and whatever was added so far is
                // returned, for example "{}" when the first put fails.
                JSONObject json = new JSONObject();
                try {
                    json.put("from", ((OSSubscriptionState) this.first).b());
                    json.put("to", ((OSSubscriptionState) this.second).b());
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                return json.toString();
            default:
                return super.toString();
        }
    }

    // kind 6
    public DateUtil(zzbwg rewardedAdapter, zzbvn adapterListener) {
        this.kind = 6;
        this.second = rewardedAdapter;
        this.first = adapterListener;
    }

    /**
     * On failure the listener gets three notifications in order: zzx with the converted error, zzw
     * with code and message, then zzg with the code. A RemoteException skips the remaining calls
     * and is only logged.
     */
    @Override // com.google.android.gms.ads.mediation.MediationAdLoadCallback
    public void onFailure(AdError adError) {
        switch (this.kind) {
            case 6:
                try {
                    String canonicalName = ((zzbwg) this.second).c.getClass().getCanonicalName();
                    int code = adError.getCode();
                    String message = adError.getMessage();
                    String domain = adError.getDomain();
                    // The capacity is only a sizing hint. 85 covers the fixed text plus room for
                    // the code digits, and String.valueOf makes a null name, message or domain
                    // count as "null". Example: name "a.B" (3), message "x" (1) and domain "d" (1)
                    // give 3 + 85 + 1 + 1 = 90.
                    StringBuilder builder = new StringBuilder(String.valueOf(canonicalName).length() + 85 + String.valueOf(message).length() + String.valueOf(domain).length());
                    builder.append(canonicalName);
                    builder.append("failed to load mediation ad: ErrorCode = ");
                    builder.append(code);
                    builder.append(". ErrorMessage = ");
                    builder.append(message);
                    builder.append(". ErrorDomain = ");
                    builder.append(domain);
                    zzcgs.zzd(builder.toString());
                    ((zzbvn) this.first).zzx(adError.zza());
                    ((zzbvn) this.first).zzw(adError.getCode(), adError.getMessage());
                    ((zzbvn) this.first).zzg(adError.getCode());
                    return;
                } catch (RemoteException e) {
                    zzcgs.zzg("", e);
                    return;
                }
            default:
                // Kind 7 path: forwards only the converted error (adError.zza()) to the native
                // callback in first.
                try {
                    ((zzbxi) this.first).zzg(adError.zza());
                    return;
                } catch (RemoteException e) {
                    zzcgs.zzg("", e);
                    return;
                }
        }
    }

    @Override // com.google.android.gms.ads.mediation.MediationAdLoadCallback
    public void onFailure(String message) {
        switch (this.kind) {
            case 6:
                try {
                    String canonicalName = ((zzbwg) this.second).c.getClass().getCanonicalName();
                    // 31 is the capacity hint for the fixed text; the two variable parts are
                    // measured through String.valueOf so that null still counts.
                    StringBuilder builder = new StringBuilder(String.valueOf(canonicalName).length() + 31 + String.valueOf(message).length());
                    builder.append(canonicalName);
                    builder.append("failed to loaded mediation ad: ");
                    builder.append(message);
                    zzcgs.zzd(builder.toString());
                    ((zzbvn) this.first).zzw(0, message);
                    ((zzbvn) this.first).zzg(0);
                } catch (RemoteException e) {
                    zzcgs.zzg("", e);
                }
                return;
            default:
                onFailure(new AdError(0, message, "undefined"));
                return;
        }
    }

    // kind 7
    public DateUtil(zzbxi nativeCallback, zzbvn adapterListener) {
        this.kind = 7;
        this.first = nativeCallback;
        this.second = adapterListener;
    }

    @Override // com.google.android.gms.ads.mediation.MediationAdLoadCallback
    public Object onSuccess(Object obj) {
        switch (this.kind) {
            case 6:
                MediationRewardedAd rewardedAd = (MediationRewardedAd) obj;
                try {
                    ((zzbwg) this.second).j = rewardedAd;
                    ((zzbvn) this.first).zzj();
                } catch (RemoteException e) {
                    zzcgs.zzg("", e);
                }
                return new zzcdj((zzbvn) this.first);
            default:
                // Kind 7: a null mapper is treated as an adapter error. The native callback gets
                // zzf("Adapter returned null.") and null is returned. Otherwise the mapper is
                // wrapped in zzbwz for zze and a MediationAdapterWrapper over the listener is
                // returned.
                UnifiedNativeAdMapper mapper = (UnifiedNativeAdMapper) obj;
                if (mapper == null) {
                    zzcgs.zzi("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        ((zzbxi) this.first).zzf("Adapter returned null.");
                    } catch (RemoteException e) {
                        zzcgs.zzg("", e);
                    }
                } else {
                    try {
                        ((zzbxi) this.first).zze(new zzbwz(mapper));
                    } catch (RemoteException e) {
                        zzcgs.zzg("", e);
                    }
                }
                return mapper == null ? null : new MediationAdapterWrapper((zzbvn) this.second);
        }
    }

    @Override // com.google.android.gms.internal.ads.zzss
    public zzsr zza(zztb input, long targetTime) {
        long startPosition = input.zzn();
        // The window is the smaller of 20000 and the bytes left. Example: position 1000 with
        // length 50000 gives min(20000, 49000) = 20000, while length 1500 gives 500. Capping at
        // 20000 keeps the int cast in range.
        int bytesToSearch = (int) Math.min(20000L, input.zzo() - startPosition);
        ((zzakr) this.second).zza(bytesToSearch);
        byte[] data = ((zzakr) this.second).zzi();
        ((zzsx) input).zzh(data, 0, bytesToSearch, false);
        zzakr buffer = (zzakr) this.second;
        int lastPackEnd = -1;
        // This value marks that no pack timestamp has been accepted yet. The same value from
        // readTimestamp means the timestamp could not be read.
        long lastTimestamp = -9223372036854775807L;
        int lastPackStart = -1;
        while (buffer.zzd() >= 4) {
            // 442 is the pack start code; skip byte by byte until one is found
            if (StartCodeReader.peekInt(buffer.zzi(), buffer.zzg()) != 442) {
                buffer.zzk(1);
                continue;
            }
            buffer.zzk(4);
            long rawTimestamp = PackTimestampReader.readTimestamp(buffer);
            // A pack whose timestamp cannot be read is not compared with the target, but the walk
            // below still steps over it.
            if (rawTimestamp != -9223372036854775807L) {
                long timestamp = ((zzale) this.first).zze(rawTimestamp);
                // The first pack past the target decides the result. If no earlier pack was
                // accepted, the whole window lies after the target and zza gets this timestamp and
                // the window start. Otherwise the answer is the position recorded for the last
                // accepted pack.
                if (timestamp > targetTime) {
                    if (lastTimestamp == -9223372036854775807L) {
                        return zzsr.zza(timestamp, startPosition);
                    }
                    return zzsr.zzc(startPosition + lastPackStart);
                }
                // A pack at or before the target but within 100000 of it counts as close enough.
                // Example: target 500000, packs at 300000 then 450000: 300000 + 100000 is not
                // above 500000, so it is remembered; 450000 + 100000 is above, so the current
                // buffer position is returned.
                if (100000L + timestamp > targetTime) {
                    return zzsr.zzc(startPosition + buffer.zzg());
                }
                // Records the buffer position after the timestamp read, not the position of the
                // start code itself.
                lastPackStart = buffer.zzg();
                lastTimestamp = timestamp;
            }
            // Any structure that is cut off by the end of the window jumps the position to this
            // limit. That ends the outer loop because fewer than 4 bytes remain.
            int limit = buffer.zze();
            skipPack:
            {
                // At least 10 bytes are needed: 9 are skipped next and one more is read for the
                // stuffing count.
                if (buffer.zzd() < 10) {
                    buffer.zzh(limit);
                } else {
                    buffer.zzk(9);
                    // Only the low three bits of the value read are used, so between 0 and 7
                    // further bytes are skipped.
                    int stuffingLength = buffer.zzn() & 7;
                    if (buffer.zzd() < stuffingLength) {
                        buffer.zzh(limit);
                    } else {
                        buffer.zzk(stuffingLength);
                        if (buffer.zzd() >= 4) {
                            // When the next code is 443, its 2-byte length field says how many
                            // bytes to skip. If that length runs past the window, the labelled
                            // break abandons the rest of this pack.
                            if (StartCodeReader.peekInt(buffer.zzi(), buffer.zzg()) == 443) {
                                buffer.zzk(4);
                                int headerLength = buffer.zzo();
                                if (buffer.zzd() < headerLength) {
                                    buffer.zzh(limit);
                                    break skipPack;
                                }
                                buffer.zzk(headerLength);
                            }
                            while (buffer.zzd() >= 4) {
                                int startCode = StartCodeReader.peekInt(buffer.zzi(), buffer.zzg());
                                // Packets are skipped one by one until another 442, a 441, or a
                                // value whose top three bytes are not 0x000001 (startCode >>> 8 !=
                                // 1). The outer loop then resumes its search from there.
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                buffer.zzk(4);
                                if (buffer.zzd() < 2) {
                                    buffer.zzh(limit);
                                    break;
                                }
                                int packetLength = buffer.zzo();
                                // Math.min clamps an over-long packet length to the window end, so
                                // a bad length can never move the position past the data.
                                buffer.zzh(Math.min(buffer.zze(), buffer.zzg() + packetLength));
                            }
                        } else {
                            buffer.zzh(limit);
                        }
                    }
                }
            }
            // Where this pack's walk stopped. If the window runs out, it becomes the position
            // reported together with the last accepted timestamp.
            lastPackEnd = buffer.zzg();
        }
        // Reached only when no pack overshot the target. It reports the last accepted timestamp
        // and where its pack ended, or the zzsr.zza constant if no timestamp was accepted at all.
        return lastTimestamp != -9223372036854775807L ? zzsr.zzb(lastTimestamp, startPosition + lastPackEnd) : zzsr.zza;
    }

    @Override
    public void zzb() {
        // Kind 16: passes zzalh.zzf and 0 to the scan buffer's zzb. The next zza call sets the
        // buffer up again with zza(bytesToSearch) before reading.
        zzakr buffer = (zzakr) this.second;
        byte[] padding = zzalh.zzf;
        int length = padding.length;
        buffer.zzb(padding, 0);
    }

    // kind 8
    public DateUtil(zzahs dataSourceFactory, byte[] data) {
        this.kind = 8;
        this.first = dataSourceFactory;
        this.second = data;
    }

    // kind 9
    public DateUtil(zzcxw loader, zzfqa callback) {
        this.kind = 9;
        this.second = loader;
        this.first = callback;
    }

    @Override // com.google.android.gms.internal.ads.zzfqa
    public void zza(Throwable t) {
        // Kind 9 reports the failure to the callback first and only then calls zzcxw.a on the
        // loader. Kind 11 ignores failures. The default branch serves kind 14 and clears the
        // queue's d under the same monitor that zzb uses for kind 14.
        switch (this.kind) {
            case 9:
                ((zzfqa) this.first).zza(t);
                zzcxw.a((zzcxw) this.second);
                return;
            case 11:
                return;
            default:
                synchronized (((zzfbd) this.second)) {
                    ((zzfbd) this.second).d = null;
                }
                return;
        }
    }

    // kind 10
    public DateUtil(zzdnk messenger, Map params) {
        this.kind = 10;
        this.first = messenger;
        this.second = params;
    }

    @Override
    public void zza(boolean loaded) {
        // Kind 10: sends a "htmlLoaded" message carrying the id from params through messenger.b. A
        // missing id becomes a null value, which HashMap accepts.
        zzdnk messenger = (zzdnk) this.first;
        Map params = (Map) this.second;
        HashMap message = new HashMap();
        message.put("messageType", "htmlLoaded");
        message.put("id", (String) params.get("id"));
        messenger.b.zzf("sendMessageToNativeJs", message);
    }

    // kind 11
    public DateUtil(String name, zzbps handler) {
        this.kind = 11;
        this.first = name;
        this.second = handler;
    }

    // kind 12
    public DateUtil(zzefu adapter, zzedq adapterWrapper) {
        this.kind = 12;
        this.first = adapter;
        this.second = adapterWrapper;
    }

    @Override // com.google.android.gms.internal.ads.zzdkb
    public void zza(boolean immersive, Context context, zzdbq listener) throws zzdka {
        zzefu adapter = (zzefu) this.first;
        zzedq adapterWrapper = (zzedq) this.second;
        try {
            ((zzezn) adapterWrapper.zzb).zzs(immersive);
            zzbjf<Integer> minVersion = zzbjn.zzau;
            if (adapter.c.zzc < zzbex.zzc().zzb(minVersion).intValue()) {
                ((zzezn) adapterWrapper.zzb).zzd();
            } else {
                ((zzezn) adapterWrapper.zzb).zze(context);
            }
        } catch (zzezb e) {
            zzcgs.zzh("Cannot show interstitial.");
            throw new zzdka(e.getCause());
        }
    }

    // kind 13
    public DateUtil(zzeiu loader, zzbkd config) {
        this.kind = 13;
        this.first = loader;
        this.second = config;
    }

    // kind 14
    public DateUtil(zzfbd queue, zzfbc item) {
        this.kind = 14;
        this.second = queue;
        this.first = item;
    }

    @Override // com.google.android.gms.internal.ads.zzfqa
    public void zzb(Object obj) {
        switch (this.kind) {
            case 9:
                // Kind 9: each future in the list is chained after the previous one on the
                // loader's executor a, starting from an already-completed null future. Each step
                // first routes any Throwable to FailureForwarder, then runs ChainedFutureCallback
                // for that future. For futures f1 and f2 the chain is step(step(start, f1), f2),
                // and CompletionCallback is attached at the end.
                zzcxp result = (zzcxp) obj;
                zzcxw loader = (zzcxw) this.second;
                List futures = result.zza;
                zzfqa callback = (zzfqa) this.first;
                if (futures != null && !futures.isEmpty()) {
                    zzfqn chain = zzfqe.zza(null);
                    for (zzfqn future : (List<zzfqn>) futures) {
                        chain = zzfqe.zzi(zzfqe.zzg(chain, Throwable.class, new FailureForwarder(callback), loader.a), new ChainedFutureCallback(loader, callback, future), loader.a);
                    }
                    zzfqe.zzp(chain, new CompletionCallback(loader, callback), loader.a);
                } else {
                    // A null or empty list still calls back asynchronously on the same executor,
                    // through EmptyResultTask.
                    loader.a.execute(new EmptyResultTask(callback));
                }
                return;
            case 11:
                ((zzcmr) obj).zzab((String) this.first, (zzbps) this.second);
                return;
            case 14:
                // Kind 14: under the queue's lock, d is cleared and the item goes back to the
                // front of c with addFirst, so it comes out next. a() runs only when e equals 1.
                synchronized (((zzfbd) this.second)) {
                    ((zzfbd) this.second).d = null;
                    ((zzfbd) this.second).c.addFirst((zzfbc) this.first);
                    if (((zzfbd) this.second).e == 1) {
                        ((zzfbd) this.second).a();
                    }
                }
                return;
            case 18:
                zzxo tokenResponse = (zzxo) obj;
                // Kind 18: builds a token of type "Bearer" from the response's zzc, zzb and zzd
                // values and passes it to zzpy.a with this instance as the callback, so a later
                // failure arrives in zza(String) case 18.
                zzwv token = new zzwv(tokenResponse.zzc(), tokenResponse.zzb(), Long.valueOf(tokenResponse.zzd()), "Bearer");
                zzpy.a((zzpy) this.second, token, null, Boolean.TRUE, (zztq) this.first, this);
                return;
            case 19:
                zzxx response = (zzxx) obj;
                androidx.fragment.app.e0_2 holder = (androidx.fragment.app.e0_2) this.second;
                // Kind 19: hands the response to zzpy.b, using the holder's f as the zzpy and its
                // e as the zztq, with this instance as the callback.
                zzpy.b((zzpy) holder.f, response, (zztq) holder.e, this);
                return;
            default:
                ((ServiceHolder) this.second).listener.zze();
                return;
        }
    }

    // kind 16
    public DateUtil(zzale timestampAdjuster) {
        this.kind = 16;
        this.first = timestampAdjuster;
        // Kind 16 owns one scan buffer, which every zza search and zzb reset reuses.
        this.second = new zzakr();
    }

    // kind 17
    public DateUtil(zzaj consentModule) {
        this.kind = 17;
        // Kind 17 leaves second null. zza(zzbc) must run before zzb_2, and it returns this so the
        // calls can be chained.
        this.first = consentModule;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzas
    public zzas zza(zzbc consentData) {
        this.second = consentData;
        return this;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzas
    public zzat zzb_2() {
        // The consent data set by zza is passed to zzck.zzb with zzbc.class before the component
        // is built from the module and that data.
        zzck.zzb((zzbc) this.second, zzbc.class);
        return new ConsentComponent((zzaj) this.first, (zzbc) this.second, null);
    }

    // kind 18
    public DateUtil(zzpy api, zztq callback) {
        this.kind = 18;
        this.second = api;
        this.first = callback;
    }

    @Override // com.google.android.gms.internal.firebase_auth_api.zzve
    public void zza(String message) {
        // Kind 18 turns the message into a Status through StatusMapper and reports it with zzk.
        // Kinds 19 and 20 pass the raw message on unchanged to the zzve stored in first.
        switch (this.kind) {
            case 18:
                Status status = StatusMapper.fromMessage(message);
                ((zztq) this.first).zzk(status);
                return;
            case 19:
                ((zzve) this.first).zza(message);
                return;
            default:
                ((zzve) this.first).zza(message);
                return;
        }
    }

    // kind 19
    public DateUtil(androidx.fragment.app.e0_2 holder, zzve callback) {
        this.kind = 19;
        this.second = holder;
        this.first = callback;
    }

    // kind 20
    public DateUtil(ServiceHolder serviceHolder, zzve callback) {
        this.kind = 20;
        this.second = serviceHolder;
        this.first = callback;
    }

    // kind 21
    public DateUtil(SplitSessionManager manager, Bundle bundle) {
        this.kind = 21;
        this.first = manager;
        this.second = bundle;
    }

    // kind 22
    public DateUtil(DependencyProvider managerProvider, DependencyProvider lazyProvider) {
        this.kind = 22;
        this.first = managerProvider;
        this.second = lazyProvider;
    }

    @Override // packdelivery.SplitTaskProvider
    public Object zza_4() {
        // Kind 21 applies one session update from the bundle and returns TRUE for any non-zero
        // session_id; an id of 0 returns FALSE and changes nothing. All per-pack keys come from
        // KeyNameFormatter.forPack or forSlice, for example the "status" key for the pack's name.
        // The default branch serves kind 22.
        switch (this.kind) {
            case 21:
                SplitSessionManager manager = (SplitSessionManager) this.first;
                Bundle bundle = (Bundle) this.second;
                int sessionId = bundle.getInt("session_id");
                if (sessionId == 0) {
                    return Boolean.FALSE;
                }
                if (manager.sessions.containsKey(Integer.valueOf(sessionId))) {
                    SessionState session = manager.getSession(sessionId);
                    int status = bundle.getInt(KeyNameFormatter.forPack("status", session.packState.name));
                    // A stale status is not stored. Instead the service is told again about the
                    // session's current state: 4 calls notifySessionCompleted, 5 calls zzi and 6
                    // calls zze with the pack name. Other current states only produce the log
                    // line.
                    if (RoundComparator.isStale(session.packState.status, status)) {
                        SplitSessionManager.logger.log("Found stale update for session %s with status %d.", Integer.valueOf(sessionId), Integer.valueOf(session.packState.status));
                        PackStateData packState = session.packState;
                        String packName = packState.name;
                        int currentStatus = packState.status;
                        if (currentStatus == 4) {
                            manager.serviceProvider.zza_4().notifySessionCompleted(sessionId, packName);
                        } else if (currentStatus == 5) {
                            manager.serviceProvider.zza_4().zzi(sessionId);
                        } else if (currentStatus == 6) {
                            manager.serviceProvider.zza_4().zze(Arrays.asList(packName));
                        }
                    } else {
                        session.packState.status = status;
                        // While the status is non-terminal, chunk i of a slice becomes available
                        // when intent i is non-null and has data. A slice without a chunk_intents
                        // list counts as empty and marks nothing.
                        if (!RoundComparator.isTerminal(status)) {
                            for (SliceInfo slice : session.packState.slices) {
                                List parcelableArrayList = bundle.getParcelableArrayList(KeyNameFormatter.forSlice("chunk_intents", session.packState.name, slice.id));
                                if (parcelableArrayList == null) {
                                    parcelableArrayList = Collections.emptyList();
                                }
                                for (int index = 0; index < parcelableArrayList.size(); index++) {
                                    if (parcelableArrayList.get(index) != null && ((Intent) parcelableArrayList.get(index)).getData() != null) {
                                        slice.chunks.get(index).available = true;
                                    }
                                }
                            }
                        } else {
                            // On a terminal status, a SessionRetryTask for the session with 0 runs
                            // through runLocked, then the completion listener is told the pack
                            // name.
                            manager.runLocked(new SessionRetryTask(manager, sessionId, 0));
                            manager.completionListener.onPackFinished(session.packState.name);
                        }
                    }
                } else {
                    // An unknown session is built entirely from the bundle. A missing version tag
                    // becomes "", missing slice and chunk lists become empty, and a null intent
                    // yields a chunk built with false.
                    String packName = SplitSessionManager.getPackName(bundle);
                    long packVersion = bundle.getLong(KeyNameFormatter.forPack("pack_version", packName));
                    String versionTag = bundle.getString(KeyNameFormatter.forPack("pack_version_tag", packName), "");
                    int status = bundle.getInt(KeyNameFormatter.forPack("status", packName));
                    long totalBytes = bundle.getLong(KeyNameFormatter.forPack("total_bytes_to_download", packName));
                    List<String> sliceIds = bundle.getStringArrayList(KeyNameFormatter.forPack("slice_ids", packName));
                    ArrayList<SliceInfo> slices = new ArrayList<>();
                    if (sliceIds == null) {
                        sliceIds = Collections.emptyList();
                    }
                    for (String sliceId : sliceIds) {
                        List parcelableArrayList = bundle.getParcelableArrayList(KeyNameFormatter.forSlice("chunk_intents", packName, sliceId));
                        ArrayList<SliceChunk> chunks = new ArrayList<>();
                        if (parcelableArrayList == null) {
                            parcelableArrayList = Collections.emptyList();
                        }
                        for (Object item : parcelableArrayList) {
                            Intent intent = (Intent) item;
                            chunks.add(new SliceChunk(intent != null));
                        }
                        String hash = bundle.getString(KeyNameFormatter.forSlice("uncompressed_hash_sha256", packName, sliceId));
                        long size = bundle.getLong(KeyNameFormatter.forSlice("uncompressed_size", packName, sliceId));
                        int patchFormat = bundle.getInt(KeyNameFormatter.forSlice("patch_format", packName, sliceId), 0);
                        // A non-zero patch_format forces compression format 0. Otherwise
                        // compression_format is read, defaulting to 0, and the patch format stored
                        // is 0.
                        slices.add(patchFormat != 0 ? new SliceInfo(sliceId, hash, size, chunks, 0, patchFormat) : new SliceInfo(sliceId, hash, size, chunks, bundle.getInt(KeyNameFormatter.forSlice("compression_format", packName, sliceId), 0), 0));
                    }
                    manager.sessions.put(Integer.valueOf(sessionId), new SessionState(sessionId, bundle.getInt("app_version_code"), new PackStateData(packName, packVersion, status, totalBytes, slices, versionTag)));
                }
                return Boolean.TRUE;
            default:
                // Kind 22: the manager is resolved immediately, while the second provider is only
                // wrapped by LazyProviders.lazy for later resolution.
                Object packManager = ((DependencyProvider) this.first).zza_4();
                LazyValue lazyValue = LazyProviders.lazy((DependencyProvider) this.second);
                return new SplitPackResult((PackManager) packManager, lazyValue);
        }
    }

    // kind 23
    public DateUtil() {
        this.kind = 23;
        this.first = null;
        // Kind 23 keeps no first value; second is an empty ConcurrentHashMap.
        this.second = new ConcurrentHashMap();
    }

    // kind 24
    public DateUtil(com.google.firebase.database.core.a_2 context, ScheduledExecutorService executorService) {
        this.kind = 24;
        this.first = context;
        this.second = executorService;
    }

    // kind 25
    public DateUtil(String name, Map map) {
        this.kind = 25;
        this.first = name;
        this.second = map;
    }

    // kind 26
    public DateUtil(FileChannel fileChannel, FileLock fileLock) {
        this.kind = 26;
        this.first = fileChannel;
        this.second = fileLock;
    }

    /**
     * Opens or creates fileName in the app's files directory and waits in FileChannel.lock() for
     * an exclusive lock on the whole file. Any IOException, Error or OverlappingFileLockException
     * is logged, whatever was opened is released, and null is returned, so callers must check for
     * null. Java throws OverlappingFileLockException when this process already holds an
     * overlapping lock.
     */
    public static DateUtil acquireLock(Context context, String fileName) {
        FileLock fileLock;
        FileChannel fileChannel;
        Throwable error;
        try {
            fileChannel = new RandomAccessFile(new File(context.getFilesDir(), fileName), "rw").getChannel();
            try {
                fileLock = fileChannel.lock();
                try {
                    return new DateUtil(fileChannel, fileLock);
                } catch (Error | OverlappingFileLockException e) {
                    error = e;
                }
            } catch (IOException | Error | OverlappingFileLockException e) {
                error = e;
                // The channel is open here but no lock exists, so only the channel is closed
                // below.
                fileLock = null;
            }
        } catch (IOException | Error | OverlappingFileLockException e) {
            error = e;
            fileChannel = null;
            fileLock = null;
        }
        Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", error);
        // Cleanup releases the lock before closing its channel. Failures during cleanup are
        // dropped so the method still returns null.
        if (fileLock != null) {
            try {
                fileLock.release();
            } catch (IOException ignored) {
            }
        }
        if (fileChannel != null) {
            try {
                fileChannel.close();
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    public void releaseLock() {
        // Kind 26: releases the lock before closing its channel. An IOException is logged and not
        // rethrown.
        FileLock fileLock = (FileLock) this.second;
        try {
            fileLock.release();
            ((FileChannel) this.first).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    public void unregisterBillingReceiver() {
        BillingBroadcastReceiver receiver = (BillingBroadcastReceiver) this.second;
        Context context = (Context) this.first;
        // Kind 0: Android's unregisterReceiver throws for a receiver that is not registered. The
        // flag check and reset make a second call only log "Receiver is not registered."
        if (receiver.registered) {
            context.unregisterReceiver((BillingBroadcastReceiver) receiver.owner.second);
            receiver.registered = false;
            return;
        }
        zza.zzk("BillingBroadcastManager", "Receiver is not registered.");
    }
}
