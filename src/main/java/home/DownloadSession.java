/*
 * Ends what is open over the browser: close removes the downloads, settings and history screens.
 */
package home;

import com.zenretia.allvideodownloader.VDApp;
import com.zenretia.allvideodownloader.activity.MainActivity;

/**
 * What is open over the browser. Closing it removes those screens and ends the session.
 */
public final class DownloadSession {
    public final MainActivity activity;

    public DownloadSession(MainActivity activity) {
        this.activity = activity;
    }

    public void close() {
        activity.removeDownloadsAndSettings();
        activity.removeHistoryFragment();
        // This is cleared last, so VDApp drops the session only after its screens are gone.
        VDApp.instance.downloadSession = null;
    }
}
