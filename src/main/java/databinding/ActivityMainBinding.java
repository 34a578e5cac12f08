/*
 * Holds the main layout's root plus the ad frame and its shimmer placeholder, which
 * NavigationListener stops and hides when no ad arrives.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityMainBinding {
    public final ConstraintLayout root;
    public final FrameLayout frameLayout;
    public final ShimmerFrameLayout shimmerFrameLayout;

    public ActivityMainBinding(ConstraintLayout root, FrameLayout frameLayout, ShimmerFrameLayout shimmerFrameLayout) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.shimmerFrameLayout = shimmerFrameLayout;
    }
}
