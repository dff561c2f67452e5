/*
 * Facebook share button that passes the screen's current video and the FACEBOOK target to the
 * activity's ShareHelper.
 */
package unnamed;

import android.view.View;

import com.garrolia.vidsplayer.activity.WhatsappVideoViewActivity;

/**
 * Shares the screen's video to Facebook.
 */
public class FacebookClickListener implements View.OnClickListener {
    public final WhatsappVideoViewActivity activity;

    public FacebookClickListener(WhatsappVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // videoModel is read at tap time, so the video the screen holds at that moment is the one
        // shared.
        activity.shareHelper.share(activity.videoModel, ShareHelper.FACEBOOK);
    }
}
