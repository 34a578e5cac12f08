/*
 * Holds one static method whose body is empty, so calling it has no effect.
 */
package android.support.v4.media.session;

public final class a_2 {

    /**
     * Takes the first product-details entry. The app buys by SkuDetails, so the entry is always
     * null and nothing is done with it.
     */
    public static void w(Object productDetails) {
    }
}
