/*
 * Stand-in for the ad network's SDK: no ad network is reachable here, so every request ends with
 * no ad, and the listener is told once the ad frame is on screen.
 */
package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import home.NavigationListener;

public final class AdManager {
    private static AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void loadAd(Activity activity, FrameLayout container, NavigationListener listener) {
        container.post(listener::onAdFailedToLoad);
    }
}
