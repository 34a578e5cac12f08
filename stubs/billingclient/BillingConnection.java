/*
 * Part of the billing stand-in (see BillingClientImpl): the client's link to the store, whose
 * state holds the purchases listener.
 */
package billingclient;

public final class BillingConnection {
    public final ConnectionState state;

    public BillingConnection(ConnectionState state) {
        this.state = state;
    }
}
