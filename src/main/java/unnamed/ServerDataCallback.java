/*
 * Parses the main screen's server answer and copies four values onto the activity and the ad
 * settings. A failure is only logged, and earlier values stay in place.
 */
package unnamed;

import android.util.Log;

import com.garrolia.vidsplayer.activity.VideosMainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Server data of the main screen: exit alert flag, banner and promo URLs, interstitial placement id.
 */
public class ServerDataCallback implements ApiClient.Callback {
    public final VideosMainActivity activity;

    public ServerDataCallback(VideosMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            // A body that is not JSON, or that has no "data" object, throws here before anything
            // is set.
            JSONObject data = new JSONObject(response).getJSONObject("data");
            // Only the exact string "1" turns the alert on; "0", a missing key or any other value
            // turns it off.
            VideosMainActivity.setServerAlertEnabled(activity, "1".equals(data.optString("alert")));
            // optString gives an empty string for a missing key, so a partial answer blanks these
            // fields instead of keeping the old values.
            activity.bannerUrl = data.optString("banner_url");
            activity.promoUrl = data.optString("promo_url");
            AdConfig.putString(activity.getApplicationContext(), "ADS_FB_INTER_ID", data.optString("ADS_FB_INTER_ID"));
        } catch (JSONException e) {
            Log.e("ServerDataCallback", "Bad server data", e);
        }
    }

    @Override
    public void onFailure(IOException error) {
        Log.e("ServerDataCallback", "Server data failed", error);
    }
}
