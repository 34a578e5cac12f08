/*
 * Part of the billing stand-in (see BillingClientImpl): the buy screen asked for without extra
 * params, as the store's first buy call (API 3) did. The stand-in has no use for the last argument.
 */
package billingclient;

import android.os.Bundle;

public final class SubscriptionTask extends BuyIntentTask {

    public SubscriptionTask(BillingClientImpl client, String productId, String skuType, int unused) {
        super(client, 3, productId, skuType, null, new Bundle());
    }
}
