/*
 * Toolbar arrow of the status screen. It calls finish directly, so the activity's back-press
 * handling is not run.
 */
package unnamed;

import android.view.View;

import com.garrolia.vidsplayer.activity.WhatsappActivity;

/**
 * Toolbar arrow of the status screen: closes it.
 */
public class NavigationClickListener implements View.OnClickListener {
    public final WhatsappActivity activity;

    public NavigationClickListener(WhatsappActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
