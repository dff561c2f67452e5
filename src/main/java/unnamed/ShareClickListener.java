/*
 * Passes the media screen's share tap on to the activity, which does the sharing.
 */
package unnamed;

import android.view.View;

import com.garrolia.vidsplayer.activity.WhatsStatusActivity;

/**
 * Share button of the media screen.
 */
public class ShareClickListener implements View.OnClickListener {
    public final WhatsStatusActivity activity;

    public ShareClickListener(WhatsStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The code 1 is passed through unchanged; handleAction decides what it means.
        activity.handleAction(1);
    }
}
