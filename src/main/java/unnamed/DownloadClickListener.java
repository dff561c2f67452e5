/*
 * Download button handler. It checks the storage write permission, then either asks for it or
 * passes the video's Uri and model to the activity's download queue.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garrolia.vidsplayer.activity.WhatsappVideoViewActivity;

/**
 * Downloads the screen's video; without the storage permission it asks for it (request code 3).
 */
public class DownloadClickListener implements View.OnClickListener {
    public final WhatsappVideoViewActivity activity;

    public DownloadClickListener(WhatsappVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The permission is checked on every tap, because the user can revoke it at any time.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            WhatsappVideoViewActivity.requestPermissionFor(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    "Storage permission is needed to save the video", 3);
            // This tap ends once it has asked, and nothing is queued while the permission is
            // missing.
            return;
        }
        // The model is passed along with a Uri parsed from the model's own URL string.
        WhatsappVideoViewActivity.enqueueDownload(activity, Uri.parse(activity.videoModel.getVideoUrl()), activity.videoModel);
    }
}
