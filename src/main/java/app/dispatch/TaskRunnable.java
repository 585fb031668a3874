/*
 * Holds one deferred task for a target object and runs it later, in the same tagged way as
 * CallbackRunnable: a constructor fixes kind and target, and run() switches on kind and casts
 * target back. Several branches report timeouts: they answer a purchases query with
 * SERVICE_TIMEOUT, fail a TaskCompletionSource with an IOException "TIMEOUT", and fail a bind
 * still in state 1. Kinds 14 and 22 pass their work on by wrapping the same target in a
 * CallbackRunnable and submitting it to an executor held by that target. Kind 28 is handled by the
 * default branch.
 */
package app.dispatch;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.internal.util.zzau;
import com.google.android.gms.ads.internal.util.zzay;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.common.api.internal.NonGmsServiceBrokerClient;
import com.google.android.gms.internal.ads.zzaiw;
import com.google.android.gms.internal.ads.zzayf;
import com.google.android.gms.internal.ads.zzbii;
import com.google.android.gms.internal.ads.zzbjn;
import com.google.android.gms.internal.ads.zzbrt;
import com.google.android.gms.internal.ads.zzcgs;
import com.google.android.gms.internal.ads.zzchh;
import com.google.android.gms.internal.ads.zzcie;
import com.google.android.gms.internal.ads.zzcif;
import com.google.android.gms.internal.ads.zzcin;
import com.google.android.gms.internal.ads.zzcth;
import com.google.android.gms.internal.ads.zzcxw;
import com.google.android.gms.internal.ads.zzdlv;
import com.google.android.gms.internal.ads.zzdpw;
import com.google.android.gms.internal.ads.zzdsj;
import com.google.android.gms.internal.ads.zzdsx;
import com.google.android.gms.internal.ads.zzdzr;
import com.google.android.gms.internal.ads.zzebb;
import com.google.android.gms.internal.ads.zzejp;
import com.google.android.gms.internal.ads.zzeln;
import com.google.android.gms.internal.ads.zzetp;
import com.google.android.gms.internal.ads.zzexi;
import com.google.android.gms.internal.ads.zzezr;
import com.google.android.gms.internal.ads.zzfy;
import com.google.android.gms.internal.play_billing.zzp;
import com.google.android.gms.measurement.internal.zzim;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.miravex.sat28tech.footballalmanac.QueryPurchasesListener;

import dispatch.QueryPurchasesResponseListener;
import dispatch.ResponseCode;

import support.EventBuffer;

import java.io.IOException;
import java.util.Collections;
import java.util.Objects;

// Runs one of several small deferred tasks; kind selects which one.
public final class TaskRunnable implements Runnable {
    /**
     * Fixed by the constructor overload and read by run() to pick the cast and the action; codes 0
     * to 28 are in use.
     */
    public final int kind;
    /**
     * The constructor argument, stored as Object and cast back in run() to the type that matches
     * kind.
     */
    public final Object target;

    public TaskRunnable(QueryPurchasesResponseListener target) { kind = 0; this.target = target; }
    /**
     * The Runnable overload is kind 6, which runs the wrapped task after resetting the thread
     * priority.
     */
    public TaskRunnable(Runnable runnable) { kind = 6; target = runnable; }
    public TaskRunnable(zzayf target) { kind = 9; this.target = target; }
    public TaskRunnable(zzaiw target) { kind = 8; this.target = target; }
    public TaskRunnable(com.google.android.gms.internal.ads.a_2 target) { kind = 7; this.target = target; }
    public TaskRunnable(com.google.android.gms.cloudmessaging.a_2 target) { kind = 3; this.target = target; }
    public TaskRunnable(TaskCompletionSource taskCompletionSource) { kind = 4; target = taskCompletionSource; }
    public TaskRunnable(zzb target) { kind = 1; this.target = target; }
    public TaskRunnable(zzau target) { kind = 2; this.target = target; }
    public TaskRunnable(NonGmsServiceBrokerClient nonGmsServiceBrokerClient) { kind = 5; target = nonGmsServiceBrokerClient; }
    public TaskRunnable(zzbii target) { kind = 10; this.target = target; }
    public TaskRunnable(zzcie target) { kind = 11; this.target = target; }
    public TaskRunnable(zzcin target) { kind = 12; this.target = target; }
    public TaskRunnable(com.google.android.gms.internal.ads.e_2 target) { kind = 13; this.target = target; }
    public TaskRunnable(zzcth target) { kind = 14; this.target = target; }
    public TaskRunnable(zzcxw target) { kind = 15; this.target = target; }
    public TaskRunnable(zzdlv target) { kind = 16; this.target = target; }
    public TaskRunnable(zzdpw target) { kind = 17; this.target = target; }
    public TaskRunnable(zzdsx target) { kind = 18; this.target = target; }
    public TaskRunnable(zzdsj target) { kind = 21; this.target = target; }
    public TaskRunnable(zzdzr target) { kind = 19; this.target = target; }
    public TaskRunnable(zzebb target) { kind = 20; this.target = target; }
    public TaskRunnable(zzejp target) { kind = 22; this.target = target; }
    public TaskRunnable(zzeln target) { kind = 23; this.target = target; }
    public TaskRunnable(zzetp target) { kind = 24; this.target = target; }
    public TaskRunnable(zzexi target) { kind = 25; this.target = target; }
    public TaskRunnable(zzfy target) { kind = 27; this.target = target; }
    /**
     * Kind 28 has no case label and is served by the default branch.
     */
    public TaskRunnable(zzim target) { kind = 28; this.target = target; }
    public TaskRunnable(EventBuffer target) { kind = 26; this.target = target; }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                QueryPurchasesResponseListener purchasesListener = (QueryPurchasesResponseListener) this.target;
                zzp<Purchase> purchases = zzp.zzg();
                ((QueryPurchasesListener) purchasesListener).onQueryPurchasesResponse(ResponseCode.SERVICE_TIMEOUT, purchases);
                return;
            case 1:
                zzb task = (zzb) this.target;
                Thread.currentThread();
                // A null target throws NullPointerException here, before zza runs.
                Objects.requireNonNull(task);
                ((zzb) this.target).zza();
                return;
            case 2:
                zzau request = (zzau) this.target;
                Objects.requireNonNull(request);
                zzay debugSignals = zzs.zzm();
                Context context = request.a;
                String first = request.d;
                String second = request.e;
                String third = request.f;
                // The link state is captured before zzl stores the result of zze, so the check
                // below can tell whether this run made the device linked.
                boolean wasLinked = debugSignals.zzm();
                debugSignals.zzl(debugSignals.zze(context, first, second));
                if (debugSignals.zzm()) {
                    // zzh runs only on a change from unlinked to linked with a non-empty third
                    // value. For example, wasLinked false, zzm() now true and third "x" calls zzh;
                    // the link message is shown either way.
                    if (!wasLinked && !TextUtils.isEmpty(third)) {
                        debugSignals.zzh(context, second, third, first);
                    }
                    zzcgs.zzd("Device is linked for debug signals.");
                    debugSignals.zzn(context, "The device is successfully linked for troubleshooting.", false, true);
                    return;
                }
                // When the device is still not linked, zzf receives the same context and first two
                // values.
                debugSignals.zzf(context, first, second);
                return;
            case 3:
                synchronized (((com.google.android.gms.cloudmessaging.a_2) this.target)) {
                    // State c is read and acted on under the object's lock. Only c == 1 leads to
                    // a(1, "Timed out while binding"); any other state makes the branch a no-op.
                    if (((com.google.android.gms.cloudmessaging.a_2) this.target).c == 1) {
                        ((com.google.android.gms.cloudmessaging.a_2) this.target).a(1, "Timed out while binding");
                    }
                }
                return;
            case 4:
                // trySetException returns false if the task is already complete, so a late timeout
                // never replaces a result, and the warning is logged only when the timeout wins.
                if (((TaskCompletionSource) this.target).trySetException(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 5:
                ((NonGmsServiceBrokerClient) this.target).k = false;
                ((NonGmsServiceBrokerClient) this.target).j = null;
                ((NonGmsServiceBrokerClient) this.target).g.onConnectionSuspended(1);
                return;
            case 6:
                // Sets the calling thread's priority to 0 before the wrapped task runs; the new
                // priority stays on that thread afterwards.
                android.os.Process.setThreadPriority(0);
                ((Runnable) this.target).run();
                return;
            case 7:
                ((com.google.android.gms.internal.ads.a_2) this.target).e();
                return;
            case 8:
                ((zzaiw) this.target).zzm();
                return;
            case 9:
                zzayf monitor = (zzayf) this.target;
                // Hands the monitor to the static zzayf.a.
                zzayf.a(monitor);
                return;
            case 10:
                // With no c listener nothing is sent. Otherwise zzb receives an empty list, and a
                // RemoteException is logged instead of propagating.
                zzbrt completeListener = ((zzbii) this.target).c;
                if (completeListener != null) {
                    try {
                        completeListener.zzb(Collections.emptyList());
                        return;
                    } catch (RemoteException e) {
                        zzcgs.zzj("Could not notify onComplete event.", e);
                        return;
                    }
                } else {
                    return;
                }
            case 11:
                zzcif videoListener = ((zzcie) this.target).p;
                if (videoListener != null) {
                    // zzd runs before zzh, and the second call reads p again from the target.
                    videoListener.zzd();
                    ((zzcie) this.target).p.zzh();
                    return;
                }
                return;
            case 12:
                ((zzcin) this.target).b("surfaceCreated", new String[0]);
                return;
            case 13:
                com.google.android.gms.internal.ads.e_2.d((com.google.android.gms.internal.ads.e_2) this.target);
                return;
            case 14:
                zzcth session = (zzcth) this.target;
                // Kind 10 of CallbackRunnable calls a() on this session, so that call runs on
                // executor d and not on the current thread.
                session.d.execute(new CallbackRunnable(session));
                return;
            case 15:
                ((zzcxw) this.target).d = false;
                return;
            case 16:
                zzdlv controller = (zzdlv) this.target;
                // zzx on i runs before zzZ on h.
                controller.i.zzx();
                controller.h.zzZ();
                return;
            case 17:
                try {
                    ((zzdpw) this.target).zzc();
                    return;
                } catch (RemoteException e) {
                    zzcgs.zzl("#007 Could not call remote method.", e);
                    return;
                }
            case 18:
                ((zzdsx) this.target).a();
                return;
            case 19:
                ((zzdzr) this.target).zza();
                return;
            case 20:
                // Calls zzchh.zza with the value from e.zza() and the label "persistFlags".
                zzchh.zza(((zzebb) this.target).e.zza(), "persistFlags");
                return;
            case 21:
                ((zzdsj) this.target).zzb();
                return;
            case 22:
                zzejp requestManager = (zzejp) this.target;
                // The work is handed to executor c; CallbackRunnable kind 18 calls a() there.
                requestManager.c.execute(new CallbackRunnable(requestManager));
                return;
            case 23:
                ((zzeln) this.target).d.zze().zzbT(zzezr.zzd(6, null, null));
                return;
            case 24:
                ((zzetp) this.target).c.zzbT(zzezr.zzd(6, null, null));
                return;
            case 25:
                ((zzexi) this.target).zzbU();
                return;
            case 26:
                EventBuffer queue = (EventBuffer) this.target;
                // Hands every queued item to the sink until the queue is empty.
                while (!queue.pending.isEmpty()) {
                    // isEmpty is checked again before each removal, so items that the sink adds
                    // during zza are drained in the same run.
                    queue.sink.zza(queue.pending.remove());
                }
                return;
            case 27:
                // Passes the target's zza value to the static zzbjn.zza.
                zzbjn.zza(((zzfy) this.target).zza);
                return;
            default:
                zzim state = (zzim) this.target;
                // Copies h into zza; CallbackRunnable kind 26 sets h to null, so running that
                // first makes zza null here.
                state.zza = state.h;
                return;
        }
    }
}
