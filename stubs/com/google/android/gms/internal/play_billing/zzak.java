/*
 * Part of the billing stand-in (see billingclient.BillingClientImpl): list helper.
 */
package com.google.android.gms.internal.play_billing;

import java.util.List;

public final class zzak {

    /** The list's first entry, or the default when it is empty. */
    public static Object zza(List list, Object defaultValue) {
        return list.isEmpty() ? defaultValue : list.get(0);
    }
}
