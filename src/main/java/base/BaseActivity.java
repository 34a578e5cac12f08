/*
 * Base for screens that just show one web address full screen, which each subclass hands to
 * showLink.
 */
package base;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    /**
     * Shows the link in a WebView that fills the screen. An empty or missing link loads nothing.
     */
    public final void showLink(String link) {
        WebView webView = new WebView(this);
        // With a WebViewClient set, followed links load inside this WebView rather than in another
        // app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        if (link != null && !link.isEmpty()) {
            webView.loadUrl(link);
        }
    }
}
