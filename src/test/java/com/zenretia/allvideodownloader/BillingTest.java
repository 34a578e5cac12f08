/*
 * Robolectric tests of the premium purchase on a live MainActivity, driving the billing client
 * through its public fields: seeded purchases, its connection's update listener, and a subclass
 * whose submit answers at once. They check the stored premium flag, toasts, dialogs and which
 * screen is started, for each path: the crown, owned purchases, purchase updates and
 * launchBillingFlow.
 */
package com.zenretia.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.zenretia.allvideodownloader.activity.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.billing.BillingManager;
import app.billing.PurchaseListener;
import billingclient.BillingClientImpl;
import billingclient.BillingResult;
import billingclient.BillingResults;
import billingclient.PurchasesUpdatedListener;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * setup() runs the activity through create, start and resume before each test.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();
    private final List<BillingResult> delivered = new ArrayList<>();

    /**
     * Reads the same preferences file and key that BillingManager.setPremium writes, defaulting to
     * false.
     */
    private boolean premium() {
        return activity.getSharedPreferences("billing", Context.MODE_PRIVATE).getBoolean("premium", false);
    }

    private String latestMessage() {
        // Idling the main looper first lets a queued dialog be shown before its message is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private void checkOwned(Purchase... owned) {
        BillingManager manager = new BillingManager(activity);
        // The seeded purchases are what the purchase query in startPurchase gets back.
        manager.billingClient.purchases.addAll(Arrays.asList(owned));
        manager.startPurchase();
    }

    private static ArrayList<SkuDetails> details(String type) throws Exception {
        // Builds a one-item list for productId premium with the given type, such as inapp or subs.
        return new ArrayList<>(Arrays.asList(new SkuDetails(new JSONObject().put("productId", "premium").put("type", type))));
    }

    @Test
    public void crownOpensTheBuyScreenAndNothingIsBought() {
        activity.findViewById(R.id.btn_crown).performClick();
        // The buy step must start ProxyBillingActivity with a BUY_INTENT extra. Run alone, that
        // screen finishes at once and premium stays false.
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), buy.getComponent().getClassName());
        assertNotNull(buy.getParcelableExtra("BUY_INTENT"));
        assertTrue(Robolectric.buildActivity(ProxyBillingActivity.class, buy).setup().get().isFinishing());
        assertFalse(premium());
    }

    @Test
    public void ownedPurchasesSetPremium() {
        // Purchase(1, "premium") sets the flag. Purchase(1, "other") is skipped, which leaves the
        // flag true.
        checkOwned(new Purchase(1, "premium"));
        assertTrue(premium());
        checkOwned(new Purchase(1, "other"));
        assertTrue(premium());

        // Purchase(0, ...) clears the flag with a toast. Purchase(2, ...) gives both a toast and
        // the pending dialog from handlePurchases.
        checkOwned(new Purchase(0, "premium"));
        assertFalse(premium());
        assertEquals("Subscription canceled", ShadowToast.getTextOfLatestToast());

        checkOwned(new Purchase(2, "premium"));
        assertEquals("Subscription Pending", ShadowToast.getTextOfLatestToast());
        assertEquals("Purchase is Pending. Please complete Transaction", latestMessage());
    }

    @Test
    public void updatedPurchasesAreAcknowledgedOrReportedPending() {
        BillingManager manager = new BillingManager(activity);
        // This is the listener the manager handed its client at construction, called directly to
        // simulate updates.
        PurchasesUpdatedListener updates = manager.billingClient.connection.state.listener;
        Purchase bought = new Purchase(1, "premium");
        manager.billingClient.purchases.add(bought);
        manager.billingClient.startConnection(() -> { });

        // A null list must do nothing. Purchase(2, ...) only shows the pending dialog, leaving
        // premium false and the same activity in place.
        updates.onPurchasesUpdated(BillingResults.ok, null);
        updates.onPurchasesUpdated(BillingResults.ok, Arrays.asList(new Purchase(2, "premium")));
        assertEquals("Purchase is Pending. Please complete Transaction", latestMessage());
        assertFalse(premium());
        assertSame(activity, controller.get());

        // After the owned purchase is handled and the looper idles, controller holds a new
        // activity instance, so handling it replaced the screen.
        updates.onPurchasesUpdated(BillingResults.ok, Arrays.asList(bought));
        assertTrue(premium());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(activity, controller.get());
    }

    @Test
    public void launchBillingFlowReportsWhatStopsIt() throws Exception {
        BillingManager manager = new BillingManager(activity);
        // Collects every result the client delivers in delivered, so each failure can be checked
        // in order.
        manager.billingClient.connection.state.listener = (result, list) -> delivered.add(result);
        PurchaseListener flow = new PurchaseListener(manager, 1);

        // An empty details list only toasts and delivers nothing, so the first delivered result
        // comes from the next call.
        flow.launchBillingFlow(BillingResults.ok, new ArrayList());
        assertEquals("Item not Found premium", ShadowToast.getTextOfLatestToast());

        // Before startConnection, the client reports serviceDisconnected.
        flow.launchBillingFlow(BillingResults.ok, details("inapp"));
        assertSame(BillingResults.serviceDisconnected, delivered.get(0));

        manager.billingClient.startConnection(() -> { });
        // Once connected but with subscriptions turned off, a subs item gets
        // subscriptionsNotSupported.
        manager.billingClient.supportsSubscriptions = false;
        flow.launchBillingFlow(BillingResults.ok, details("subs"));
        assertSame(BillingResults.subscriptionsNotSupported, delivered.get(1));

        // submit answers at once with code 7 and a debug message. Both must reach the listener
        // unchanged, with no buy screen started.
        manager.billingClient = new BillingClientImpl(activity, (result, list) -> delivered.add(result)) {
            @Override
            public Future<Bundle> submit(Callable<Bundle> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
                Bundle answer = new Bundle();
                answer.putInt("RESPONSE_CODE", 7);
                answer.putString("DEBUG_MESSAGE", "Item already owned.");
                return CompletableFuture.completedFuture(answer);
            }
        };
        manager.billingClient.startConnection(() -> { });
        flow.launchBillingFlow(BillingResults.ok, details("inapp"));
        assertEquals(7, delivered.get(2).responseCode);
        assertEquals("Item already owned.", delivered.get(2).debugMessage);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
