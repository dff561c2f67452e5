/*
 * Builds one ACTION_SEND intent for a video and starts it, either through the system chooser or
 * aimed at one app by package name. What gets attached depends on what is on disk at the time of
 * the call.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

/**
 * Sends a video to one app, or to any app through a chooser: the downloaded copy when there is
 * one, else the video's link.
 */
public class ShareHelper {
    /**
     * Package names to pass as share()'s second argument.
     */
    public static final String WHATSAPP = "com.whatsapp";
    public static final String INSTAGRAM = "com.instagram.android";
    public static final String FACEBOOK = "com.facebook.katana";
    public static final String HIKE = "com.bsb.hike";

    public final Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    /** A null packageName lets the user pick the app. */
    public void share(VideoModel video, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        File file = AppConstants.getDownloadedFile(video);
        // A zero-length file counts as absent, so an empty download falls back to sharing the
        // link.
        if (file.exists() && file.length() > 0) {
            intent.setType("video/mp4");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            intent.putExtra(Intent.EXTRA_TEXT, AppConstants.SHARE_TEXT);
        } else {
            intent.setType("text/plain");
            // Example: title "Cats" and URL u give "Cats", a line break, u, a line break, then
            // SHARE_TEXT.
            intent.putExtra(Intent.EXTRA_TEXT, video.getTitle() + "\n" + video.getVideoUrl() + "\n" + AppConstants.SHARE_TEXT);
        }
        if (packageName == null) {
            // The chooser lets the user pick the app, so this path returns before any package is
            // set.
            activity.startActivity(Intent.createChooser(intent, "share video via"));
            return;
        }
        // Limits the intent to that package; startActivity throws ActivityNotFoundException when
        // no app there can take it, and the toast reports that instead of crashing.
        intent.setPackage(packageName);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "App is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
