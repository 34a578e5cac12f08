/*
 * Builds the leave-the-app confirmation as a DialogFragment.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zenretia.allvideodownloader.R;

/**
 * Asks whether to leave the app; yes finishes the activity.
 */
public final class ExitDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireActivity is called again when yes is tapped, so the fragment must still be
        // attached then. No has a null listener and only dismisses.
        return new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.exit_message)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> requireActivity().finish())
                .setNegativeButton(android.R.string.no, null)
                .create();
    }
}
