/*
 * Home button of the video screen, which starts the main screen with flags that reuse it when it
 * is already in the task.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garrolia.vidsplayer.activity.VideosMainActivity;
import com.garrolia.vidsplayer.activity.WhatsappVideoViewActivity;

/**
 * Goes back to the main screen.
 */
public class HomeClickListener implements View.OnClickListener {
    public final WhatsappVideoViewActivity activity;

    public HomeClickListener(WhatsappVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, VideosMainActivity.class);
        // CLEAR_TOP closes the screens above an existing main screen, and SINGLE_TOP delivers the
        // intent to that instance instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
