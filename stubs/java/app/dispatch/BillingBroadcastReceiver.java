// Stand-in for Play Billing's internal broadcast receiver (app.dispatch.BillingBroadcastReceiver): only what app.dispatch uses.
package app.dispatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import dispatch.PurchasesUpdatedListener;

public class BillingBroadcastReceiver extends BroadcastReceiver {
  public final DateUtil owner;
  public boolean registered;

  public BillingBroadcastReceiver(DateUtil owner, PurchasesUpdatedListener listener) {
    this.owner = owner;
  }

  @Override
  public void onReceive(Context context, Intent intent) {}
}
