/*
 * Opens a new video screen for the tapped related row, sending the row's model and also its title
 * and id as separate extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garrolia.vidsplayer.activity.WhatsappVideoViewActivity;

/**
 * A tap on a related row opens that video's screen.
 */
public class RelatedItemClickListener implements RelatedVideoAdapter.OnItemClickListener {
    public final WhatsappVideoViewActivity activity;

    public RelatedItemClickListener(WhatsappVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The row position is used as an index into the activity's related list.
        VideoModel video = (VideoModel) WhatsappVideoViewActivity.getRelatedVideos(activity).get(position);
        Intent intent = new Intent(activity, WhatsappVideoViewActivity.class);
        intent.putExtra("video_model", video);
        intent.putExtra("Video", video.getTitle());
        intent.putExtra("video_id", video.getId());
        // The new screen opens on top of this one, so Back returns to the video that was showing.
        activity.startActivity(intent);
    }
}
