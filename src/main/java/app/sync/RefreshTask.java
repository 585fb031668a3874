/*
 * Runnable that, each time it runs, calls a on the owner's billingClient with the owner's
 * connectionListener; it holds no state of its own.
 */
package app.sync;

import com.miravex.sat28tech.footballalmanac.BillingManager;

public class RefreshTask implements Runnable {

    public final BillingManager owner;

    public RefreshTask(BillingManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        BillingManager manager = owner;
        manager.billingClient.a(manager.connectionListener);
    }
}
