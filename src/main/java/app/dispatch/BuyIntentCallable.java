/*
 * Packages one remote call as a Callable: the constructor captures the client, API version, SKU
 * details, type and extras. call() forwards them in a single invocation on the client's f field
 * and returns whatever that invocation returns.
 */
package app.dispatch;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class BuyIntentCallable implements Callable {
    public final Bundle extras;
    public final com.android.billingclient.api.b_2 client;
    public final int apiVersion;
    public final SkuDetails skuDetails;
    public final String type;

    @Override
    public final Object call() throws RemoteException {
        // The package name comes from the client's e field and the fifth argument is always null.
        // A RemoteException from the remote call is not caught here; it reaches whoever runs this
        // Callable.
        return client.f.zzg(apiVersion, client.e.getPackageName(), skuDetails.a(), type, null, extras);
    }

    public BuyIntentCallable(com.android.billingclient.api.b_2 client, int apiVersion, SkuDetails skuDetails, String type, BillingCallback callback, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.skuDetails = skuDetails;
        this.type = type;
        this.extras = extras;
    }
}
