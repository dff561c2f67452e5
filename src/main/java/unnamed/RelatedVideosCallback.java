/*
 * Turns the getrelated JSON answer into VideoModel rows appended to the screen's related list,
 * then refreshes the adapter. A failed request and a parsed answer both hide the spinner.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.garrolia.vidsplayer.activity.WhatsappVideoViewActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Reads the getrelated answer ({"status":"1","videos":[...]}) into the screen's related list,
 * refreshes the list and hides the spinner.
 */
public class RelatedVideosCallback implements ApiClient.Callback {
    public final WhatsappVideoViewActivity activity;

    public RelatedVideosCallback(WhatsappVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            // A missing or non-array "videos" gives null, so the loop adds nothing and the refresh
            // still runs.
            JSONArray videos = new JSONObject(response).optJSONArray("videos");
            for (int i = 0; videos != null && i < videos.length(); i++) {
                JSONObject v = videos.getJSONObject(i);
                // optString gives "" for a missing field, and new rows are added after any already
                // in the list.
                WhatsappVideoViewActivity.getRelatedVideos(activity).add(new VideoModel(v.optString("id"),
                        v.optString("title"), v.optString("video_url"), v.optString("thumbnail"), v.optString("cat_id"),
                        v.optString("cat_code"), v.optString("views"), v.optString("downloads")));
            }
            WhatsappVideoViewActivity.getRelatedAdapter(activity).notifyDataSetChanged();
        } catch (JSONException e) {
            // An element that is not an object stops the loop, leaving the rows parsed before it
            // in the list.
            Log.e("related", "bad answer", e);
        }
        // Runs whether or not the parse succeeded.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(IOException error) {
        Log.e("related", "request failed", error);
        activity.progressBar.setVisibility(View.GONE);
    }
}
