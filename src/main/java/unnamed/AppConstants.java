/*
 * Holds values that several screens share: the share text, the base of the related-videos request,
 * a download flag, and the place where a video's download is saved.
 */
package unnamed;

import android.os.Environment;

import com.garrolia.vidsplayer.activity.WhatsappVideoViewActivity;

import java.io.File;

/**
 * Shared texts, URLs and download state.
 */
public class AppConstants {
    public static final String SHARE_TEXT = "Shared with Vids Player";

    /** The caller appends the title and "&id=..."; "getrelated" becomes "request_for=getrelated". */
    public static String relatedVideosUrl = "http://backend.example/api_services/jugaduApi.php?getrelated&title=";

    public static boolean downloadStarted;

    /** The file that a download of this video writes. */
    public static File getDownloadedFile(VideoModel model) {
        File folder = new File(Environment.getExternalStorageDirectory() + "/2131689516/");
        // The file name comes only from the title, so two videos whose titles map to the same name
        // write the same file.
        return new File(folder, WhatsappVideoViewActivity.toFileName(model.getTitle()) + ".mp4");
    }
}
