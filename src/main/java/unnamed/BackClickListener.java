/*
 * Back icon handler that calls onBackPressed rather than finish, so the activity's own back
 * handling also runs when the icon is tapped.
 */
package unnamed;

import android.view.View;

import com.garrolia.vidsplayer.activity.WhatsStatusActivity;

/**
 * Back icon of the media screen: closes it.
 */
public class BackClickListener implements View.OnClickListener {
    public final WhatsStatusActivity activity;

    public BackClickListener(WhatsStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
