// Stand-in for a Play Billing internal parameter type of the buy-intent call (app.dispatch.BillingCallback): no members are used.
package app.dispatch;

public interface BillingCallback {
}
