/*
 * Opens the promo link in whatever app handles a view intent for it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garrolia.vidsplayer.activity.VideosMainActivity;

/**
 * Download of the server alert: opens the promo URL.
 */
public class ServerDownloadClickListener implements View.OnClickListener {
    public final VideosMainActivity activity;

    public ServerDownloadClickListener(VideosMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // promoUrl is read at click time, so the latest server answer applies.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.promoUrl)));
    }
}
