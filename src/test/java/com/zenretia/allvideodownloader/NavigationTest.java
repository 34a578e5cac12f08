/*
 * Checks MainActivity's navigation under Robolectric. It covers home and back in the bottom
 * navigation, the settings screen opened by the more button and closed by back, and the exit
 * prompt on back from home. It also covers onNavigate and which screens survive recreate.
 */
package com.zenretia.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.ProxyBillingActivity;
import com.zenretia.allvideodownloader.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import dialog.ExitDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * Kept as a field so a test can recreate the activity through it; each test gets a new one.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    /**
     * Runs everything queued on the main looper, so fragment commits and posts made by clicks or
     * back presses take effect before the asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment settings() {
        return activity.getSupportFragmentManager().findFragmentByTag("Settings");
    }

    @Test
    public void bottomNavigationGoesHomeAndBack() {
        // Selecting home drops the page: the browser's WebView is cleared and detached from its
        // parent.
        activity.browserFragment.loadUrl("https://example.com/");
        WebView webView = activity.browserFragment.webView;
        activity.navView.setSelectedItemId(R.id.navigation_home);
        assertNull(activity.browserFragment.webView);
        assertNull(webView.getParent());

        activity.browserFragment.loadUrl("https://example.com/");
        // Back with history goes back in the page; without history it drops the WebView and hides
        // the back item.
        shadowOf(activity.browserFragment.webView).setCanGoBack(true);
        activity.navView.setSelectedItemId(R.id.navigation_back);
        assertEquals(1, shadowOf(activity.browserFragment.webView).getGoBackInvocations());
        shadowOf(activity.browserFragment.webView).setCanGoBack(false);
        activity.navView.setSelectedItemId(R.id.navigation_back);
        assertNull(activity.browserFragment.webView);
        assertFalse(activity.navView.getMenu().findItem(R.id.navigation_back).isVisible());
    }

    @Test
    public void settingsOpensOverTheBrowserAndBackClosesIt() {
        activity.browserFragment.loadUrl("https://example.com/");
        WebView webView = activity.browserFragment.webView;
        // A second click on more must not add a second Settings fragment, which the count check
        // below guards.
        activity.findViewById(R.id.btn_more).performClick();
        idle();
        activity.findViewById(R.id.btn_more).performClick();
        idle();
        // Settings sit in main_content over the browser, which is paused and hidden, and the app's
        // download session exists while they are open.
        assertEquals(R.id.main_content, ((View) settings().getView().getParent()).getId());
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> "Settings".equals(f.getTag())).count());
        assertTrue(shadowOf(webView).wasOnPauseCalled());
        assertEquals(View.GONE, webView.getVisibility());
        assertNotNull(VDApp.instance.downloadSession);

        settings().getView().findViewById(R.id.settings_premium).performClick();
        assertEquals(ProxyBillingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A quick second back comes before the first one's removal is committed.
        activity.onBackPressed();
        // Once both backs settle, only settings close: the session is cleared and the page shows
        // again.
        activity.onBackPressed();
        idle();
        assertNull(settings());
        assertNull(VDApp.instance.downloadSession);
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void backOnHomeAsksToExit() {
        // The exit prompt appears after the looper runs; its negative button keeps the activity
        // and its positive button finishes it.
        activity.onBackPressed();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onNavigateSelectsHistoryOrGoesBackAndHandlesTheLink() {
        activity.onNavigate(7, "");
        assertEquals(R.id.navigation_hstr, activity.navView.getSelectedItemId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_container_2).getVisibility());

        activity.onNavigate(3, "example.com");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_container).getVisibility());
        assertEquals("http://example.com", shadowOf(activity.browserFragment.webView).getLastLoadedUrl());
    }

    @Test
    public void screensSurviveRecreate() {
        // The click and the dialog's show are both committed by one idle, then recreate must
        // restore Settings and ExitDialog by tag.
        activity.findViewById(R.id.btn_more).performClick();
        new ExitDialogFragment().show(activity.getSupportFragmentManager(), "ExitDialog");
        idle();
        controller.recreate();
        MainActivity recreated = controller.get();
        idle();
        assertNotNull(recreated.getSupportFragmentManager().findFragmentByTag("Settings"));
        assertNotNull(recreated.getSupportFragmentManager().findFragmentByTag("ExitDialog"));
        // browserFragment must point at the restored BM fragment, and a new WebView must take the
        // recreated activity as context, not the destroyed one.
        assertSame(recreated.browserFragment, recreated.getSupportFragmentManager().findFragmentByTag("BM"));
        recreated.browserFragment.loadUrl("https://example.com/");
        assertEquals(recreated, recreated.browserFragment.webView.getContext());
    }
}
