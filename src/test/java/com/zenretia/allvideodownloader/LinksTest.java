/*
 * Drives MainActivity's search bar, paste, cancel, home and site buttons, and checks where each
 * link ends up: in the browser fragment's WebView, in a started site activity or in a toast.
 * Loaded pages are read from Robolectric's shadow WebView, and started screens from the activity's
 * queue of started intents. The site activities are also built directly with a link extra. The
 * last test covers BrowserFragment alone, with and without a page.
 */
package com.zenretia.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenretia.allvideodownloader.activity.MainActivity;
import com.zenretia.allvideodownloader.activity.insta.InstaDownloaderActivity;
import com.zenretia.allvideodownloader.activity.twitterTiktok.ExternalLinkActivity;
import com.zenretia.allvideodownloader.activity.twitterTiktok.ExternalLinkTwitterActivity;
import com.zenretia.allvideodownloader.activity.twitterTiktok.TikTokDownloadCloudBypassWebview_m3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import browser.BrowserFragment;

@RunWith(RobolectricTestRunner.class)
public class LinksTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own activity, already taken by
     * setup() through create, start, resume and visible.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Works only once a page has loaded, because browserFragment.webView stays null until then, as
     * the last test shows.
     */
    private String loadedUrl() {
        return shadowOf(activity.browserFragment.webView).getLastLoadedUrl();
    }

    private void search(String text) {
        activity.searchBar.setText(text);
        activity.findViewById(R.id.btn_search).performClick();
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so consecutive calls check
     * started screens in order; with nothing started the intent is null and the next line throws.
     */
    private void assertStarted(Class<?> screen, String extra, String link) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(link, intent.getStringExtra(extra));
    }

    @Test
    public void searchButtonLoadsAddressesAndSearches() {
        search("  example.com ");
        assertEquals("http://example.com", loadedUrl());
        assertTrue(activity.navView.getMenu().findItem(R.id.navigation_back).isVisible());
        search("https://example.com/a");
        assertEquals("https://example.com/a", loadedUrl());
        // Text with a space is not an address, so it becomes a Google query with the space encoded
        // as %20.
        search("two words");
        assertEquals("https://google.com/search?q=two%20words", loadedUrl());
        search("   ");
        assertEquals("No link found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchButtonOpensSiteScreens() {
        // Site links start their own screens instead of loading. The TikTok case has a capital T,
        // so the host is expected to match regardless of case, and that screen reads myvidurl
        // rather than link.
        search("https://twitter.com/a/status/1");
        assertStarted(ExternalLinkTwitterActivity.class, "link", "https://twitter.com/a/status/1");
        search("https://www.TikTok.com/@a/video/1");
        assertStarted(TikTokDownloadCloudBypassWebview_m3.class, "myvidurl", "https://www.TikTok.com/@a/video/1");
        search("https://www.instagram.com/p/1");
        assertStarted(InstaDownloaderActivity.class, "link", "https://www.instagram.com/p/1");
    }

    @Test
    public void pasteButtonHandlesTheClipboard() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "example.com/v"));
        activity.findViewById(R.id.btn_paste).performClick();
        assertEquals("http://example.com/v", loadedUrl());

        clipboard.setPrimaryClip(ClipData.newPlainText("link", ""));
        activity.findViewById(R.id.btn_paste).performClick();
        assertEquals("No copied link found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imeGoLoadsTheUntrimmedText() {
        activity.searchBar.setText("example.com");
        activity.searchBar.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("http://example.com", loadedUrl());
        activity.searchBar.setText("example.com ");
        activity.searchBar.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://google.com/search?q=example.com%20", loadedUrl());
    }

    @Test
    public void cancelShowsWithTextAndCancelAndHomeClearTheBar() {
        // The cancel button follows the bar's text: shown once there is text, and hidden again
        // when cancel clears it; the home button clears the bar too.
        activity.searchBar.setText("a");
        assertEquals(View.VISIBLE, activity.searchCancelButton.getVisibility());
        activity.searchCancelButton.performClick();
        assertEquals("", activity.searchBar.getText().toString());
        assertEquals(View.GONE, activity.searchCancelButton.getVisibility());
        activity.searchBar.setText("b");
        activity.findViewById(R.id.btn_home).performClick();
        assertEquals("", activity.searchBar.getText().toString());
    }

    @Test
    public void tappingTheSearchBarShowsTheKeyboard() {
        activity.searchBar.performClick();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(inputMethodManager).isSoftInputVisible());
    }

    @Test
    public void siteButtonsOfBothRowsOpenTheirSites() {
        // Two rows of six buttons share one list of six sites, matched by i % 6: fb_btn_2 is i =
        // 7, and 7 % 6 = 1 gives facebook, so both arrays must keep the same order.
        int[] buttons = {R.id.instagram_btn, R.id.fb_btn, R.id.twitter_btn, R.id.reddit_btn, R.id.tumblr_btn, R.id.tiktok_btn,
                R.id.instagram_btn_2, R.id.fb_btn_2, R.id.twitter_btn_2, R.id.reddit_btn_2, R.id.tumblr_btn_2, R.id.tiktok_btn_2};
        String[] sites = {"https://www.instagram.com/", "https://www.facebook.com/", "https://twitter.com/",
                "https://www.reddit.com/", "https://www.tumblr.com/", "https://www.tiktok.com/"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(sites[i % sites.length], loadedUrl());
        }
    }

    @Test
    public void startGuideShowsHowTo() {
        // android.R.id.message is the framework's message view, so the guide must be shown as a
        // dialog message holding guide_text.
        activity.findViewById(R.id.start_guide).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.guide_text), message.getText().toString());
    }

    @Test
    public void launchLinkLoadsOnStart() {
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/v"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity launched = controller.get();
        assertEquals("https://example.com/v", shadowOf(launched.browserFragment.webView).getLastLoadedUrl());

        // After another page, a full pause, stop, restart, start and resume must not load the
        // launch link again; the last loaded URL stays the other page.
        launched.browserFragment.loadUrl("https://example.com/other");
        controller.pause().stop().restart().start().resume();
        assertEquals("https://example.com/other", shadowOf(launched.browserFragment.webView).getLastLoadedUrl());
    }

    @Test
    public void linkScreensShowTheirLink() {
        // Each screen must load the link from its extra into its content WebView; the TikTok
        // screen reads myvidurl, and an empty link makes the Instagram screen load nothing, so the
        // URL is null.
        Class<?>[] screens = {InstaDownloaderActivity.class, ExternalLinkActivity.class, ExternalLinkTwitterActivity.class};
        for (Class<?> screen : screens) {
            assertEquals("https://example.com/" + screen.getSimpleName(), shownLink(screen, "link", "https://example.com/" + screen.getSimpleName()));
        }
        assertEquals("https://example.com/t", shownLink(TikTokDownloadCloudBypassWebview_m3.class, "myvidurl", "https://example.com/t"));
        assertNull(shownLink(InstaDownloaderActivity.class, "link", ""));
    }

    /**
     * Assumes the first child of android.R.id.content is a WebView; any other view makes the cast
     * throw.
     */
    private String shownLink(Class<?> screen, String extra, String link) {
        Intent intent = new Intent(activity, screen).putExtra(extra, link);
        @SuppressWarnings("unchecked")
        Activity shown = Robolectric.buildActivity((Class<Activity>) screen, intent).setup().get();
        ViewGroup content = shown.findViewById(android.R.id.content);
        return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void browserDoesNothingWithoutAPageAndControlsItsPage() {
        BrowserFragment browser = activity.browserFragment;
        browser.showBrowser();
        browser.hideBrowser();
        browser.pauseBrowser();
        browser.goBack();
        browser.resetBrowser();
        assertNull(browser.webView);

        browser.loadUrl("https://example.com/1");
        WebView webView = browser.webView;
        browser.pauseBrowser();
        browser.hideBrowser();
        assertTrue(shadowOf(webView).wasOnPauseCalled());
        assertEquals(View.GONE, webView.getVisibility());
        browser.showBrowser();
        assertEquals(View.VISIBLE, webView.getVisibility());
        // With history, goBack steps back once and keeps the same WebView; without history it
        // drops the WebView and detaches it from its parent.
        shadowOf(webView).setCanGoBack(true);
        browser.goBack();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertEquals(webView, browser.webView);
        shadowOf(webView).setCanGoBack(false);
        browser.goBack();
        assertNull(browser.webView);
        assertNull(webView.getParent());
    }
}
