/*
 * Four public mutable fields; the constructor sets only a, so b starts at zero and c and d at
 * null.
 */
package androidx.activity.result;

/**
 * The update params of a purchase: the proration modes and the old purchase's token and original
 * external transaction id.
 */
public final class i_2 {
    public int a;
    public int b;
    public Object c;
    public Object d;

    public i_2(int a) {
        this.a = a;
    }
}
