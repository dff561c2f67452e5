/*
 * Broadcast receiver the video screen uses when a download finishes. It closes the progress
 * dialog, shows a toast and then tries an interstitial.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garrolia.vidsplayer.activity.WhatsappVideoViewActivity;

/**
 * On DownloadManager.ACTION_DOWNLOAD_COMPLETE: closes the download dialog, tells the user and shows
 * an interstitial if one has loaded.
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {
    public final WhatsappVideoViewActivity activity;

    public DownloadCompleteReceiver(WhatsappVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The dialog is closed first so that the toast and any ad do not appear over it.
        WhatsappVideoViewActivity.getProgressDialogHelper(activity).dismiss();
        activity.showToast("Download complete");
        // Does nothing visible when no ad has loaded.
        WhatsappVideoViewActivity.getAdHelper(activity).showIfLoaded();
    }
}
