/*
 * Handles the online video screen's interstitial ad events; only loading and errors do anything.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import com.garrolia.vidsplayer.activity.WhatsappVideoViewActivity;

/**
 * The online video screen's interstitial: shown once loaded; a failed load is only logged, so the
 * screen goes on without the ad.
 */
public class VideoScreenAdListener implements InterstitialAdListener {
    public final WhatsappVideoViewActivity activity;

    public VideoScreenAdListener(WhatsappVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // Shows the ad the activity holds, fetched through its static accessor, not the ad
        // argument.
        WhatsappVideoViewActivity.getInterstitialAd(activity).show();
    }

    @Override
    public void onError(InterstitialAd ad, String errorMessage) {
        Log.e("interstitial", errorMessage);
    }

    /**
     * Dismissal needs no action here.
     */
    @Override
    public void onInterstitialDismissed(InterstitialAd ad) {
    }
}
