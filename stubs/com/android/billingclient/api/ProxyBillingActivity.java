/*
 * Part of the billing stand-in (see billingclient.BillingClientImpl): there is no store screen
 * here, so it finishes at once and nothing is bought.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public final class ProxyBillingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
