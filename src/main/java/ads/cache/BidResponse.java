/*
 * Builds objects that play one of several unrelated roles, picked by the constructor and recorded
 * in kind, so each Object field holds a different type per role and every method casts it back.
 * Kind 0 holds bid data with defaults and prints it through toString; kind 1 is filled by chained
 * setters and turned into an AdComponent by zzf. Kind 3 keeps a map from zzadv entries to zzmv
 * snapshots, which updateSnapshots rebuilds from the current list and single entries. Kind 4
 * copies a response into an account object and passes it with a token to a callback. Static
 * helpers pick a matching zzadv entry and format an event script call.
 */
package ads.cache;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Base64Utils;
import com.google.android.gms.internal.ads.zzadv;
import com.google.android.gms.internal.ads.zzbex;
import com.google.android.gms.internal.ads.zzbjf;
import com.google.android.gms.internal.ads.zzbjn;
import com.google.android.gms.internal.ads.zzcgs;
import com.google.android.gms.internal.ads.zzcra;
import com.google.android.gms.internal.ads.zzcyn;
import com.google.android.gms.internal.ads.zzczx;
import com.google.android.gms.internal.ads.zzdal;
import com.google.android.gms.internal.ads.zzdap;
import com.google.android.gms.internal.ads.zzdgi;
import com.google.android.gms.internal.ads.zzdjs;
import com.google.android.gms.internal.ads.zzdjt;
import com.google.android.gms.internal.ads.zzdvh;
import com.google.android.gms.internal.ads.zzejb;
import com.google.android.gms.internal.ads.zzevd;
import com.google.android.gms.internal.ads.zzewb;
import com.google.android.gms.internal.ads.zzezu;
import com.google.android.gms.internal.ads.zzezy;
import com.google.android.gms.internal.ads.zzfka;
import com.google.android.gms.internal.ads.zzfml;
import com.google.android.gms.internal.ads.zzfmo;
import com.google.android.gms.internal.ads.zzfmp;
import com.google.android.gms.internal.ads.zzgjp;
import com.google.android.gms.internal.ads.zzig;
import com.google.android.gms.internal.ads.zzlu;
import com.google.android.gms.internal.ads.zzms;
import com.google.android.gms.internal.ads.zzmv;
import com.google.android.gms.internal.firebase_auth_api.zzpy;
import com.google.android.gms.internal.firebase_auth_api.zztq;
import com.google.android.gms.internal.firebase_auth_api.zzvd;
import com.google.android.gms.internal.firebase_auth_api.zzve;
import com.google.android.gms.internal.firebase_auth_api.zzwo;
import com.google.android.gms.internal.firebase_auth_api.zzwv;
import com.google.android.gms.internal.firebase_auth_api.zzxb;
import com.google.android.gms.internal.firebase_auth_api.zzxl;
import com.google.android.gms.internal.firebase_auth_api.zzxm;

import components.AdComponent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BidResponse implements zzdjs, zzve {

    // Tells which constructor built this instance; the Object fields below hold different values per kind
    public final int kind;

    /**
     * Kinds 0 and 2 keep a String id here, kind 1 the zzdgi from zzd, kind 3 the zzms holder and
     * kind 4 the zzxl request that zzb reads.
     */
    public Object id;

    /**
     * Kind 0 keeps a String, kind 1 the zzdap from zzc, kind 3 the zzfml entry list that
     * updateSnapshots walks, and kind 4 the zzwo account that zzb fills.
     */
    public Object noBidReason;

    /**
     * Kind 0 keeps a String, kind 1 the zzejb from zzb, kind 3 the zzfmp entry-to-snapshot map
     * that addSnapshot reads and updateSnapshots replaces, and kind 4 the zztq callback.
     */
    public Object currency;

    /**
     * Kind 0 keeps a String, kind 1 the zzewb from zzh, kind 3 a single zzadv entry and kind 4 the
     * zzwv token.
     */
    public Object bidId;

    /**
     * Kind 0 keeps the SeatBid list that toString prints, kind 1 the zzevd from zzg, kind 3 a
     * zzadv entry and kind 4 the zzvd that zza forwards to.
     */
    public Object seatBids;

    /**
     * Kind 0 keeps a list, kind 1 the zzcra passed to AdComponent, kind 3 a zzadv entry and kind 4
     * the zzpy client.
     */
    public Object position;

    /**
     * The list and map start as zzfml.zzi() and zzfmp.zza(), which updateSnapshots and addSnapshot
     * later cast back to those types.
     */
    public BidResponse(zzms holder) {
        this.kind = 3;
        this.id = holder;
        this.noBidReason = zzfml.zzi();
        this.currency = zzfmp.zza();
    }

    /**
     * Only the component is set; the other fields stay null until the chained setters fill them,
     * and zzf casts whatever they hold.
     */
    public BidResponse(zzcra component) {
        this.kind = 1;
        this.position = component;
    }

    public BidResponse(zzpy client, zzxl request, zzwo account, zztq callback, zzwv token, zzvd errorCallback) {
        this.kind = 4;
        this.position = client;
        this.id = request;
        this.noBidReason = account;
        this.currency = callback;
        this.bidId = token;
        this.seatBids = errorCallback;
    }

    public BidResponse(String id) {
        this.kind = 2;
        this.id = id;
    }

    /**
     * Each kind 1 setter stores one value and returns this so calls can be chained before zzf.
     */
    @Override
    public zzdjs zzd(zzdgi value) {
        this.id = value;
        return this;
    }

    /**
     * Defaults give toString non-null Strings and an empty list, so a fresh instance prints
     * without failing.
     */
    public BidResponse() {
        this.kind = 0;
        this.id = "";
        this.noBidReason = "";
        this.currency = "USD";
        this.bidId = "";
        this.seatBids = new ArrayList<>();
        this.position = new ArrayList<>();
    }

    /**
     * The lists are stored by reference, so later changes by the caller show up in toString.
     */
    public BidResponse(String id, String noBidReason, String currency, String bidId, ArrayList seatBids, ArrayList position) {
        this.kind = 0;
        this.id = id;
        this.noBidReason = noBidReason;
        this.currency = currency;
        this.bidId = bidId;
        this.seatBids = seatBids;
        this.position = position;
    }

    @Override
    public String toString() {
        // Only kind 0 is printed field by field; every other kind uses Object.toString because its
        // fields are not Strings.
        switch (this.kind) {
            case 0: {
                StringBuilder sb = new StringBuilder();
                sb.append("id: ");
                sb.append((String) this.id);
                sb.append("\n");
                sb.append("nbr: ");
                sb.append((String) this.noBidReason);
                sb.append("\n");
                sb.append("currency: ");
                sb.append((String) this.currency);
                sb.append("\n");
                sb.append("bidId: ");
                sb.append((String) this.bidId);
                sb.append("\n");
                sb.append("seatbid: ");
                int i = 0;
                String seatBidLines = "";
                // Numbering starts at zero, so two bids A and B give "Seatbid 0 : A\nSeatbid 1 :
                // B\n", followed by one more newline.
                for (Object seatBid : (ArrayList) this.seatBids) {
                    seatBidLines = seatBidLines + "Seatbid " + i + " : " + ((SeatBid) seatBid).toString() + "\n";
                    ++i;
                }
                sb.append(seatBidLines);
                sb.append("\n");
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Wraps the fields as JSON in a call to the string read from setting zzgx; if that string is
     * "f", the result is f("h5adsEvent",{...}); and putOpt leaves out any key whose value is null.
     */
    public static String toH5AdsEvent(BidResponse response) {
        zzbjf<String> setting = zzbjn.zzgx;
        String html = zzbex.zzc().zzb(setting);
        JSONObject jSONObject = new JSONObject();
        // A JSONException is only logged, and whatever keys were already added are still emitted.
        try {
            jSONObject.putOpt("objectId", (Long) response.bidId);
            jSONObject.put("eventCategory", (String) response.id);
            jSONObject.putOpt("event", (String) response.noBidReason);
            jSONObject.putOpt("errorCode", (Integer) response.seatBids);
            jSONObject.putOpt("rewardType", (String) response.currency);
            jSONObject.putOpt("rewardAmount", (Integer) response.position);
        } catch (JSONException unused) {
            zzcgs.zzi("Could not convert parameters to JSON.");
        }
        String valueOf = String.valueOf(jSONObject.toString());
        // The extra 16 characters of capacity are the 14 of ("h5adsEvent", plus the 2 of ");".
        return new StringBuilder(String.valueOf(html).length() + 16 + valueOf.length()).append(html).append("(\"h5adsEvent\",").append(valueOf).append(");").toString();
    }

    /**
     * Returns the first candidate that matches the key at the current snapshot index. The fallback
     * is tried only when the candidate list is empty, so a non-empty list with no match gives
     * null.
     */
    public static zzadv findMatchingEntry(zzlu source, zzfml<zzadv> candidates, zzadv fallback, zzms holder) {
        zzmv snapshot = source.zzC();
        int index = source.zzs();
        // When zzt() is true there is no key, and matching then needs an entry whose zza equals
        // null.
        Object key = snapshot.zzt() ? null : snapshot.zzi(index);
        // Stays -1 unless both flags are false; then only entries whose zze is also -1 can match
        // on that branch.
        int expected = -1;
        if (!source.zzy() && !snapshot.zzt()) {
            expected = snapshot.zzg(index, holder, false).zzf(zzig.zzb(source.zzv()));
        }
        for (int i = 0; i < candidates.size(); i++) {
            zzadv candidate = candidates.get(i);
            boolean flag = source.zzy();
            int adIndex = source.zzz();
            // the index within the ad group must match as well while an ad is playing
            int adIndexInGroup = source.zzA();
            // While flag is true, the candidate's zzc must also equal zzA(), on top of the zzb
            // check in matches.
            if (matches(candidate, key, flag, adIndex, expected) && (!flag || candidate.zzc == adIndexInGroup)) {
                return candidate;
            }
        }
        // When the list is empty and there is no fallback, the result is null.
        if (!candidates.isEmpty() || fallback == null) {
            return null;
        }
        boolean flag = source.zzy();
        int adIndex = source.zzz();
        int adIndexInGroup = source.zzA();
        if (!matches(fallback, key, flag, adIndex, expected) || (flag && fallback.zzc != adIndexInGroup)) {
            return null;
        }
        return fallback;
    }

    /**
     * zza must equal key. If flag is set, zzb must equal adIndex; otherwise zzb must be -1 and zze
     * must equal expected. For example, with flag false, zzb -1 and zze 3, expected 3 matches and
     * expected 2 does not.
     */
    public static boolean matches(zzadv entry, Object key, boolean flag, int adIndex, int expected) {
        if (!entry.zza.equals(key)) {
            return false;
        }
        if (flag) {
            if (entry.zzb != adIndex) {
                return false;
            }
            return true;
        } else if (entry.zzb == -1 && entry.zze == expected) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * With an empty list it adds seatBids, then position and bidId unless zzfka.zza pairs them
     * with an entry already added, so the same entry is not added twice. Otherwise it adds every
     * list entry, plus bidId if the list lacks it.
     */
    public void updateSnapshots(zzmv snapshot) {
        zzfmo<zzadv, zzmv> builder = new zzfmo<>();
        if (((zzfml) this.noBidReason).isEmpty()) {
            addSnapshot(builder, (zzadv) this.seatBids, snapshot);
            if (!zzfka.zza((zzadv) this.position, (zzadv) this.seatBids)) {
                addSnapshot(builder, (zzadv) this.position, snapshot);
            }
            if (!zzfka.zza((zzadv) this.bidId, (zzadv) this.seatBids) && !zzfka.zza((zzadv) this.bidId, (zzadv) this.position)) {
                addSnapshot(builder, (zzadv) this.bidId, snapshot);
            }
        } else {
            for (int i = 0; i < ((zzfml) this.noBidReason).size(); i++) {
                addSnapshot(builder, (zzadv) ((zzfml) this.noBidReason).get(i), snapshot);
            }
            if (!((zzfml) this.noBidReason).contains((zzadv) this.bidId)) {
                addSnapshot(builder, (zzadv) this.bidId, snapshot);
            }
        }
        // The map is replaced only after the builder is filled, so addSnapshot's lookups above
        // still see the previous snapshots.
        this.currency = builder.zzc();
    }

    /**
     * Null entries are skipped. An entry whose zza the new snapshot finds (zzh not -1) maps to
     * that snapshot; otherwise it keeps its earlier snapshot, and it is dropped if it had none.
     */
    public void addSnapshot(zzfmo<zzadv, zzmv> builder, zzadv entry, zzmv snapshot) {
        if (entry != null) {
            if (snapshot.zzh(entry.zza) != -1) {
                builder.zza(entry, snapshot);
                return;
            }
            zzmv stored = (zzmv) ((zzfmp) this.currency).get(entry);
            if (stored != null) {
                builder.zza(entry, stored);
            }
        }
    }

    /**
     * Forwards the message to the zzvd stored at construction.
     */
    @Override
    public void zza(String str) {
        ((zzvd) this.seatBids).zza(str);
    }

    /**
     * For each of EMAIL, DISPLAY_NAME and PHOTO_URL, a name reported by the request's zzb clears
     * that account value; otherwise a non-null request value is copied in. The account and token
     * then go to the callback.
     */
    @Override
    public void zzb(Object obj) {
        zzxm response = (zzxm) obj;
        if (((zzxl) this.id).zzb("EMAIL")) {
            ((zzwo) this.noBidReason).zzj(null);
        } else if (((zzxl) this.id).zzc() != null) {
            ((zzwo) this.noBidReason).zzj(((zzxl) this.id).zzc());
        }
        if (((zzxl) this.id).zzb("DISPLAY_NAME")) {
            ((zzwo) this.noBidReason).zzk(null);
        } else if (((zzxl) this.id).zze() != null) {
            ((zzwo) this.noBidReason).zzk(((zzxl) this.id).zze());
        }
        if (((zzxl) this.id).zzb("PHOTO_URL")) {
            ((zzwo) this.noBidReason).zzl(null);
        } else if (((zzxl) this.id).zzf() != null) {
            ((zzwo) this.noBidReason).zzl(((zzxl) this.id).zzf());
        }
        if (!TextUtils.isEmpty(((zzxl) this.id).zzd())) {
            ((zzwo) this.noBidReason).zzm(Base64Utils.encode("redacted".getBytes()));
        }
        List<zzxb> entries = response.zzf();
        // A null list becomes empty, so zzn always receives a list.
        if (entries == null) {
            entries = new ArrayList<>();
        }
        ((zzwo) this.noBidReason).zzn(entries);
        zztq callback = (zztq) this.currency;
        zzwv token = (zzwv) this.bidId;
        Preconditions.checkNotNull(token);
        Preconditions.checkNotNull(response);
        String firstValue = response.zzb();
        String secondValue = response.zzc();
        // A new token is built only when both strings are non-empty, with zzc's value first, zzb's
        // second, zzd() boxed as a Long and the old token's zzg() kept; otherwise the stored token
        // is passed on unchanged.
        if (!TextUtils.isEmpty(firstValue) && !TextUtils.isEmpty(secondValue)) {
            token = new zzwv(secondValue, firstValue, Long.valueOf(response.zzd()), token.zzg());
        }
        callback.zzb(token, (zzwo) this.noBidReason);
    }

    @Override
    public zzdal zzg(zzevd value) {
        this.seatBids = value;
        return this;
    }

    /**
     * Passes the three values set by zzd, zzc and zzb to zzgjp.zzc with their classes, then builds
     * the component from every stored field plus freshly made helpers.
     */
    @Override
    public zzdjt zzf() {
        zzgjp.zzc((zzdgi) this.id, zzdgi.class);
        zzgjp.zzc((zzdap) this.noBidReason, zzdap.class);
        zzgjp.zzc((zzejb) this.currency, zzejb.class);
        return new AdComponent((zzcra) this.position, new zzcyn(), new zzezu(), new zzczx(), new zzdvh(), (zzdgi) this.id, (zzdap) this.noBidReason, new zzezy(), (zzejb) this.currency, null, (zzewb) this.bidId, (zzevd) this.seatBids);
    }

    @Override
    public zzdal zzh(zzewb value) {
        this.bidId = value;
        return this;
    }

    @Override
    public zzdjs zzc(zzdap value) {
        this.noBidReason = value;
        return this;
    }

    @Override
    public zzdjs zzb(zzejb value) {
        this.currency = value;
        return this;
    }
}
