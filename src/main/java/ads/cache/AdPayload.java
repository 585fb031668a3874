/*
 * Holds either an ad description or one of three sets of collaborators, and `kind` says which set
 * was stored. Kind 0 keeps strings and a list of impression trackers. Kind 1 keeps the application
 * context, an app id and an empty TreeMap. Kinds 2 and 3 keep objects that the callback methods
 * cast back and call. Each callback casts fields for one particular kind, so calling it on a
 * payload of another kind throws ClassCastException.
 */
package ads.cache;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.internal.zzf;
import com.google.android.gms.internal.ads.zzchj;
import com.google.android.gms.internal.ads.zzeiz;
import com.google.android.gms.internal.ads.zzeje;
import com.google.android.gms.internal.ads.zzeye;
import com.google.android.gms.internal.ads.zzeyq;
import com.google.android.gms.internal.firebase_auth_api.zzpy;
import com.google.android.gms.internal.firebase_auth_api.zztq;
import com.google.android.gms.internal.firebase_auth_api.zzvd;
import com.google.android.gms.internal.firebase_auth_api.zzve;
import com.google.android.gms.internal.firebase_auth_api.zzwm;
import com.google.android.gms.internal.firebase_auth_api.zzwo;
import com.google.android.gms.internal.firebase_auth_api.zzwv;
import com.google.android.gms.internal.firebase_auth_api.zzxl;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class AdPayload implements zzf, zzve{
    // Tells which constructor filled the fields; only kind 0 is an ad payload,
    // the other kinds reuse the same fields for their collaborators.
    public final int kind;

    // Ad
    public Object crtype;
    public Object cgn;
    public Object template;
    public Object imptrackers;
    public Object adId;

    /**
     * Kind 1 keeps the application context taken from the given context, not the context object
     * itself.
     */
    public AdPayload(Context context, String appId){
        this.kind = 1;
        this.template = context.getApplicationContext();
        this.crtype = appId;
        this.imptrackers = new TreeMap<>();
    }

    /**
     * An empty kind-0 payload, with "" and an empty list, so toString can read every field.
     */
    public AdPayload() {
        this.kind = 0;
        this.crtype = "";
        this.cgn = "";
        this.template = "";
        this.adId = "";
        this.imptrackers = new ArrayList<String>();
    }

    public AdPayload(String crtype, String adId, String cgn, String template, List<String> imptrackers) {
        this.kind = 0;
        this.crtype = crtype;
        this.cgn = cgn;
        this.template = template;
        this.imptrackers = imptrackers;
        this.adId = adId;
    }

    /**
     * Kind 2 wiring is used only by zza(View).
     */
    public AdPayload(zzeiz delegate, zzchj target, zzeyq registrationManager, zzeye session, zzeje registration) {
        this.kind = 2;
        this.imptrackers = delegate;
        this.crtype = target;
        this.adId = registrationManager;
        this.cgn = session;
        this.template = registration;
    }

    /**
     * Kind 3 wiring is used by zza(String) and zzb(Object), where crtype is the callback that
     * receives results and errors.
     */
    public AdPayload(zzpy delegate, zzvd callback, zztq target, zzwv session, zzxl registration) {
        this.kind = 3;
        this.imptrackers = delegate;
        this.crtype = callback;
        this.adId = target;
        this.cgn = session;
        this.template = registration;
    }

    @Override
    public void zzc() {

    }

    /**
     * Kind 2 only: the view and the three stored registration objects go to the delegate's
     * `d.zza`, and its result goes to the target's zzc.
     */
    @Override
    public void zza(View view) {
        ((zzchj)crtype).zzc(((zzeiz)imptrackers).d.zza((zzeyq) adId, (zzeye) cgn, view, (zzeje) template));
    }

    /**
     * Kind 3 only: the message is passed straight to the stored callback.
     */
    @Override
    public void zza(String errorMessage) {
        ((zzvd) crtype).zza(errorMessage);
    }

    @Override
    public void zzb() {

    }

    /**
     * Kind 3 only: only the first element of the list is used, and any further elements are
     * ignored.
     */
    @Override
    public void zzb(Object obj) {
        List<zzwo> targets = ((zzwm)obj).zzb();
        // A null or empty list skips the delegate and reports "No users" to the callback.
        if (targets != null && !targets.isEmpty()) {
                zzpy.d((zzpy)imptrackers, (zztq) adId, (zzwv) cgn, targets.get(0), (zzxl) template, (zzvd) crtype);
                return;
            }

            ((zzvd) crtype).zza("No users");


    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                // Trackers are printed as a count, not as their contents.
                return "crtype: " + (String) crtype + "\n" + "cgn: " + (String) cgn + "\n" + "template: " + (String) template + "\n" + "imptrackers: " + ((List) imptrackers).size() + "\n" + "adId: " + (String) adId;
            default:
                // Other kinds hold objects that are not strings, so they fall back to
                // Object.toString.
                return super.toString();
        }
    }
}
