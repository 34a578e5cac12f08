package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zenretia.allvideodownloader.activity.MainActivity;

/**
 * The search bar's watcher: the cancel button shows while the bar holds text.
 */
public final class g2_2 implements TextWatcher {
    public final MainActivity a;
    public final int b;

    public g2_2(MainActivity a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        a.searchCancelButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
