/*
 * Checks under Robolectric how MainActivity first comes up. The shimmer placeholder runs as soon
 * as the activity is created. Once the activity is started, resumed and visible, the shimmer has
 * stopped and home is the selected navigation item. At that point the home container shows, the
 * second container and the frame layout are gone, and the fragment tagged BM exists.
 */
package com.zenretia.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zenretia.allvideodownloader.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void startShowsTheHomeScreen() {
        // Only create() runs here, so the shimmer is seen before the later lifecycle steps stop
        // it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        assertTrue(activity.binding.shimmerFrameLayout.isShimmerStarted());

        controller.start().resume().visible();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.home_container_2).getVisibility());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("BM"));
        assertEquals(R.id.navigation_home, activity.navView.getSelectedItemId());
        assertFalse(activity.binding.shimmerFrameLayout.isShimmerStarted());
        assertEquals(View.GONE, activity.binding.frameLayout.getVisibility());
    }
}
