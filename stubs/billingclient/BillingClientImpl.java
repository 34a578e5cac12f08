/*
 * Stand-in for the store's billing client: no store is reachable here. It answers unpaid: it owns
 * no purchase until a test's own call adds one to purchases, and its buy screen buys nothing.
 */
package billingclient;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.y;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingClientImpl {
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final y logger = new y(this, 0);
    public final BillingConnection connection;
    public final String libraryVersion = "stand-in";
    public final ArrayList<Purchase> purchases = new ArrayList<>();
    public boolean supportsSubscriptions = true;
    public boolean supportsExtraParams = true;
    public boolean supportsMultiItem = true;
    public boolean supportsProductDetails = true;
    public boolean supportsOfferIdToken = true;
    public boolean supportsSkuPackageName = true;
    public boolean pendingPurchasesEnabled = true;
    public boolean alternativeBillingEnabled = false;
    private boolean connected;

    public BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.connection = new BillingConnection(new ConnectionState(listener));
    }

    /**
     * Marks the client connected and runs onReady at once on the caller's thread; Play Billing's
     * client binds to the store's service, reports setup later and can fail.
     */
    public void startConnection(Runnable onReady) {
        connected = true;
        onReady.run();
    }

    public boolean isReady() {
        return connected;
    }

    public void deliverResult(BillingResult result) {
        connection.state.listener.onPurchasesUpdated(result, null);
    }

    /**
     * Runs the task against the store; null when not connected. The stand-in store answers at
     * once, so the timeout never comes.
     */
    public Future<Bundle> submit(Callable<Bundle> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        if (!connected) {
            return null;
        }
        FutureTask<Bundle> future = new FutureTask<>(task);
        future.run();
        return future;
    }

    /**
     * Every item is sold here as a one-time ("inapp") item of this app.
     */
    public void querySkuDetails(String sku, BiConsumer<BillingResult, ArrayList> listener) {
        if (!connected) {
            listener.accept(BillingResults.serviceDisconnected, null);
            return;
        }
        ArrayList<SkuDetails> details = new ArrayList<>();
        try {
            details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", "inapp")));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.accept(BillingResults.ok, details);
    }

    public void queryPurchases(PurchasesUpdatedListener listener) {
        listener.onPurchasesUpdated(connected ? BillingResults.ok : BillingResults.serviceDisconnected, new ArrayList<>(purchases));
    }

    /**
     * Checks ownership against the local purchases list, so any purchase a test has not added gets
     * code 8; Play Billing asks the store instead.
     */
    public void acknowledgePurchase(Purchase purchase, Consumer<BillingResult> listener) {
        if (!connected) {
            listener.accept(BillingResults.serviceDisconnected);
        } else if (!purchases.contains(purchase)) {
            listener.accept(BillingResults.fromResponse(8, "Item is not owned by the user."));
        } else {
            listener.accept(BillingResults.ok);
        }
    }
}
