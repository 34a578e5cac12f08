/*
 * Part of the billing stand-in (see BillingClientImpl): asks the store for the buy screen of an
 * item. The answer is OK with a buy intent that names the item; no screen stands behind it.
 */
package billingclient;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import java.util.concurrent.Callable;

public class BuyIntentTask implements Callable<Bundle> {
    public final BillingClientImpl client;
    public final int apiVersion;
    public final String productId;
    public final String skuType;
    public final Bundle extras;

    public BuyIntentTask(BillingClientImpl client, int apiVersion, String productId, String skuType, BillingFlowParams params, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.skuType = skuType;
        this.extras = extras;
    }

    @Override
    public Bundle call() {
        Intent buy = new Intent("billingclient.BUY")
                .setPackage(client.context.getPackageName())
                .putExtras(extras)
                .putExtra("apiVersion", apiVersion)
                .putExtra("productId", productId)
                .putExtra("skuType", skuType);
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 0);
        answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(client.context, 0, buy, PendingIntent.FLAG_IMMUTABLE));
        return answer;
    }
}
