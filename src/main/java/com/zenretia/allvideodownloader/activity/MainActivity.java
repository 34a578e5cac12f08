/*
 * Runs the main screen of a video downloader: a search bar, platform shortcut buttons, a history
 * list and a bottom navigation bar, with a BrowserFragment that loads pages. onCreate inflates the
 * layout, checks that each required child view exists, builds the binding, starts the ad load and
 * wires click, text and editor listeners, many of them through ClickRouter with a numeric code.
 * Typed or pasted text is routed by handleCopiedLink or the search button: Twitter and TikTok
 * links go to openExternalLink, Instagram links go to openInstagram, and anything else loads in
 * the browser as an address or a Google search. onBackPressed unwinds state in a fixed order:
 * Downloads, History or Settings fragments first, then the download session shared through VDApp,
 * then the history view, and finally an exit dialog. The browser fragment, the bottom bar and the
 * search views are set in onCreate and used by nearly every other method, so none of those methods
 * may run before onCreate finishes.
 */
package com.zenretia.allvideodownloader.activity;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenretia.allvideodownloader.R;
import com.zenretia.allvideodownloader.VDApp;
import com.zenretia.allvideodownloader.activity.insta.InstaDownloaderActivity;
import com.zenretia.allvideodownloader.activity.twitterTiktok.ExternalLinkActivity;
import com.zenretia.allvideodownloader.activity.twitterTiktok.ExternalLinkTwitterActivity;
import com.zenretia.allvideodownloader.activity.twitterTiktok.TikTokDownloadCloudBypassWebview_m3;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import adapter.HistoryAdapter;

import ads.AdManager;

import base.BaseActivity;

import browser.BrowserFragment;

import callback.MainNavigationCallback;

import databinding.ActivityMainBinding;
import databinding.BrowserToolbarBinding;

import dialog.ExitDialogFragment;

import history.HistoryRepository;

import home.ClickRouter;
import home.DownloadSession;
import home.EditorActionListener;
import home.NavigationListener;
import home.SearchTextWatcher;
import home.SettingsFragment;

import java.util.ArrayList;
import java.util.Locale;

import strings.UrlFormatter;

import views.ViewFinder;

/**
 * Serves as its own click listener, editor-action listener and MainNavigationCallback, so search,
 * paste and navigation requests that carry a link all end up in the routing methods below.
 */
public class MainActivity extends BaseActivity
        implements View.OnClickListener,
        TextView.OnEditorActionListener,
        MainNavigationCallback {
    /**
     * Built together with the activity and attached to navView in onCreate, so every selection in
     * the bottom bar goes to this one instance.
     */
    public final NavigationListener navListener = new NavigationListener(this);
    public static final int HOME_TAB = 0;
    public RecyclerView historyList;
    /**
     * Set to true when a link is sent through the search button or loaded from it, and set back to
     * false only in the Downloads or History branch of onBackPressed.
     */
    public boolean pendingLoad = false;
    public BottomNavigationView navView;
    public FrameLayout nativeAdContainer;
    public ImageView searchButton;
    /**
     * Created on the first loadHistory call and reused after that; it is also passed to the
     * HistoryAdapter.
     */
    public HistoryRepository historyRepository;
    /**
     * Raw list from historyRepository.getAll; updateHistoryVisibility treats null and empty the
     * same way and shows the placeholder.
     */
    public ArrayList history;
    /**
     * Receives every permission result after the superclass has handled it, so it has to be set
     * before any permission request can return.
     */
    public ActivityCompat.OnRequestPermissionsResultCallback permissionHelper;
    /**
     * Found by the tag "BM" or created in onCreate; search, back, settings and start handling all
     * call into it, so it must exist before any of them runs.
     */
    public BrowserFragment browserFragment;
    public ActivityMainBinding binding;
    public EditText searchBar;
    public ImageView searchCancelButton;
    public ImageView pasteButton;
    public FragmentManager fragmentManager;
    /**
     * Data URI of the intent that launched the activity, read in onCreate and consumed by the
     * first onStart that sees it.
     */
    public Uri intentUri;

    /**
     * Handles a navigation request that carries a link. Id 7 only selects the history tab and
     * ignores the link. Id 0 goes back, selects the history tab and then routes the link. Any
     * other id goes back and routes the link without changing the tab. The back step runs before
     * handleCopiedLink, so any open session or history view is unwound first. For every id except
     * 7 the link must be non-null, because handleCopiedLink reads it at once.
     */
    @Override
    public final void onNavigate(int navigationId, String link) {
        if (navigationId == 7) {
            this.navView.setSelectedItemId(R.id.navigation_hstr);
        } else if (navigationId == 0) {
            this.onBackPressed();
            this.navView.setSelectedItemId(R.id.navigation_hstr);
            this.handleCopiedLink(link);
        } else {
            this.onBackPressed();
            this.handleCopiedLink(link);
        }
    }

    /**
     * Shows the back item and checks the home item in the bottom bar. The search button and the Go
     * action call it once a page load has started, and resetToHome hides the back item again.
     */
    public final void showBackNavigation() {
        this.navView.getMenu().findItem(R.id.navigation_back).setVisible(true);
        this.navView.getMenu().findItem(R.id.navigation_home).setVisible(true).setChecked(true);
    }

    /**
     * Returns the screen to its start state: clears the search text, resets the browser, hides the
     * back item, gives the home item the search icon, and shows the title and first home container
     * while hiding the second one. invalidateOptionsMenu asks the system to rebuild the options
     * menu. onBackPressed calls this when viewTitle is GONE, which loadHistory causes.
     */
    public final void resetToHome() {
        this.searchBar.getText().clear();
        this.browserFragment.resetBrowser();
        this.navView.getMenu().findItem(R.id.navigation_back).setVisible(false);
        this.navView.getMenu().findItem(R.id.navigation_home).setIcon(R.drawable.icon_search_active);
        this.invalidateOptionsMenu();
        this.findViewById(R.id.viewTitle).setVisibility(View.VISIBLE);
        this.findViewById(R.id.home_container).setVisibility(View.VISIBLE);
        this.findViewById(R.id.home_container_2).setVisibility(View.GONE);
        // Keeps the keyboard hidden when the window next takes focus after the reset.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Reads all history entries and switches the screen from the first home container to the
     * second one, which holds the list. updateHistoryVisibility chooses between the placeholder
     * and the list before any adapter work. A new adapter and layout manager are attached only
     * when there is at least one entry, so an empty result keeps whatever adapter the RecyclerView
     * already had.
     */
    public final void loadHistory() {
        if (this.historyRepository == null) {
            this.historyRepository = new HistoryRepository(this);
        }

        this.history = this.historyRepository.getAll();
        this.updateHistoryVisibility();
        if (this.history == null) {
            this.findViewById(R.id.llNoHistory).setVisibility(View.INVISIBLE);
            this.findViewById(R.id.rvHistoryList).setVisibility(View.VISIBLE);
        } else {
            if (!this.history.isEmpty()) {
                this.historyList.setAdapter(new HistoryAdapter(this, this.history, this.historyRepository));
                this.historyList.setLayoutManager(new LinearLayoutManager(this));
            }

            // ClickRouter code 15 is bound to the clear-all control each time history is non-null,
            // including when the list is empty, and replaces any earlier listener on it.
            this.findViewById(R.id.clearall).setOnClickListener(new ClickRouter(this, 15));
        }

        // Hiding the title is the signal onBackPressed reads to reset the home screen instead of
        // showing the exit dialog.
        this.findViewById(R.id.viewTitle).setVisibility(View.GONE);
        this.findViewById(R.id.home_container).setVisibility(View.GONE);
        this.findViewById(R.id.home_container_2).setVisibility(View.VISIBLE);
    }

    /**
     * Removes the Downloads and then the Settings fragment, each in its own transaction, and skips
     * a tag that has no fragment. commit is asynchronous, so findFragmentByTag can still return a
     * removed fragment until the transaction has run.
     */
    public final void removeDownloadsAndSettings() {
        Fragment fragment = this.fragmentManager.findFragmentByTag("Downloads");
        if (fragment != null) {
            this.fragmentManager.beginTransaction().remove(fragment).commit();
        }

        fragment = this.fragmentManager.findFragmentByTag("Settings");
        if (fragment != null) {
            this.fragmentManager.beginTransaction().remove(fragment).commit();
        }
    }

    /**
     * Removes the History fragment the same way, with the same asynchronous commit.
     */
    public final void removeHistoryFragment() {
        Fragment fragment = this.fragmentManager.findFragmentByTag("History");
        if (fragment != null) {
            this.fragmentManager.beginTransaction().remove(fragment).commit();
        }

    }

    public final void handleCopiedLink(String copiedLink) {
        if (!copiedLink.isEmpty()) {

            // Lowercased once so that the three host checks share the same string.
            String lowerCaseLink = copiedLink.toLowerCase();

            if (lowerCaseLink.contains("twitter.com") || lowerCaseLink.contains("tiktok.com")) {
                openExternalLink(copiedLink);
            } else if (lowerCaseLink.contains("instagram.com")) {
                openInstagram(copiedLink);
            } else {
                // Marks a load as started; the btn_search branch sets it to true again when it
                // loads the page in the browser.
                this.pendingLoad = true;
                this.searchBar.setText(copiedLink);
                // performClick calls onClick right away with the btn_search view, which reads the
                // text set just above. The toast then appears after that handling has started.
                this.searchButton.performClick();
                Toast.makeText(this, "Loading " + copiedLink, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "No copied link found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the activity for a Twitter or TikTok link. A link that contains twitter.com after
     * lowercasing in the default locale goes to the Twitter activity under the extra "link". Other
     * non-empty links, including every TikTok link, go to the TikTok web view activity under the
     * extra "myvidurl".
     */
    public final void openExternalLink(String link) {
        if (link.toLowerCase(Locale.getDefault()).contains("twitter.com")) {
            Intent intent = new Intent(this, ExternalLinkTwitterActivity.class);
            intent.putExtra("link", link);
            startActivity(intent);
        } else if (link.isEmpty()) {
            Intent intent = new Intent(this, ExternalLinkActivity.class);
            intent.putExtra("link", link);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, TikTokDownloadCloudBypassWebview_m3.class);
            intent.putExtra("myvidurl", link);
            // addFlags returns the same intent, so the activity is started with
            // FLAG_ACTIVITY_NEW_TASK set.
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Unwinds one level per press. When a Downloads or History fragment is found, the bottom bar
     * is shown, the shared download session is closed, the browser is shown, pendingLoad is
     * cleared and the home item is selected. When only Settings is found, a session is closed if
     * one exists and the browser and bar are shown. When none of these fragments is found, an open
     * session is closed; failing that, an open history view is reset; failing that, the exit
     * dialog is shown. super.onBackPressed is not called, so this method never finishes the
     * activity itself.
     */
    @Override
    public final void onBackPressed() {
        Fragment downloadsFragment = this.fragmentManager.findFragmentByTag("Downloads");
        if (downloadsFragment != null || this.fragmentManager.findFragmentByTag("History") != null) {
            this.navView.setVisibility(View.VISIBLE);
            // This branch reads the session with no null check, so a session must be open whenever
            // Downloads or History is found.
            VDApp.instance.downloadSession.close();
            this.browserFragment.showBrowser();
            this.pendingLoad = false;
            // setSelectedItemId calls the navigation listener as if the user had tapped the home
            // item.
            this.navView.setSelectedItemId(R.id.navigation_home);

        } else if (this.fragmentManager.findFragmentByTag("Settings") != null) {
            // A quick second back comes before the first one's removal is committed, when the
            // session is already closed.
            if (VDApp.instance.downloadSession != null) {
                VDApp.instance.downloadSession.close();
            }
            this.browserFragment.showBrowser();
            this.navView.setVisibility(View.VISIBLE);
        } else {
            DownloadSession session;
            // The session is read once into a local, so the null check and close act on the same
            // object even if VDApp's field changes meanwhile.
            if ((session = VDApp.instance.downloadSession) != null) {
                session.close();

            } else if (this.findViewById(R.id.viewTitle).getVisibility() == View.GONE) {
                // loadHistory hid viewTitle; resetToHome shows it again, so the next back press
                // with no session reaches the exit dialog.
                resetToHome();

            } else {

                // Shown through the support fragment manager under the tag "ExitDialog".
                ExitDialogFragment finishFragment = new ExitDialogFragment();
                finishFragment.show(getSupportFragmentManager(), "ExitDialog");
            }
        }
    }

    /**
     * Dispatches clicks from the views that onCreate registers with this listener. Home and cancel
     * clear the search text, more opens settings, paste reads the clipboard, and search routes the
     * typed text. Ids not listed fall through to the default branch and do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_home:
            case R.id.btn_search_cancel:
                this.searchBar.getText().clear();
                break;
            case R.id.btn_more:
                this.openSettings();
                break;
            case R.id.btn_paste:
                // Starts empty, so a clipboard with no usable text reaches handleCopiedLink as an
                // empty string and shows the no-link toast.
                String copiedLink = "";
                ClipboardManager clipboardManager = (ClipboardManager) this.getSystemService(
                        Context.CLIPBOARD_SERVICE
                );
                // The primary-clip fallback below runs only when getText is non-null but empty; a
                // null getText leaves copiedLink empty.
                if (clipboardManager.getText() != null) {
                    copiedLink = clipboardManager.getText().toString();
                    if (TextUtils.isEmpty(copiedLink)) {
                        if (clipboardManager.hasPrimaryClip()) {
                            ClipDescription clipDescription = clipboardManager.getPrimaryClipDescription();
                            ClipData clipData = clipboardManager.getPrimaryClip();
                            if (clipData != null && clipDescription != null) {
                                // Only the first item of a clip described as plain text is read;
                                // any other MIME type leaves the string empty.
                                if (clipDescription.hasMimeType("text/plain")) {
                                    copiedLink = String.valueOf(clipData.getItemAt(0).getText());
                                }
                            } else {
                                copiedLink = "";
                            }
                        } else {
                            copiedLink = "";
                        }
                    }
                }
                handleCopiedLink(copiedLink);
                break;
            case R.id.btn_search:
                // Trimmed text is routed with the same case-insensitive host checks that
                // handleCopiedLink uses, so "  twitter.com/a  " becomes "twitter.com/a" before it
                // goes to openExternalLink.
                String link = this.searchBar.getText().toString().trim();
                if (!link.isEmpty()) {
                    if (link.toLowerCase().contains("twitter.com") || link.toLowerCase().contains("tiktok.com")) {
                        openExternalLink(link);
                    } else if (link.toLowerCase().contains("instagram.com")) {
                        openInstagram(link);
                    } else {
                        // resetToHome sets the same mode again.
                        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        this.resetToHome();
                        Log.v("WebConnect", "basic link--->   " + link);
                        if (Patterns.WEB_URL.matcher(link).matches()) {
                            Log.v("WebConnect", "matched pattern link--->   " + link);
                            // The prefix test passes "https" links through unchanged, because they
                            // also start with "http".
                            if (!link.startsWith("http")) {
                                link = "http://" + link;
                            }

                            Log.v("WebConnect", "modified link--->   " + link);
                            this.browserFragment.loadUrl(link);
                        } else {
                            link = "https://google.com/search?q=" + Uri.encode(link);
                            Log.v("WebConnect", "new modified link--->   " + link);
                            this.browserFragment.loadUrl(link);
                        }

                        // pendingLoad and the back item are set only on this browser path; the
                        // Twitter, TikTok and Instagram paths start another activity instead.
                        this.pendingLoad = true;
                        this.showBackNavigation();
                    }

                } else {
                    // Empty or all-space text shows a toast and loads nothing.
                    Toast.makeText(this, "No link found", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the screen and wires every listener. Each required child view is checked on the
     * inflated tree before setContentView. If any check fails, all setup is skipped and a
     * NullPointerException names the missing view's resource. The order after the checks matters:
     * the binding and content view come first so findViewById works, and the fragment manager and
     * browser fragment are set before the listeners that use them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 23 and higher, the light status and navigation bar flags request dark system-bar
        // icons for the white status bar set below. On older versions, those flags are cleared.
        View decorView = this.getWindow().getDecorView();
        decorView.setSystemUiVisibility(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                        : decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        );

        // Inflated with no parent, so the checks run on a tree that is not yet attached;
        // setContentView attaches it later.
        View root = this.getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Every required child view must exist; otherwise the id of the first missing one is reported
        int missingId = R.id.browser_toolbar;
        View toolbar;
        // Each nested check searches the inflated tree by id. On success it moves to the next id,
        // and on failure its else branch records that id as missingId.
        if ((toolbar = ViewFinder.findChild(R.id.browser_toolbar, root)) != null) {
            BrowserToolbarBinding.bind(toolbar);
            // Set before the clearall check, because that check has no else branch; a missing
            // clearall falls through to the throw with this id.
            missingId = R.id.clearall;
            if ((TextView) ViewFinder.findChild(R.id.clearall, root) != null) {
                // The cast is not checked, so the root must be a ConstraintLayout or a
                // ClassCastException is thrown before the remaining checks.
                ConstraintLayout rootLayout = (ConstraintLayout) root;
                if ((ImageView) ViewFinder.findChild(R.id.fb_btn, root) != null) {
                    if ((ImageView) ViewFinder.findChild(R.id.fb_btn_2, root) != null) {
                        FrameLayout frameLayout;
                        if ((frameLayout = (FrameLayout) ViewFinder.findChild(R.id.frame_layout, root)) != null) {
                            if ((ImageView) ViewFinder.findChild(R.id.gotonext, root) != null) {
                                if ((RelativeLayout) ViewFinder.findChild(R.id.home_container, root) != null) {
                                    if ((ConstraintLayout) ViewFinder.findChild(R.id.home_container_2, root) != null) {
                                        if ((ImageView) ViewFinder.findChild(R.id.instagram_btn, root) != null) {
                                            if ((ImageView) ViewFinder.findChild(R.id.instagram_btn_2, root) != null) {
                                                if ((LinearLayout) ViewFinder.findChild(R.id.llNoHistoryy, root) != null) {
                                                    if ((LinearLayout) ViewFinder.findChild(R.id.lyt2, root) != null) {
                                                        if ((ConstraintLayout) ViewFinder.findChild(R.id.lyt3, root) != null) {
                                                            if ((ConstraintLayout) ViewFinder.findChild(R.id.main_content, root) != null) {
                                                                if ((BottomNavigationView) ViewFinder.findChild(R.id.nav_view, root) != null) {
                                                                    if ((ImageView) ViewFinder.findChild(R.id.q, root) != null) {
                                                                        if ((ImageView) ViewFinder.findChild(R.id.reddit_btn, root) != null) {
                                                                            if ((ImageView) ViewFinder.findChild(R.id.reddit_btn_2, root) != null) {
                                                                                if ((RecyclerView) ViewFinder.findChild(R.id.rvHistoryList, root) != null) {
                                                                                    ShimmerFrameLayout shimmerLayout;
                                                                                    if ((shimmerLayout = (ShimmerFrameLayout) ViewFinder.findChild(R.id.shimmerFrameLayout, root)) != null) {
                                                                                        if ((ConstraintLayout) ViewFinder.findChild(R.id.start_guide, root) != null) {
                                                                                            if ((ImageView) ViewFinder.findChild(R.id.tiktok_btn, root) != null) {
                                                                                                if ((ImageView) ViewFinder.findChild(R.id.tiktok_btn_2, root) != null) {
                                                                                                    if ((ImageView) ViewFinder.findChild(R.id.tumblr_btn, root) != null) {
                                                                                                        if ((ImageView) ViewFinder.findChild(R.id.tumblr_btn_2, root) != null) {
                                                                                                            if ((TextView) ViewFinder.findChild(R.id.tv2, root) != null) {
                                                                                                                if ((ImageView) ViewFinder.findChild(R.id.twitter_btn, root) != null) {
                                                                                                                    if ((ImageView) ViewFinder.findChild(R.id.twitter_btn_2, root) != null) {
                                                                                                                        if ((ImageView) ViewFinder.findChild(R.id.whatsapp_btn, root) != null) {
                                                                                                                            // The binding holds only the root, the ad frame and
                                                                                                                            // the shimmer view; the other views are fetched
                                                                                                                            // again with findViewById below.
                                                                                                                            this.binding = new ActivityMainBinding(rootLayout, frameLayout, shimmerLayout);
                                                                                                                            this.setContentView(rootLayout);
                                                                                                                            // The white status bar matches the light-bar flags
                                                                                                                            // set at the top of onCreate.
                                                                                                                            this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.white));
                                                                                                                            // Captured now so that onStart, which runs after
                                                                                                                            // onCreate, can load it once in the browser.
                                                                                                                            this.intentUri = this.getIntent().getData();
                                                                                                                            this.binding.shimmerFrameLayout.startShimmer();
                                                                                                                            // The shimmer runs while the ad loads into
                                                                                                                            // frameLayout. The NavigationListener passed here is
                                                                                                                            // a new instance, separate from navListener.
                                                                                                                            AdManager.getInstance().loadAd(this, this.binding.frameLayout, new NavigationListener(this));
                                                                                                                            this.fragmentManager = this.getSupportFragmentManager();
                                                                                                                            // After recreation the fragment manager restores the
                                                                                                                            // fragment tagged "BM", so the lookup comes first
                                                                                                                            // and only a missing fragment is created and added.
                                                                                                                            this.browserFragment = (BrowserFragment) this.getSupportFragmentManager().findFragmentByTag("BM");
                                                                                                                            if (this.browserFragment == null) {
                                                                                                                                this.browserFragment = new BrowserFragment(this);
                                                                                                                                // Added with a tag but no container id, so the
                                                                                                                                // fragment's view is not placed in this layout.
                                                                                                                                this.fragmentManager.beginTransaction().add(this.browserFragment, "BM").commit();
                                                                                                                            }

                                                                                                                            this.navView = this.findViewById(R.id.nav_view);
                                                                                                                            this.navView.setOnNavigationItemSelectedListener(this.navListener);
                                                                                                                            // The home item is visible and checked at start;
                                                                                                                            // resetToHome and showBackNavigation change the back
                                                                                                                            // item and home icon later.
                                                                                                                            this.navView.getMenu().findItem(R.id.navigation_home).setVisible(true).setChecked(true);
                                                                                                                            this.nativeAdContainer = this.findViewById(R.id.fl_native_ad);
                                                                                                                            ImageView instagramButton = this.findViewById(R.id.instagram_btn);
                                                                                                                            ImageView facebookButton = this.findViewById(R.id.fb_btn);
                                                                                                                            ImageView twitterButton = this.findViewById(R.id.twitter_btn);
                                                                                                                            ImageView redditButton = this.findViewById(R.id.reddit_btn);
                                                                                                                            ImageView tumblrButton = this.findViewById(R.id.tumblr_btn);
                                                                                                                            ImageView tiktokButton = this.findViewById(R.id.tiktok_btn);
                                                                                                                            ImageView instagramButton2 = this.findViewById(R.id.instagram_btn_2);
                                                                                                                            ImageView facebookButton2 = this.findViewById(R.id.fb_btn_2);
                                                                                                                            ImageView twitterButton2 = this.findViewById(R.id.twitter_btn_2);
                                                                                                                            ImageView redditButton2 = this.findViewById(R.id.reddit_btn_2);
                                                                                                                            ImageView tumblrButton2 = this.findViewById(R.id.tumblr_btn_2);
                                                                                                                            ImageView tiktokButton2 = this.findViewById(R.id.tiktok_btn_2);
                                                                                                                            this.historyList = this.findViewById(R.id.rvHistoryList);
                                                                                                                            // ClickRouter codes: the second-row buttons use 0
                                                                                                                            // and 4 to 8, the first-row buttons use 9 to 12 and
                                                                                                                            // then 1 and 2, the start guide uses 3, the crown
                                                                                                                            // uses 13 and the search bar uses 14; loadHistory
                                                                                                                            // uses 15 for clear-all. Each router gets this
                                                                                                                            // activity and its code.
                                                                                                                            instagramButton2.setOnClickListener(new ClickRouter(this, 0));
                                                                                                                            facebookButton2.setOnClickListener(new ClickRouter(this, 4));
                                                                                                                            twitterButton2.setOnClickListener(new ClickRouter(this, 5));
                                                                                                                            redditButton2.setOnClickListener(new ClickRouter(this, 6));
                                                                                                                            tumblrButton2.setOnClickListener(new ClickRouter(this, 7));
                                                                                                                            tiktokButton2.setOnClickListener(new ClickRouter(this, 8));
                                                                                                                            instagramButton.setOnClickListener(new ClickRouter(this, 9));
                                                                                                                            facebookButton.setOnClickListener(new ClickRouter(this, 10));
                                                                                                                            twitterButton.setOnClickListener(new ClickRouter(this, 11));
                                                                                                                            redditButton.setOnClickListener(new ClickRouter(this, 12));
                                                                                                                            tumblrButton.setOnClickListener(new ClickRouter(this, 1));
                                                                                                                            tiktokButton.setOnClickListener(new ClickRouter(this, 2));
                                                                                                                            this.findViewById(R.id.start_guide).setOnClickListener(new ClickRouter(this, 3));
                                                                                                                            this.searchCancelButton = this.findViewById(R.id.btn_search_cancel);
                                                                                                                            this.pasteButton = this.findViewById(R.id.btn_paste);
                                                                                                                            // Cancel, paste, search, home and more all go to
                                                                                                                            // this class's onClick, which switches on the view
                                                                                                                            // id.
                                                                                                                            this.searchCancelButton.setOnClickListener(this);
                                                                                                                            this.pasteButton.setOnClickListener(this);
                                                                                                                            this.searchButton = this.findViewById(R.id.btn_search);
                                                                                                                            this.searchBar = this.findViewById(R.id.et_search_bar);
                                                                                                                            this.findViewById(R.id.btn_crown).setOnClickListener(new ClickRouter(this, 13));
                                                                                                                            SearchTextWatcher searchTextWatcher = new SearchTextWatcher(this);
                                                                                                                            // Clicking the search bar goes through ClickRouter
                                                                                                                            // code 14, while text changes go to the
                                                                                                                            // SearchTextWatcher.
                                                                                                                            this.searchBar.setOnClickListener(new ClickRouter(this, 14));
                                                                                                                            this.searchBar.addTextChangedListener(searchTextWatcher);
                                                                                                                            this.searchBar.setOnEditorActionListener(this);
                                                                                                                            this.searchButton.setOnClickListener(this);
                                                                                                                            this.findViewById(R.id.btn_home).setOnClickListener(this);
                                                                                                                            this.findViewById(R.id.btn_more).setOnClickListener(this);
                                                                                                                            this.searchBar.setOnEditorActionListener(new EditorActionListener(this));
                                                                                                                            // Returning here is the only way past the throw
                                                                                                                            // below.
                                                                                                                            return;
                                                                                                                        }

                                                                                                                        missingId = R.id.whatsapp_btn;
                                                                                                                    } else {
                                                                                                                        missingId = R.id.twitter_btn_2;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    missingId = R.id.twitter_btn;
                                                                                                                }
                                                                                                            } else {
                                                                                                                missingId = R.id.tv2;
                                                                                                            }
                                                                                                        } else {
                                                                                                            missingId = R.id.tumblr_btn_2;
                                                                                                        }
                                                                                                    } else {
                                                                                                        missingId = R.id.tumblr_btn;
                                                                                                    }
                                                                                                } else {
                                                                                                    missingId = R.id.tiktok_btn_2;
                                                                                                }
                                                                                            } else {
                                                                                                missingId = R.id.tiktok_btn;
                                                                                            }
                                                                                        } else {
                                                                                            missingId = R.id.start_guide;
                                                                                        }
                                                                                    } else {
                                                                                        missingId = R.id.shimmerFrameLayout;
                                                                                    }
                                                                                } else {
                                                                                    missingId = R.id.rvHistoryList;
                                                                                }
                                                                            } else {
                                                                                missingId = R.id.reddit_btn_2;
                                                                            }
                                                                        } else {
                                                                            missingId = R.id.reddit_btn;
                                                                        }
                                                                    } else {
                                                                        missingId = R.id.q;
                                                                    }
                                                                } else {
                                                                    missingId = R.id.nav_view;
                                                                }
                                                            } else {
                                                                missingId = R.id.main_content;
                                                            }
                                                        } else {
                                                            missingId = R.id.lyt3;
                                                        }
                                                    } else {
                                                        missingId = R.id.lyt2;
                                                    }
                                                } else {
                                                    missingId = R.id.llNoHistoryy;
                                                }
                                            } else {
                                                missingId = R.id.instagram_btn_2;
                                            }
                                        } else {
                                            missingId = R.id.instagram_btn;
                                        }
                                    } else {
                                        missingId = R.id.home_container_2;
                                    }
                                } else {
                                    missingId = R.id.home_container;
                                }
                            } else {
                                missingId = R.id.gotonext;
                            }
                        } else {
                            missingId = R.id.frame_layout;
                        }
                    } else {
                        missingId = R.id.fb_btn_2;
                    }
                } else {
                    missingId = R.id.fb_btn;
                }
            }
        }

        // Reached when any check fails; getResourceName turns the recorded id into its full
        // resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId))
        );
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Other actions, including Done and Search, do nothing here.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            // The text is not trimmed, so leading or trailing spaces make the WEB_URL match fail
            // and the text is sent to search instead.
            String text = this.searchBar.getText().toString();
            Log.v("WebConnect", "basic link--->   " + text);
            if (Patterns.WEB_URL.matcher(text).matches()) {
                Log.v("WebConnect", "matched pattern link--->   " + text);
                if (!text.startsWith("http")) {
                    text = "http://" + text;
                }

                Log.v("WebConnect", "modified link--->   " + text);
                this.browserFragment.loadUrl(text);
            } else {
                String searchUrl = UrlFormatter.concat("https://google.com/search?q=", Uri.encode(text));
                Log.v("WebConnect", "new modified link--->   " + searchUrl);
                this.browserFragment.loadUrl(searchUrl);
            }

            this.showBackNavigation();
        }

        return false;
    }

    /**
     * Forwards each result to permissionHelper after the superclass has handled it.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        this.permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // intentUri is read once in onCreate and cleared once loaded, so a return from another
        // activity keeps the page the user was on.
        if (this.intentUri != null) {
            this.browserFragment.loadUrl(this.intentUri.toString());
            this.intentUri = null;
        }

    }

    /**
     * Shows the no-history placeholder for a null or empty list and the RecyclerView otherwise;
     * loadHistory calls it right after reading the repository.
     */
    public final void updateHistoryVisibility() {
        if (history == null) {
            findViewById(R.id.llNoHistoryy).setVisibility(View.VISIBLE);
            findViewById(R.id.rvHistoryList).setVisibility(View.GONE);
        } else if (history.isEmpty()) {
            findViewById(R.id.llNoHistoryy).setVisibility(View.VISIBLE);
            findViewById(R.id.rvHistoryList).setVisibility(View.GONE);
        } else {
            findViewById(R.id.llNoHistoryy).setVisibility(View.GONE);
            findViewById(R.id.rvHistoryList).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds SettingsFragment into main_content only when no fragment is tagged "Settings", so a
     * later tap on more, once the add is committed, finds it and does nothing. The browser is
     * paused and hidden first; onBackPressed shows it again in its Settings branch.
     */
    public final void openSettings() {
        if (fragmentManager.findFragmentByTag("Settings") == null) {
            this.browserFragment.pauseBrowser();
            this.browserFragment.hideBrowser();
            this.fragmentManager.beginTransaction().add(R.id.main_content, new SettingsFragment(this), "Settings").commit();
        }
    }

    /**
     * Starts the Instagram downloader with the URL under the extra "link"; the URL is passed on
     * without any check here.
     */
    public final void openInstagram(String url) {
        Intent intent = new Intent(this, InstaDownloaderActivity.class);
        intent.putExtra("link", url);
        startActivity(intent);
    }
}
