/*
 * Instagram share button that gives the screen's current video and the INSTAGRAM target to the
 * activity's ShareHelper.
 */
package unnamed;

import android.view.View;

import com.garrolia.vidsplayer.activity.WhatsappVideoViewActivity;

/**
 * Shares the screen's video to Instagram.
 */
public class InstagramClickListener implements View.OnClickListener {
    public final WhatsappVideoViewActivity activity;

    public InstagramClickListener(WhatsappVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // videoModel is read at tap time, so whatever video the screen holds then is shared.
        activity.shareHelper.share(activity.videoModel, ShareHelper.INSTAGRAM);
    }
}
