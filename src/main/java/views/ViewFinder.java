/*
 * Looks up a view by id under a root.
 */
package views;

import android.view.View;

public final class ViewFinder {

    /**
     * Returns the view with the given id inside root, or null when there is none.
     */
    public static View findChild(int id, View root) {
        // root itself matches when its own id equals id.
        return root.findViewById(id);
    }
}
