/*
 * Turns bottom navigation taps into MainActivity calls. Home resets to the home screen, history
 * reloads the list, and back steps the browser.
 */
package home;

import android.view.MenuItem;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenretia.allvideodownloader.R;
import com.zenretia.allvideodownloader.activity.MainActivity;

/**
 * The bottom navigation's listener, and the ad request's callback.
 */
public final class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.navigation_home) {
            activity.resetToHome();
        } else if (id == R.id.navigation_hstr) {
            activity.loadHistory();
        } else if (id == R.id.navigation_back) {
            activity.browserFragment.goBack();
        }
        // Returns true for every item, unknown ids included, so the tapped item always shows as
        // selected.
        return true;
    }

    /**
     * No ad came: the shimmer stops and the ad frame is hidden.
     */
    public void onAdFailedToLoad() {
        // Both views come from the main binding, so binding must be set before an ad fails.
        activity.binding.shimmerFrameLayout.stopShimmer();
        activity.binding.frameLayout.setVisibility(View.GONE);
    }
}
