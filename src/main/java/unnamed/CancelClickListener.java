/*
 * Cancel handler of the server alert dialog on the main screen.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.garrolia.vidsplayer.activity.VideosMainActivity;

/**
 * Cancel of the server alert: closes the dialog and the screen.
 */
public class CancelClickListener implements View.OnClickListener {
    public final VideosMainActivity activity;
    public final AlertDialog dialog;

    public CancelClickListener(VideosMainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before finish so that it is not left showing on a window that is
        // closing.
        dialog.dismiss();
        activity.finish();
    }
}
