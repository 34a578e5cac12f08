/*
 * Part of the billing stand-in (see billingclient.BillingClientImpl): the product-details list of
 * a purchase bought by SkuDetails, which is empty.
 */
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.List;

public final class zzaf {

    public static List zzk() {
        return new ArrayList();
    }
}
