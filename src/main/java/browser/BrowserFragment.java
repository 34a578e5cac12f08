/*
 * Keeps the app's single in-app WebView and drives it for MainActivity. loadUrl creates the view
 * on first use inside the home container and records each address in the history. The show, hide
 * and pause methods toggle it, and resetBrowser throws it away so the next load builds a new one.
 * The activity reference comes either from the constructor or from onAttach, and history goes to
 * the activity's shared repository.
 */
package browser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.zenretia.allvideodownloader.R;
import com.zenretia.allvideodownloader.activity.MainActivity;

import history.HistoryRepository;

/**
 * The in-app browser. It has no view of its own: its one WebView is added to the home container
 * on the first load. Each method does nothing while no page is open.
 */
public final class BrowserFragment extends Fragment {
    public MainActivity activity;
    public WebView webView;

    /**
     * The empty constructor lets the system recreate the fragment; onAttach then supplies
     * activity.
     */
    public BrowserFragment() {
    }

    public BrowserFragment(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    /**
     * Shows and loads the page, and records its address in the history.
     */
    public void loadUrl(String url) {
        if (webView == null) {
            webView = new WebView(activity);
            webView.setWebViewClient(new WebViewClient());
            RelativeLayout container = activity.findViewById(R.id.home_container);
            container.addView(webView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The repository is created on demand, so history is recorded even if nothing created it
        // before.
        if (activity.historyRepository == null) {
            activity.historyRepository = new HistoryRepository(activity);
        }
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
        // The requested address is recorded, not wherever the page ends up after redirects.
        activity.historyRepository.add(url);
    }

    public void resetBrowser() {
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    public void showBrowser() {
        if (webView != null) {
            // This resumes what pauseBrowser paused; hideBrowser alone does not pause the page.
            webView.onResume();
            webView.setVisibility(View.VISIBLE);
        }
    }

    public void hideBrowser() {
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
    }

    public void pauseBrowser() {
        if (webView != null) {
            webView.onPause();
        }
    }

    /**
     * Goes one page back, or to the home screen when the page has no history.
     */
    public void goBack() {
        if (webView == null) {
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            activity.resetToHome();
        }
    }
}
