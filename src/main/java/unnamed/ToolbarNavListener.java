/*
 * Closes the media screen when its toolbar's navigation arrow is tapped.
 */
package unnamed;

import android.view.View;

import com.garrolia.vidsplayer.activity.WhatsStatusActivity;

/**
 * Toolbar arrow of the media screen: closes it.
 */
public class ToolbarNavListener implements View.OnClickListener {
    public final WhatsStatusActivity activity;

    public ToolbarNavListener(WhatsStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // finish() returns to the screen that started this one.
        activity.finish();
    }
}
