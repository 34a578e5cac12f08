/*
 * Runs the premium purchase over the billing client, with PurchaseListener receiving the answers.
 * startPurchase connects, then both checks owned purchases and fetches the item's details.
 * handlePurchases acts on each purchase for skuId. The premium flag is stored in the "billing"
 * preferences file.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.Purchase;

import java.util.List;

import billingclient.BillingClientImpl;

/**
 * Buys the one-time premium upgrade and keeps whether the user has it.
 */
public final class BillingManager {
    public static String skuId = "premium";
    public final Context context;
    public final Activity activity;
    public BillingClientImpl billingClient;

    public BillingManager(Activity activity) {
        this.activity = activity;
        this.context = activity;
        // The listener passed here receives purchase updates from the client.
        this.billingClient = new BillingClientImpl(activity, new PurchaseListener(this, 1));
    }

    /**
     * Connects, checks what the user owns, then asks for the item's details to buy it.
     */
    public void startPurchase() {
        billingClient.startConnection(() -> {
            billingClient.queryPurchases(new PurchaseListener(this, 0));
            // Both queries run only once the connection callback fires; the querySkuDetails answer
            // goes to launchBillingFlow.
            billingClient.querySkuDetails(skuId, new PurchaseListener(this, 1)::launchBillingFlow);
        });
    }

    /**
     * purchases must not be null, since the for-each loop throws on a null list.
     */
    public void handlePurchases(List purchases) {
        for (Object item : purchases) {
            Purchase purchase = (Purchase) item;
            // Purchases whose b() does not contain skuId are skipped, so in this loop other items
            // never touch the premium state.
            if (!purchase.b().contains(skuId)) {
                continue;
            }
            if (purchase.a() == 1) {
                billingClient.acknowledgePurchase(purchase, new PurchaseListener(this, 1)::onSetupFinished);
            } else if (purchase.a() == 2) {
                showMessage("Purchase is Pending. Please complete Transaction");
            }
        }
    }

    public void setPremium(boolean premium) {
        context.getSharedPreferences("billing", Context.MODE_PRIVATE).edit().putBoolean("premium", premium).apply();
    }

    public void showMessage(String message) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
