/*
 * Part of the billing stand-in (see BillingClientImpl): holds the listener that purchase results
 * are delivered to.
 */
package billingclient;

public final class ConnectionState {
    public PurchasesUpdatedListener listener;

    public ConnectionState(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }
}
