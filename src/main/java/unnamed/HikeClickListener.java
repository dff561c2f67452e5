/*
 * Hike share button that hands the screen's current video and the HIKE target to the activity's
 * ShareHelper.
 */
package unnamed;

import android.view.View;

import com.garrolia.vidsplayer.activity.WhatsappVideoViewActivity;

/**
 * Shares the screen's video to Hike.
 */
public class HikeClickListener implements View.OnClickListener {
    public final WhatsappVideoViewActivity activity;

    public HikeClickListener(WhatsappVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // videoModel is read when tapped, so the video shown at that moment is the one sent.
        activity.shareHelper.share(activity.videoModel, ShareHelper.HIKE);
    }
}
