/*
 * Save handler of the media screen: it runs the activity's action 2 and then offers an
 * interstitial.
 */
package unnamed;

import android.view.View;

import com.garrolia.vidsplayer.activity.WhatsStatusActivity;

/**
 * Save button of the media screen: copies the file, then shows an interstitial if one is loaded.
 */
public class DownloadButtonListener implements View.OnClickListener {
    public final WhatsStatusActivity activity;

    public DownloadButtonListener(WhatsStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleAction(2);
        // Called after the save step. If no ad has loaded, showIfLoaded returns false and the tap
        // ends there.
        WhatsStatusActivity.getAdHelper(activity).showIfLoaded();
    }
}
