/*
 * Part of the billing stand-in (see billingclient.BillingClientImpl): a purchase the store knows.
 * States: 0 unspecified, 1 purchased, 2 pending.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Arrays;

public final class Purchase {
    private final int state;
    private final ArrayList<String> productIds;

    /**
     * Play Billing builds a Purchase from the store's JSON and signature instead.
     */
    public Purchase(int state, String... productIds) {
        this.state = state;
        this.productIds = new ArrayList<>(Arrays.asList(productIds));
    }

    public int a() {
        return state;
    }

    public ArrayList<String> b() {
        return productIds;
    }
}
