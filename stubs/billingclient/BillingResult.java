/*
 * Part of the billing stand-in (see BillingClientImpl): a store answer, 0 for OK.
 */
package billingclient;

public final class BillingResult {
    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return "BillingResult " + responseCode + ": " + debugMessage;
    }
}
