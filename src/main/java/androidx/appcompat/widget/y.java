package androidx.appcompat.widget;

import android.util.Log;

/**
 * Holds a code and two references for a caller: MainActivity keeps its search bar in b and itself
 * in c. The billing client uses one as its logger.
 */
public final class y {
    public int a;
    public Object b;
    public Object c;

    public y(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public y(Object c, int a) {
        this.a = a;
        this.c = c;
    }

    /**
     * Writes a billing event to the log.
     */
    public final void F(Object event) {
        Log.v("BillingLogger", String.valueOf(event));
    }
}
