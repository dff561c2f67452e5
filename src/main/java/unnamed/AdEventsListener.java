/*
 * Shows the main screen's interstitial as soon as it finishes loading, only logs load errors, and
 * does nothing when the ad is dismissed.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.garrolia.vidsplayer.activity.VideosMainActivity;

/**
 * The main screen's interstitial: shown once loaded.
 */
public class AdEventsListener implements InterstitialAdListener {
    public final VideosMainActivity activity;

    public AdEventsListener(VideosMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // Shows the activity's interstitial through its static accessor rather than through the ad
        // argument.
        VideosMainActivity.getInterstitialAd(activity).show();
    }

    @Override
    public void onError(InterstitialAd ad, String errorMessage) {
        Log.e("AdEventsListener", "Interstitial ad failed to load: " + errorMessage);
    }

    @Override
    public void onInterstitialDismissed(InterstitialAd ad) {
    }
}
