/*
 * Keeps the search cancel button in step with the search bar's text after each edit.
 */
package home;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zenretia.allvideodownloader.activity.MainActivity;

/**
 * The search bar's watcher: the cancel button shows while the bar holds text.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final MainActivity activity;

    public SearchTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: typing "a" gives length 1 and shows the button. Deleting it gives length 0 and
        // hides the button with GONE, which frees its space.
        activity.searchCancelButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
