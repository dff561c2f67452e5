/*
 * OK button of the download-finished dialog, which only dismisses the dialog whichever button id
 * is passed.
 */
package unnamed;

import android.content.DialogInterface;

import com.garrolia.vidsplayer.activity.WhatsStatusActivity;

/**
 * OK of the "Downloaded" dialog that a DownloadTask shows: closes the dialog.
 */
public class DialogOkListener implements DialogInterface.OnClickListener {
    public final WhatsStatusActivity.DownloadTask task;

    public DialogOkListener(WhatsStatusActivity.DownloadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
