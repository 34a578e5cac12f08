/*
 * Routes every home-screen click by the code given at construction. Site codes open that site's
 * home page through openSite. The other codes show the guide, start a purchase, focus the search
 * bar or clear the history. Codes without a case do nothing.
 */
package home;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import com.zenretia.allvideodownloader.R;
import com.zenretia.allvideodownloader.activity.MainActivity;

import app.billing.BillingManager;

/**
 * One click listener for the home screen, one purpose per code: the site buttons of both rows, the
 * start guide, the crown, the search bar and "clear all".
 */
public final class ClickRouter implements View.OnClickListener {
    public final MainActivity activity;
    public final int code;

    public ClickRouter(MainActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        // Example: codes 7 and 1 both open the Tumblr page, and codes 8 and 2 both open the TikTok
        // one.
        switch (code) {
            case 0:
            case 9:
                openSite("https://www.instagram.com/");
                break;
            case 4:
            case 10:
                openSite("https://www.facebook.com/");
                break;
            case 5:
            case 11:
                openSite("https://twitter.com/");
                break;
            case 6:
            case 12:
                openSite("https://www.reddit.com/");
                break;
            case 7:
            case 1:
                openSite("https://www.tumblr.com/");
                break;
            case 8:
            case 2:
                openSite("https://www.tiktok.com/");
                break;
            case 3:
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.guide_title)
                        .setMessage(R.string.guide_text)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                break;
            case 13:
                // A new BillingManager is made per tap, so each tap connects afresh.
                new BillingManager(activity).startPurchase();
                break;
            case 14:
                // The bar is focused first, because showSoftInput acts on the view that has input
                // focus.
                activity.searchBar.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(activity.searchBar, InputMethodManager.SHOW_IMPLICIT);
                break;
            case 15:
                // The history list is reloaded after clearing so the screen shows the emptied
                // history.
                activity.historyRepository.clearAll();
                activity.loadHistory();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the site's home page in the in-app browser, the way a typed address is opened.
     */
    private void openSite(String url) {
        // Home is restored before the load, and pendingLoad is set only after loadUrl has started
        // the page.
        activity.resetToHome();
        activity.browserFragment.loadUrl(url);
        activity.pendingLoad = true;
        activity.showBackNavigation();
    }
}
