/*
 * Part of the billing stand-in (see BillingClientImpl): told of purchase results.
 */
package billingclient;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List list);
}
