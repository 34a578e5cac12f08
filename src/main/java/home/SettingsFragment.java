/*
 * Inflates the Settings page, whose premium button starts a purchase through ClickRouter code 13.
 * On creation it makes a new DownloadSession the app-wide one, so the session can later be closed.
 */
package home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zenretia.allvideodownloader.R;
import com.zenretia.allvideodownloader.VDApp;
import com.zenretia.allvideodownloader.activity.MainActivity;

/**
 * The Settings page, shown over the browser. While it is open it is the app's download session,
 * so back closes it.
 */
public final class SettingsFragment extends Fragment {
    public MainActivity activity;

    public SettingsFragment() {
    }

    public SettingsFragment(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate, so activity is set here. A recreated fragment replaces
        // any earlier session.
        VDApp.instance.downloadSession = new DownloadSession(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container.
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        view.findViewById(R.id.settings_premium).setOnClickListener(new ClickRouter(activity, 13));
        return view;
    }
}
