/*
 * Wraps a Play Billing client for one-time ("inapp") products and drives a chain of callbacks.
 * connect() starts setup, and a successful setup requests SKU details. The details response fills
 * skuItems and then queries current purchases through QueryPurchasesListener, which in turn
 * queries purchase history. A user purchase goes through checkPurchase, onPurchasesUpdated,
 * verifyPurchase and consumeOrAcknowledge, and the resulting ConsumeListener or
 * AcknowledgeListener grants the products. State shared with those listeners lives in public
 * fields. A failed setup retries on the main thread with a growing delay, while a failed details
 * or purchases query disconnects instead.
 */
package com.miravex.sat28tech.footballalmanac;

import dispatch.AcknowledgeFallback;
import dispatch.AcknowledgeParams;
import dispatch.AcknowledgeTask;
import app.dispatch.CallbackRunnable;
import dispatch.ClientResponse;
import dispatch.ConnectionStateListener;
import dispatch.ConsumeParams;
import app.dispatch.DispatchRunnable;
import dispatch.PurchasesUpdatedListener;
import dispatch.ResponseCode;
import dispatch.ServiceCallTask;
import dispatch.ServiceConnection;
import dispatch.SkuDetailsResponseListener;
import dispatch.SkuDetailsTask;
import dispatch.SkuIdentifier;
import app.dispatch.TaskRunnable;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zza;
import com.google.android.gms.internal.play_billing.zzp;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class BillingManager implements PurchasesUpdatedListener, SkuDetailsResponseListener {

  public final BillingClient billingClient;
  public final Activity activity;
  public final HashMap<String, Boolean> skuConsumable;

  public ConnectionStateListener connectionListener;
  /**
   * Set true only by a setup result of 0, and cleared by disconnect() and by a failed setup.
   * connect() and consumeOrAcknowledge both read it.
   */
  public boolean connected;
  /**
   * Delay before the next reconnect attempt. It starts at 1000 ms, scheduleReconnect doubles it,
   * and a successful setup resets it to 1000.
   */
  public long retryDelayMs = 1000;

  /**
   * Static and bound to the main looper, so reconnect attempts from every instance run on the UI
   * thread.
   */
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Upper bound for the backoff: 15 * 60 * 1000 = 900,000 ms, or 15 minutes.
   */
  private static final long MAX_RETRY_DELAY_MS = 15 * 60 * 1000;

  /**
   * Posts connect() after the current delay, then doubles the delay for the next failure.
   * Successive failures wait 1 s, 2 s, 4 s and so on up to 512 s. The next doubling would give
   * 1,024,000 ms, so it is clamped to 900,000 ms and stays there until a setup succeeds.
   */
  public static void scheduleReconnect(BillingManager instance) {
    mainHandler.postDelayed(() -> {
      instance.connect();
    }, instance.retryDelayMs);
    instance.retryDelayMs = Math.min(instance.retryDelayMs * 2, MAX_RETRY_DELAY_MS);
  }

  public final BillingListener listener;

  /**
   * One configured product. details and price stay null and empty until onSkuDetailsResponse
   * matches the product id. consumable decides whether consumeOrAcknowledge consumes or
   * acknowledges the product.
   */
  public static class SkuItem {
    public String sku;
    public boolean purchased;
    public SkuDetails details;
    public boolean consumable;
    public String price;

    public SkuItem(String xSku, boolean xConsume) {
      sku = xSku;
      purchased = false;
      details = null;
      consumable = xConsume;
      price = "";
    }
    
  }

  /**
   * Filled in onSetupFinished from skuConsumable. Purchase, details, consume and history handling
   * all read it to map product ids to items.
   */
  public final List<SkuItem> skuItems = new ArrayList<>();
  /**
   * Product ids of purchases that were already acknowledged. QueryPurchasesListener adds them, and
   * PurchaseHistoryListener reads them to set its owned flag.
   */
  public final List<String> ownedSkus = new ArrayList<>();
  public final String publicKey;
  public final String logTag;

  /**
   * Callbacks into the app. granted fires once per product after a successful consume or
   * acknowledge, and priced fires once per product found in verified purchase history.
   */
  public interface BillingListener {
    void evaluatePurchase(SkuItem item);

    void granted(String sku);

    void priced(SkuDetails details, boolean owned);
  }

  /**
   * The Context check runs after the other fields are set but before the billing client is built.
   * The manager registers itself as the client's purchases-updated listener, so results of
   * checkPurchase arrive in onPurchasesUpdated.
   */
  public BillingManager(Context xcontext, Activity xact,HashMap<String, Boolean> xSkuConsumable, String xpublicKey, String xlogTag, BillingListener xlistener) {
    activity = xact;
    skuConsumable = xSkuConsumable;
    listener = xlistener;
    
    logTag = xlogTag;
    publicKey = xpublicKey;
    connected = false;
    if (xcontext == null) {
      throw new java.lang.IllegalArgumentException("Please provide a valid Context.");
    }

    billingClient = new BillingClientImpl(null, true, xcontext, this);
  }

  /**
   * Takes the details of the first item whose id equals sku. When details are found, it only
   * requires the application object to be non-null and throws NullPointerException otherwise.
   */
  public static void grantSku(BillingManager manager, String sku) {
    MyApplication appCtx = (MyApplication) manager.activity.getApplication();
    SkuDetails details = null;
    for (SkuItem item : manager.skuItems) {
      if (item.sku.equals(sku)) {
        details = item.details;
        break;
      }
    }
    if (details != null) {
      Objects.requireNonNull(appCtx);
    }
  }

  /**
   * Does nothing when already connected. Otherwise it starts setup with a new listener whose
   * onSetupFinished either starts the SKU details request or schedules a retry.
   */
  public void connect() {
    if (connected) return;        
    
    connectionListener = new ConnectionStateListener() { 
      
      @Override
      public void onSetupFinished(ClientResponse billingResult) {
        if (billingResult.responseCode == 0) {
          retryDelayMs = 1000;
          connected = true;
          
          List<String> skuList = new ArrayList<String>();

          // Every key is requested, but a key whose value is null gets no SkuItem, so details
          // returned for it are never stored.
          for (String item : skuConsumable.keySet()) {
            if (skuConsumable.get(item) != null) {
              skuItems.add(new SkuItem(item, skuConsumable.get(item)));
            }
            skuList.add(item);
          }
          final BillingClient client = billingClient;
          List<String> skuList2 = new ArrayList<>(skuList);
          BillingClientImpl clientClassSpecific = (BillingClientImpl) client;
          // If b() is false, the details callback gets NOT_READY directly, and
          // onSkuDetailsResponse then logs it and disconnects.
          if (!clientClassSpecific.b()) {
            onSkuDetailsResponse(ResponseCode.NOT_READY, null);
          } else if (TextUtils.isEmpty("inapp")) {
            zza.zzk("BillingClient", "Please fix the input params. SKU type can't be empty.");
            onSkuDetailsResponse(ResponseCode.INVALID_ARGUMENT, null);
          } else {
              ArrayList<SkuIdentifier> skuIdentifiers = new ArrayList<>();
              // An empty product id throws IllegalArgumentException out of the setup callback
              // before any request is sent.
              for (String str : (ArrayList<String>) skuList2) {
                if (TextUtils.isEmpty(str)) {
                  throw new java.lang.IllegalArgumentException("SKU must be set.");
                }
                skuIdentifiers.add(new SkuIdentifier(str));
              }

              SkuDetailsTask skuDetailsTask = new SkuDetailsTask(clientClassSpecific, "inapp", skuIdentifiers, BillingManager.this); 
              // Details come back through onSkuDetailsResponse. When f returns null, the code from
              // e() is passed to that same callback so the chain still receives a result.
              Future<?> jobResult = clientClassSpecific.f(skuDetailsTask, 30000L, new CallbackRunnable(BillingManager.this), clientClassSpecific.c());
              if (jobResult == null) {
                onSkuDetailsResponse(clientClassSpecific.e(), null);
              }
          }
        } else {
          // Failed setup: mark the manager disconnected and retry later with backoff.
          connected = false;
          scheduleReconnect(BillingManager.this);
        Log.e(logTag, "GPBL (startConnection): tentativo di connessione fallito con codice " + billingResult.responseCode + " messaggio dbg: " + billingResult.debugMessage);
        }
      }
    };

    billingClient.a(connectionListener);
  }

  /**
   * Acts only when connected. It tears the client down in order: call d.e(), detach the service
   * connection's state listener, unbind when both g and f are set, clear f, then stop the
   * executor. Any exception is logged rather than thrown.
   */
  public void disconnect() {
    if (connected) {
      BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
      try {
        billingClientImpl.d.e();
        if (billingClientImpl.g != null) {
          ServiceConnection serviceConnection = billingClientImpl.g;
          // The listener and the disconnected flag change together under the connection's lock, so
          // code synchronizing on it sees both changes or neither.
          synchronized (serviceConnection.lock) {
            serviceConnection.stateListener = null;
            serviceConnection.disconnected = true;
          }
        }
        if (billingClientImpl.g != null && billingClientImpl.f != null) {
          zza.zzj("BillingClient", "Unbinding from service.");
          billingClientImpl.e.unbindService(billingClientImpl.g);
          billingClientImpl.g = null;
        }
        billingClientImpl.f = null;
        ExecutorService executorService = billingClientImpl.q;
        if (executorService != null) {
          executorService.shutdownNow();
          billingClientImpl.q = null;
        }
      } catch (Exception e) {
        String valueOf = String.valueOf(e);
        zza.zzk("BillingClient", new StringBuilder(valueOf.length() + 48).append("There was an exception while ending connection: ").append(valueOf).toString());
      } finally {
        // Sits in finally, so the client's field a is set to 3 even when teardown throws.
        billingClientImpl.a = 3;
      }
      
      // Cleared after teardown whether or not it threw, so the next connect() starts a fresh
      // setup.
      connected = false;
    }
  }
  
  /**
   * Opens the purchase sheet for the item and returns the billing response code, 0 when it opened.
   * The outcome arrives later in onPurchasesUpdated.
   */
  public int checkPurchase(SkuItem item) {
    // item.details is filled only by onSkuDetailsResponse, so the item must have been matched
    // there first.
    BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(item.details).build();
    return billingClient.launchBillingFlow(activity, params).responseCode;
  }

  // Gestione callback purchases post flow

  @Override
  public void onPurchasesUpdated(ClientResponse result, final List<Purchase> purchases) {

    // Only code 0 with a non-null list is processed. Code 0 with a null list falls through to the
    // error log, code 1 is dropped without a log, and code 7 logs that the item is already owned.
    int responseCode = result.responseCode;
    boolean elementoDaProcessare = false;

    if (responseCode == 0 && purchases != null) {
      elementoDaProcessare = true;
    } else if (responseCode == 1) {

    } else if (responseCode == 7) {
      Log.e(logTag,"GPBL: item già posseduto");
    } else {
      String errStr = "GPBL (onPurchasesUpdated): errore con codice "+ result.responseCode + " messaggio dbg: " + result.debugMessage;
      Log.e(logTag,errStr);
    }

    if (elementoDaProcessare) {
      for (Purchase purchase : purchases) {
        // A missing purchaseState reads as 1. A raw 4 maps to 2 and stops processing. Any other
        // raw value, such as 0 or the default 1, maps to 1 and is handled.
        int skuStateInt = purchase.c.optInt("purchaseState", 1);
        int skuState = (skuStateInt == 4 ? 2 : 1);
        if (skuState == 1) {
          if (verifyPurchase(purchase)) {
            // A missing acknowledged field counts as true, so only purchases explicitly marked
            // unacknowledged go on; the rest just log a warning.
            if (!purchase.c.optBoolean("acknowledged", true)) {
              MyApplication appCtx = (MyApplication) activity.getApplication();
              ArrayList<SkuDetails> skuDetailsList = new ArrayList<SkuDetails>();
              // Collects the details of every item that matches any of the purchase's products. An
              // entry is null when that item never received details.
              for (SkuItem item : skuItems) {
                for (String sku : purchase.b()) {
                  if (item.sku.equals(sku)) {
                    skuDetailsList.add(item.details);
                  }
                }
              }
              appCtx.checkIsMissingPurchase(skuDetailsList);
              // b() supplies the product list and a() supplies the token passed to
              // consumeOrAcknowledge.
              consumeOrAcknowledge(purchase.b(), purchase.a());
            } else {
              Log.w(logTag,"GPBL: ritornata una purchase in stato già di aknowledge");
            }
          } else {
            Log.e(logTag, "GPBL: ritornata DA FLOW una purchase non verificabile");
          }
        } else {
          Log.e(logTag, "GPBL: ritornata una purchase in stato non gestito");
          // This return leaves the whole method, so any purchases after this one in the same list
          // are not processed.
          return;
        }
      }
    }
  }

  // Seguito dopo ricezione dettagli

  @Override
  public void onSkuDetailsResponse(ClientResponse billingResult, List<SkuDetails> skuDetailsList) {
    // On code 0, item details are filled and current purchases are queried. Any other code logs
    // and disconnects without scheduling a reconnect.
    if (billingResult.responseCode == 0) {
      if (skuDetailsList != null) {
        if (!skuDetailsList.isEmpty()) {
          for (SkuDetails skuDetails : skuDetailsList) {
            for (SkuItem item : skuItems) {
              // Each returned detail is compared with every item. A match stores both the price
              // string and the SkuDetails that checkPurchase needs later.
              if (item.sku.equals(skuDetails.a())) {
                String x = skuDetails.b.optString("price");
                item.price = skuDetails.b.optString("price");
                long priceAmountMicros = skuDetails.b.optLong("price_amount_micros");
                float priceAmount = Float.parseFloat(String.valueOf(priceAmountMicros / 1_000_000f));
                item.details = skuDetails;
              }
            }
          }
        } else {
          Log.e(logTag,"GPBL: ritornata una lista item one-time vuota da Google");
        }
      } else {
        Log.e(logTag,"GPBL: ritornata una lista item one-time NULL da Google");
      }

      // The purchases query runs even when the details list was empty or null, so owned and
      // pending purchases are still handled.
      final BillingClient client = billingClient; 
      QueryPurchasesListener queryListener = new QueryPurchasesListener(BillingManager.this);
      BillingClientImpl clientClassSpecific = (BillingClientImpl) client;           
      if (!clientClassSpecific.b()) {
        queryListener.onQueryPurchasesResponse(ResponseCode.NOT_READY, zzp.zzg());
      } else if (TextUtils.isEmpty("inapp")) {
            zza.zzk("BillingClient", "Please provide a valid SKU type.");
        queryListener.onQueryPurchasesResponse(ResponseCode.INVALID_ARGUMENT, zzp.zzg());
      } else {
        com.android.billingclient.api.c_2 queryPurchasesTask = new com.android.billingclient.api.c_2(clientClassSpecific, "inapp", queryListener);
        Future<?> jobResult = clientClassSpecific.f(queryPurchasesTask, 30000L, new TaskRunnable(queryListener), clientClassSpecific.c());
        // As in connect(), a null Future hands e() to the listener so the chain continues.
        if (jobResult == null) {
          queryListener.onQueryPurchasesResponse(clientClassSpecific.e(), zzp.zzg());
        }
      }
    } else {
      String errStr = "GPBL (onSkuDetailsResponse): richiesta dettagli item non andata a buon fine con codice "+ billingResult.responseCode + " messaggio dbg: " + billingResult.debugMessage;
      Log.e(logTag,errStr);
      disconnect();
    }
  }

  // Gestione storni o convalida post purchase update e post query
  
  public String lastToken = "";

  /**
   * Looks up the item for the first product to choose consume (consumable) or acknowledge (not
   * consumable), and records the token in lastToken. It then starts the matching request, whose
   * listener grants the products and clears lastToken.
   */
  public void consumeOrAcknowledge(List<String> purchaseProducs, final String purchaseToken) {

    boolean needConsume = false;
    boolean needAcknowledge = false;
    boolean found = false;

    for (SkuItem item : skuItems) {
      // Only element 0 decides. An empty list throws IndexOutOfBoundsException, and in a
      // multi-product purchase the other products follow the first product's type.
      if (item.sku.equals(purchaseProducs.get(0))) {
        needConsume = item.consumable;
        needAcknowledge = !item.consumable;
        found = true;
        break;
      }
    }

    // An unknown product is logged and ignored, and lastToken is left unchanged.
    if (!found) {
      Log.e(logTag, "GPBL: richiesta di consumo/aknowledge non valida per " + purchaseProducs);
      return;
    }

    // Set before the connection check, so when disconnected the token stays recorded until a
    // listener clears it.
    lastToken = purchaseToken;
    
    if (connected) {
      if (needConsume) {
        // A null token throws IllegalArgumentException. Unlike the acknowledge path, this path
        // does not reject an empty token.
        if (purchaseToken == null) {
          throw new java.lang.IllegalArgumentException("Purchase token must be set");
        }      
        ConsumeParams consumeParams = new ConsumeParams();
        consumeParams.purchaseToken = purchaseToken;
        BillingClient client  = billingClient ;
        ConsumeListener listener = new ConsumeListener(BillingManager.this,purchaseProducs);
        BillingClientImpl clientClassSpecific = (BillingClientImpl) client;
        if (!clientClassSpecific.b()) {
            listener.onConsumeResponse(ResponseCode.NOT_READY, consumeParams.purchaseToken);
        } else {
          ServiceCallTask consumeTask = new ServiceCallTask(clientClassSpecific, consumeParams, listener);
          Future<?> jobResult = clientClassSpecific.f(consumeTask, 30000L, new DispatchRunnable(listener, consumeParams), clientClassSpecific.c());
          if (jobResult == null) {
            listener.onConsumeResponse(clientClassSpecific.e(), consumeParams.purchaseToken);
          }
        }
      } else if (needAcknowledge) {
        if (purchaseToken == null) {
          throw new java.lang.IllegalArgumentException("Purchase token must be set");
        }
        AcknowledgeParams acknowledgeParams = new AcknowledgeParams();
        acknowledgeParams.purchaseToken = purchaseToken;
        BillingClient client = billingClient ;
        AcknowledgeListener listener = new AcknowledgeListener(BillingManager.this,purchaseProducs);
        BillingClientImpl clientClassSpecific = (BillingClientImpl) client;         
        if (!clientClassSpecific.b()) {
          listener.onAcknowledgePurchaseResponse(ResponseCode.NOT_READY);
        } else if (TextUtils.isEmpty(acknowledgeParams.purchaseToken)) {
          zza.zzk("BillingClient", "Please provide a valid purchase token.");
          listener.onAcknowledgePurchaseResponse(ResponseCode.INVALID_TOKEN);
        } else if (!clientClassSpecific.k) {
          listener.onAcknowledgePurchaseResponse(ResponseCode.NOT_SUPPORTED);
        } else {
          AcknowledgeTask acknowledgeTask = new AcknowledgeTask(clientClassSpecific, acknowledgeParams, listener);
          Future<?> jobResult = clientClassSpecific.f(acknowledgeTask, 30000L, new AcknowledgeFallback(listener), clientClassSpecific.c());
          if (jobResult == null) {
            listener.onAcknowledgePurchaseResponse(clientClassSpecific.e());
          }
        }
      } 

    } else {
      // No request is queued here. connect() starts a new setup, and if it succeeds, the chain's
      // purchases query sends still-unacknowledged purchases back to this method.
      connect();
      Log.e(logTag,"GPBL: nessuna connessione disponibile per processare la richiesta di aknowledge");
    }
  }

  // Check di congruità pagamento
  
  public boolean verifyPurchase(Purchase purchase) {

    // Every check runs, and any failure makes the result false. The signature is checked only when
    // all field checks pass.
    boolean good = true;

    // The purchase's packageName must exactly equal this app's package.
    if (!"com.miravex.sat28tech.footballalmanac".equals(purchase.c.optString("packageName"))) {
      good = false;
    }
    if (purchase.c.optLong("purchaseTime") <= 0) {
      good = false;
    }
    if (purchase.c.optString("orderId").isEmpty()) {
      good = false;
    }
    if (purchase.a().isEmpty()) {
      good = false;
    }
    if (purchase.a.isEmpty()) {
      good = false;
    }
    if (purchase.b.isEmpty()) {
      good = false;
    }

    if (good) {
      // Field a is verified as the signed data and field b as its signature.
      good = verifySignature(publicKey, purchase.a, purchase.b);
    }

    return good;
  }

  /**
   * Returns true only when the key parses as an X.509 RSA public key and the SHA1withRSA signature
   * verifies over the data. Key and signature errors are logged and give false.
   */
  public boolean verifySignature(String publicKey, String signedData, String signature) {
    
    boolean isValid = false;
    PublicKey key = null;
    
    try {
      // android.util.Base64 reports malformed input with IllegalArgumentException, and none of the
      // catches here handles it.
      byte[] decodedKey = Base64.decode(publicKey, Base64.DEFAULT);
      KeyFactory keyFactory = KeyFactory.getInstance("RSA");
      X509EncodedKeySpec keySpec = new X509EncodedKeySpec(decodedKey);
      try {
        key = keyFactory.generatePublic(keySpec);
      } catch (InvalidKeySpecException e) {
        Log.e(logTag, "GPBL: errore di key");
      }
    } catch (NoSuchAlgorithmException e) {
      Log.e(logTag, "GPBL: algoritmo key non disponibile");
    }

    if (key != null) {
      try {
        byte[] decodedSignature = Base64.decode(signature, Base64.DEFAULT);
        Signature sig = Signature.getInstance("SHA1withRSA");
        try {
          sig.initVerify(key);
      
          try {
            // getBytes() uses the platform default charset, which on Android is UTF-8.
            sig.update(signedData.getBytes());
            isValid =  sig.verify(decodedSignature);
          } catch (SignatureException e) {
            Log.e(logTag, "GPBL: nessuna updatesignature");
          }
        } catch (InvalidKeyException e) {
          Log.e(logTag, "GPBL: errore initverify");
        }
      } catch (NoSuchAlgorithmException e) {
        Log.e(logTag, "GPBL: algoritmo key non disponibile");
      }
    }

    return isValid;
  }

}
