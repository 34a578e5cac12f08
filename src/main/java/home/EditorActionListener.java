/*
 * Forwards the search bar's IME actions to MainActivity.onEditorAction.
 */
package home;

import android.view.KeyEvent;
import android.widget.TextView;

import com.zenretia.allvideodownloader.activity.MainActivity;

/**
 * Hands the search bar's IME action to the activity.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final MainActivity activity;

    public EditorActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The returned flag tells the TextView whether the action was handled; false lets its
        // default handling run.
        return activity.onEditorAction(view, actionId, event);
    }
}
