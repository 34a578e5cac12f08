/*
 * Wraps the browser toolbar's root view.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

public final class BrowserToolbarBinding {
    public final LinearLayout root;

    public BrowserToolbarBinding(LinearLayout root) {
        this.root = root;
    }

    public static BrowserToolbarBinding bind(View view) {
        // The cast throws ClassCastException when view is not a LinearLayout.
        return new BrowserToolbarBinding((LinearLayout) view);
    }
}
