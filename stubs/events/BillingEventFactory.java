/*
 * Part of the billing stand-in (see billingclient.BillingClientImpl): the client's log events.
 */
package events;

import billingclient.BillingResult;

public final class BillingEventFactory {

    public static String newFailureEvent(int reason, int operation, BillingResult result) {
        return "billing failure: reason " + reason + ", operation " + operation + ", " + result;
    }
}
