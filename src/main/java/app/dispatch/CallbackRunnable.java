/*
 * Holds one deferred action for a target object and runs it when the runnable is executed. Each
 * constructor stores its argument in target and fixes kind to a number tied to that argument's
 * type. run() switches on kind, casts target back to that type and performs one short step. The
 * steps include reporting a timeout to a billing listener, finishing track preparation once every
 * queue has a format, letting only one zzeu run go at a time, and retrying the deferred deep link
 * fetch up to a limit. TaskRunnable builds kinds 10 and 18 of this class and submits them to
 * executors.
 */
package app.dispatch;

import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzafk;
import com.google.android.gms.internal.ads.zzank;
import com.google.android.gms.internal.ads.zzata;
import com.google.android.gms.internal.ads.zzatb;
import com.google.android.gms.internal.ads.zzatc;
import com.google.android.gms.internal.ads.zzauq;
import com.google.android.gms.internal.ads.zzawa;
import com.google.android.gms.internal.ads.zzbjn;
import com.google.android.gms.internal.ads.zzbjs;
import com.google.android.gms.internal.ads.zzbkb;
import com.google.android.gms.internal.ads.zzbkc;
import com.google.android.gms.internal.ads.zzcda;
import com.google.android.gms.internal.ads.zzcgs;
import com.google.android.gms.internal.ads.zzcie;
import com.google.android.gms.internal.ads.zzcif;
import com.google.android.gms.internal.ads.zzcin;
import com.google.android.gms.internal.ads.zzcth;
import com.google.android.gms.internal.ads.zzctn;
import com.google.android.gms.internal.ads.zzdad;
import com.google.android.gms.internal.ads.zzdmv;
import com.google.android.gms.internal.ads.zzdsj;
import com.google.android.gms.internal.ads.zzdsx;
import com.google.android.gms.internal.ads.zzdzj;
import com.google.android.gms.internal.ads.zzejp;
import com.google.android.gms.internal.ads.zzeln;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzeur;
import com.google.android.gms.internal.ads.zzew;
import com.google.android.gms.internal.ads.zzewj;
import com.google.android.gms.internal.ads.zzezr;
import com.google.android.gms.internal.ads.zzfd;
import com.google.android.gms.internal.ads.zzfit;
import com.google.android.gms.internal.ads.zzhf;
import com.google.android.gms.measurement.internal.zzhy;
import com.google.android.gms.measurement.internal.zzim;
import com.google.android.gms.measurement.internal.zzjl;
import com.google.android.gms.measurement.internal.zzjm;
import com.google.android.gms.stats.WakeLock;

import com.miravex.sat28tech.footballalmanac.BillingManager;

import dispatch.ResponseCode;
import dispatch.SkuDetailsResponseListener;

import support.AdLoadNotifier;
import support.ListenerWrapper;
import support.SparseCallbackList;

import java.io.UnsupportedEncodingException;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

// Runs one of several small deferred callbacks; kind selects which one.
public final class CallbackRunnable implements Runnable {
    /**
     * Set once by the constructor overload and never changed; run() reads it to decide how target
     * is cast, so kind and the runtime type of target always match.
     */
    public final int kind;
    /**
     * The object given to the constructor, stored as Object; each branch of run() casts it back to
     * the type of the overload that set kind.
     */
    public final Object target;

    /**
     * Kinds are not numbered in declaration order; codes 0 to 28 are all taken, so a new overload
     * needs a fresh number and a matching case in run().
     */
    public CallbackRunnable(zzhf target) { kind = 24; this.target = target; }
    public CallbackRunnable(zzhy target) { kind = 25; this.target = target; }
    public CallbackRunnable(zzim target) { kind = 26; this.target = target; }
    public CallbackRunnable(zzjl target) { kind = 27; this.target = target; }
    /**
     * Kind 28 has no case label of its own; run() reaches it through the default branch.
     */
    public CallbackRunnable(WakeLock wakeLock) { kind = 28; target = wakeLock; }
    /**
     * Branch 19 reads this target's field f and casts it to zzeln, so f must hold a zzeln at run
     * time.
     */
    public CallbackRunnable(androidx.navigation.h_2 target) { kind = 19; this.target = target; }
    public CallbackRunnable(SkuDetailsResponseListener target) { kind = 0; this.target = target; }
    public CallbackRunnable(IObjectWrapper target) { kind = 9; this.target = target; }
    public CallbackRunnable(com.google.android.gms.internal.ads.a_2 target) { kind = 1; this.target = target; }
    public CallbackRunnable(zzawa target) { kind = 3; this.target = target; }
    public CallbackRunnable(zzbjs target) { kind = 6; this.target = target; }
    public CallbackRunnable(zzcda target) { kind = 5; this.target = target; }
    public CallbackRunnable(zzcie target) { kind = 7; this.target = target; }
    public CallbackRunnable(zzcin target) { kind = 8; this.target = target; }
    public CallbackRunnable(zzcth target) { kind = 10; this.target = target; }
    public CallbackRunnable(zzdad target) { kind = 13; this.target = target; }
    public CallbackRunnable(zzdmv target) { kind = 14; this.target = target; }
    public CallbackRunnable(zzdsj target) { kind = 17; this.target = target; }
    public CallbackRunnable(zzdsx target) { kind = 15; this.target = target; }
    public CallbackRunnable(zzdzj target) { kind = 16; this.target = target; }
    public CallbackRunnable(zzejp target) { kind = 18; this.target = target; }
    public CallbackRunnable(zzeu target) { kind = 20; this.target = target; }
    public CallbackRunnable(zzeur target) { kind = 21; this.target = target; }
    public CallbackRunnable(zzew target) { kind = 22; this.target = target; }
    public CallbackRunnable(zzewj target) { kind = 23; this.target = target; }
    public CallbackRunnable(SparseCallbackList target) { kind = 2; this.target = target; }
    public CallbackRunnable(AdLoadNotifier target) { kind = 4; this.target = target; }
    public CallbackRunnable(ListenerWrapper target) { kind = 11; this.target = target; }
    /**
     * The raw reference is expected to hold a Runnable or null; branch 12 casts whatever getAndSet
     * returns to Runnable.
     */
    public CallbackRunnable(AtomicReference target) { kind = 12; this.target = target; }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SkuDetailsResponseListener billingListener = (SkuDetailsResponseListener) this.target;
                ((BillingManager) billingListener).onSkuDetailsResponse(ResponseCode.SERVICE_TIMEOUT, null);
                return;
            case 1:
                com.google.android.gms.internal.ads.a_2 loader = (com.google.android.gms.internal.ads.a_2) this.target;
                // When loader.K is set nothing happens; otherwise requireNonNull throws
                // NullPointerException if p is null, before zzm receives the loader itself.
                if (!loader.K) {
                    zzafk adListener = loader.p;
                    Objects.requireNonNull(adListener);
                    adListener.zzm(loader);
                    return;
                }
                return;
            case 2:
                SparseCallbackList period = (SparseCallbackList) this.target;
                // Any other state makes the branch a no-op, so it may be posted repeatedly until
                // the source is ready and the period is neither released nor already prepared.
                if (!period.released && !period.prepared && period.source != null && period.sourceReady) {
                    int size = period.queues.size();
                    // Waits until every queue knows its format.
                    for (int i = 0; i < size; i++) {
                        // Returning here leaves prepared false, so a later run repeats the whole
                        // check from the first queue.
                        if (period.queues.valueAt(i).zzi() == null) {
                            return;
                        }
                    }
                    // zzb() on condition runs only after every queue has a format, and before the
                    // new arrays replace any earlier ones.
                    period.condition.zzb();
                    zzatb[] groups = new zzatb[size];
                    // Both flag arrays are sized to the queue count, with one slot per queue
                    // index.
                    period.mediaTrackFlags = new boolean[size];
                    period.trackStates = new boolean[size];
                    period.duration = period.source.zzb();
                    for (int i = 0; i < size; i++) {
                        zzank format = period.queues.valueAt(i).zzi();
                        groups[i] = new zzatb(format);
                        String typeName = format.zzf;
                        // A track counts as media when either zzauq.zzb or zzauq.zza accepts its
                        // type name from format.zzf.
                        boolean isMediaTrack = zzauq.zzb(typeName) || zzauq.zza(typeName);
                        period.mediaTrackFlags[i] = isMediaTrack;
                        // The OR accumulates across queues and is never cleared here; for flags
                        // false, true, false, hasMediaTrack ends true.
                        period.hasMediaTrack = isMediaTrack | period.hasMediaTrack;
                    }
                    period.trackGroups = new zzatc(groups);
                    // prepared is set before the listener and callback are told, so a run that
                    // re-enters during those calls stops at the guard above.
                    period.prepared = true;
                    // The listener gets a zzata built from the stored duration and source.zza(),
                    // with null as its second argument.
                    period.listener.zzi(new zzata(period.duration, period.source.zza()), null);
                    period.callback.zzbp(period);
                    return;
                }
                return;
            case 3:
                ((zzawa) this.target).d(3);
                return;
            case 4:
                // With no listener nothing is sent. A RemoteException from zzc(1) is logged and
                // not rethrown, so the runnable still returns normally.
                if (((AdLoadNotifier) this.target).loader.listener != null) {
                    try {
                        ((AdLoadNotifier) this.target).loader.listener.zzc(1);
                        return;
                    } catch (RemoteException e) {
                        zzcgs.zzj("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                } else {
                    return;
                }
            case 5:
                zzcda failureCallback = (zzcda) this.target;
                // A null target is skipped. A RemoteException from zzf(1) is logged with the #007
                // message and swallowed.
                if (failureCallback != null) {
                    try {
                        failureCallback.zzf(1);
                        return;
                    } catch (RemoteException e) {
                        zzcgs.zzl("#007 Could not call remote method.", e);
                        return;
                    }
                } else {
                    return;
                }
            case 6:
                zzbjs reporter = (zzbjs) this.target;
                // The loop that follows never ends on its own: take() blocks until an entry
                // arrives, and only an interrupt makes the branch return, so it holds its thread
                // for as long as it runs.
                Objects.requireNonNull(reporter);
                // Reports queued entries until the thread is interrupted.
                while (true) {
                    zzbkc report;
                    zzbkb params;
                    try {
                        report = reporter.a.take();
                        params = report.zzc();
                    } catch (InterruptedException e) {
                        zzcgs.zzj("CsiReporter:reporter interrupted", e);
                        return;
                    }
                    // Entries whose params.zza() is empty are taken from the queue and dropped
                    // without being reported.
                    if (!TextUtils.isEmpty(params.zza())) {
                        // reporter.b is called with params and with what reporter.a returns for
                        // reporter.b and report.zze().
                        reporter.b(reporter.a(reporter.b, report.zze()), params);
                    }
                }
            case 7:
                zzcif player = ((zzcie) this.target).p;
                if (player != null) {
                    // q records that zzk has already been called, so later runs skip it; zzc is
                    // called on every run while p is set.
                    if (!((zzcie) this.target).q) {
                        player.zzk();
                        ((zzcie) this.target).q = true;
                    }
                    ((zzcie) this.target).p.zzc();
                    return;
                }
                return;
            case 8:
                ((zzcin) this.target).b("surfaceDestroyed", new String[0]);
                return;
            case 9:
                IObjectWrapper wrapper = (IObjectWrapper) this.target;
                // The wrapper is passed to zzi on the object returned by zzs.zzr().
                zzs.zzr().zzi(wrapper);
                return;
            case 10:
                ((zzcth) this.target).a();
                return;
            case 11:
                ((zzctn) ((ListenerWrapper) this.target).delegate).d.zzh();
                return;
            case 12:
                // getAndSet(null) removes the stored Runnable atomically, so when several
                // runnables share one reference it runs at most once and later runs find null.
                Runnable runnable = (Runnable) ((AtomicReference) this.target).getAndSet(null);
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 13:
                zzdad completion = (zzdad) this.target;
                // The isDone check and the set happen under the completion's lock, so g is given
                // TRUE only once even if this branch runs more than once.
                synchronized (completion) {
                    if (!completion.g.isDone()) {
                        completion.g.zzh(Boolean.TRUE);
                    }
                }
                return;
            case 14:
                zzdmv overlay = (zzdmv) this.target;
                // h is created lazily from e's context, with FrameLayout params of width -1
                // (MATCH_PARENT) and height 0.
                if (overlay.h == null) {
                    overlay.h = new View(overlay.e.getContext());
                    overlay.h.setLayoutParams(new FrameLayout.LayoutParams(-1, 0));
                }
                // h is added only when e is not already its parent, so repeated runs do not add it
                // twice.
                if (overlay.e != overlay.h.getParent()) {
                    overlay.e.addView(overlay.h);
                    return;
                }
                return;
            case 15:
                ((zzdsx) this.target).a();
                return;
            case 16:
                ((zzdzj) this.target).zza();
                return;
            case 17:
                ((zzdsj) this.target).zzb();
                return;
            case 18:
                ((zzejp) this.target).a();
                return;
            case 19:
                ((zzeln) ((androidx.navigation.h_2) this.target).f).d.zzd().zzbU();
                return;
            case 20:
                // Only one run at a time; the flag is cleared afterwards.
                synchronized (((zzeu) this.target).m) {
                    // While n is true another run holds the work, and this one returns without
                    // doing anything.
                    if (((zzeu) this.target).n) {
                        return;
                    }
                    ((zzeu) this.target).n = true;
                }
                try {
                    // An Exception from zzeu.a is reported through h.zzd with code 2023 and -1L
                    // instead of propagating, so control still reaches the reset below.
                    zzeu.a((zzeu) this.target);
                } catch (Exception e) {
                    ((zzeu) this.target).h.zzd(2023, -1L, e);
                }
                // n is cleared under the same lock m that set it, which lets the next run proceed.
                synchronized (((zzeu) this.target).m) {
                    ((zzeu) this.target).n = false;
                }
                return;
            case 21:
                ((zzeur) this.target).d.zzbT(zzezr.zzd(6, null, null));
                return;
            case 22:
                // The first check runs without the lock and the second runs under zzew.b, so once
                // zzb is set no thread locks again, and only one thread computes it.
                if (((zzew) this.target).zzb == null) {
                    synchronized (zzew.b) {
                        if (((zzew) this.target).zzb == null) {
                            boolean flagEnabled;
                            try {
                                // If reading the flag throws IllegalStateException, it is treated
                                // as disabled.
                                flagEnabled = zzbjn.zzbC.zze().booleanValue();
                            } catch (IllegalStateException e) {
                                flagEnabled = false;
                            }
                            boolean ready = false;
                            if (flagEnabled) {
                                try {
                                    // The static zzew.zza is replaced, and ready becomes true only
                                    // if construction returns without throwing.
                                    zzew.zza = new zzfit(((zzew) this.target).a.zza, "ADSHIELD", null);
                                    ready = true;
                                } catch (Throwable e) {
                                    // Stays disabled when the client cannot be created.
                                }
                            }
                            ((zzew) this.target).zzb = ready;
                            // open() on zzew.b follows the assignment, so code waiting on it finds
                            // zzb already set.
                            zzew.b.open();
                        }
                    }
                    return;
                }
                return;
            case 23:
                ((zzewj) this.target).d.zzbT(zzezr.zzd(6, null, null));
                return;
            case 24:
                zzhf resolver = (zzhf) this.target;
                try {
                    // The class name and the method name both come from resolver.a applied to
                    // zzg() and to b or c. The class is loaded through zze(), and the method
                    // lookup uses parameter types e; on success the method is stored in d.
                    Class<?> loadClass = resolver.a.zze().loadClass(resolver.a(resolver.a.zzg(), resolver.b));
                    if (loadClass != null) {
                        resolver.d = loadClass.getMethod(resolver.a(resolver.a.zzg(), resolver.c), resolver.e);
                    }
                    // Every path calls f.countDown(), including the rethrow below, so a thread
                    // waiting on f is released whether or not d was set.
                    resolver.f.countDown();
                    return;
                } catch (zzfd | UnsupportedEncodingException | ClassNotFoundException | NoSuchMethodException ignored) {
                    resolver.f.countDown();
                    return;
                } catch (NullPointerException ignored) {
                    resolver.f.countDown();
                    return;
                } catch (Throwable th) {
                    resolver.f.countDown();
                    throw th;
                }
            case 25:
                zzhy deepLinks = (zzhy) this.target;
                // zzg() runs before any state is read.
                deepLinks.zzg();
                // Once v is set, the branch logs and returns without counting another attempt.
                if (deepLinks.zzx.zzd().v.zza()) {
                    deepLinks.zzx.zzat().zzj().zza("Deferred Deep Link already retrieved. Not fetching again.");
                    return;
                }
                long attempts = deepLinks.zzx.zzd().w.zza();
                // The counter is stored before the limit check. For w = 4, 5 is stored and 4 < 5,
                // so zzM runs; on the next run 6 is stored and 5 >= 5, so the branch gives up and
                // sets v. zzM is reached for stored values 0 to 4, at most five times.
                deepLinks.zzx.zzd().w.zzb(1 + attempts);
                deepLinks.zzx.zzc();
                if (attempts >= 5) {
                    deepLinks.zzx.zzat().zze().zza("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
                    deepLinks.zzx.zzd().v.zzb(true);
                    return;
                }
                deepLinks.zzx.zzM();
                return;
            case 26:
                ((zzim) this.target).h = null;
                return;
            case 27:
                zzjm connection = ((zzjl) this.target).e;
                // c is cleared before i() runs, so i() sees it as null.
                connection.c = null;
                connection.i();
                return;
            default:
                ((WakeLock) this.target).a();
                return;
        }
    }
}
