/*
 * Opens the system chooser to share the screen's video with any app.
 */
package unnamed;

import android.view.View;

import com.garrolia.vidsplayer.activity.WhatsappVideoViewActivity;

/**
 * Shares the screen's video to any app the user picks.
 */
public class VideoShareClickListener implements View.OnClickListener {
    public final WhatsappVideoViewActivity activity;

    public VideoShareClickListener(WhatsappVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A null package makes ShareHelper use the chooser instead of aiming at one app.
        activity.shareHelper.share(activity.videoModel, null);
    }
}
