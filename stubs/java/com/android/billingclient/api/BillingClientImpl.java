// Stand-in for Play Billing's BillingClientImpl, under the member names this code uses. No Play
// service is reached: the connection always succeeds, every product asked for is listed with a
// price, nothing is owned unless a test calls markOwnedForTest, and every purchase flow ends with
// the user cancelling. Work submitted with f runs on the given handler; answers reach their
// listeners on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import dispatch.ClientResponse;
import dispatch.ConnectionStateListener;
import dispatch.PurchasesUpdatedListener;
import dispatch.ResponseCode;
import dispatch.ServiceConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class BillingClientImpl extends b_2 implements BillingClient {
  private static final Handler mainHandler = new Handler(Looper.getMainLooper());

  // Products a test has marked owned. Their purchases carry no signature, so no purchase check
  // passes them.
  public static final List<String> ownedForTest = new ArrayList<>();

  public static void markOwnedForTest(String sku) {
    ownedForTest.add(sku);
  }

  // a: connection state (0 disconnected, 1 connecting, 2 connected, 3 closed); d: the purchases
  // broadcast manager; g: the service connection; k: acknowledge supported; q: the executor of
  // the real client (none here). From b_2: e, the context, and f, the billing service (never
  // bound here).
  public int a = 0;
  public BroadcastManager d = new BroadcastManager();
  public ServiceConnection g = null;
  public boolean k = true;
  public ExecutorService q = null;
  private final PurchasesUpdatedListener purchasesUpdatedListener;

  public BillingClientImpl(String version, boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
    e = context;
    purchasesUpdatedListener = listener;
  }

  // startConnection: the setup succeeds on the main looper and its answer goes to the connection's
  // listener (the latest one given while connecting), unless the connection was ended before.
  @Override
  public void a(ConnectionStateListener listener) {
    if (b()) {
      listener.onSetupFinished(ResponseCode.OK);
      return;
    }
    if (a == 1) {
      synchronized (g.lock) {
        g.stateListener = listener;
      }
      return;
    }
    a = 1;
    final ServiceConnection connection = new ServiceConnection(listener);
    g = connection;
    mainHandler.post(() -> {
      ConnectionStateListener stateListener;
      synchronized (connection.lock) {
        stateListener = connection.disconnected ? null : connection.stateListener;
      }
      if (stateListener != null) {
        a = 2;
        stateListener.onSetupFinished(ResponseCode.OK);
      }
    });
  }

  // isReady
  public boolean b() {
    return a == 2;
  }

  // The handler answers are posted to.
  public Handler c() {
    return mainHandler;
  }

  // The answer when work cannot be submitted.
  public ClientResponse e() {
    return (a == 0 || a == 3) ? ResponseCode.NOT_READY : ResponseCode.ERROR;
  }

  // Runs task on handler; if it has not run after 95% of timeoutMs it is cancelled and onTimeout
  // runs instead.
  public Future<?> f(Callable<?> task, long timeoutMs, Runnable onTimeout, Handler handler) {
    final FutureTask<?> future = new FutureTask<>(task);
    handler.post(future);
    handler.postDelayed(() -> {
      if (!future.isDone()) {
        future.cancel(true);
        if (onTimeout != null) onTimeout.run();
      }
    }, (long) (timeoutMs * 0.95));
    return future;
  }

  // The purchase sheet opens and the user leaves it without paying.
  @Override
  public ClientResponse launchBillingFlow(Activity activity, BillingFlowParams params) {
    if (!b()) return ResponseCode.NOT_READY;
    if (params.skuDetails == null) return ResponseCode.INVALID_ARGUMENT;
    mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(ResponseCode.USER_CANCELED, null));
    return ResponseCode.OK;
  }

  // The JSON of a test-owned product's purchase (already acknowledged).
  public String ownedPurchaseJson(String sku) {
    try {
      return new JSONObject()
          .put("orderId", "GPA.stand-in." + sku)
          .put("packageName", e.getPackageName())
          .put("productId", sku)
          .put("productIds", new JSONArray().put(sku))
          .put("purchaseTime", System.currentTimeMillis())
          .put("purchaseState", 0)
          .put("purchaseToken", "stand-in-token." + sku)
          .put("acknowledged", true)
          .toString();
    } catch (JSONException ex) {
      throw new IllegalStateException(ex);
    }
  }

  // Stand-in for the manager of the purchases-updated broadcast receiver: e() unregisters it
  // (nothing is registered here).
  public static class BroadcastManager {
    public void e() {
    }
  }
}
