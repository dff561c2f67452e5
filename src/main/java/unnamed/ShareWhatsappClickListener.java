/*
 * Sends the screen's current video to the WhatsApp package through the activity's ShareHelper.
 */
package unnamed;

import android.view.View;

import com.garrolia.vidsplayer.activity.WhatsappVideoViewActivity;

/**
 * Shares the screen's video to WhatsApp.
 */
public class ShareWhatsappClickListener implements View.OnClickListener {
    public final WhatsappVideoViewActivity activity;

    public ShareWhatsappClickListener(WhatsappVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // videoModel is read at click time; if the app is not installed, ShareHelper shows its
        // toast.
        activity.shareHelper.share(activity.videoModel, ShareHelper.WHATSAPP);
    }
}
