/*
 * Keeps an object and an int, and writes events to the verbose log.
 */
package androidx.appcompat.widget;

import android.util.Log;

/**
 * The billing client's logger.
 */
public final class y {
    public int a;
    public Object c;

    public y(Object c, int a) {
        this.a = a;
        this.c = c;
    }

    /**
     * Writes a billing event to the log.
     */
    public final void F(Object event) {
        // String.valueOf writes "null" for a null event instead of throwing.
        Log.v("BillingLogger", String.valueOf(event));
    }
}
