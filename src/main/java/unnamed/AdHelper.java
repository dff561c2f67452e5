/*
 * Starts loading an interstitial as soon as it is built and later shows it only if loading has
 * finished.
 */
package unnamed;

import android.content.Context;

import com.facebook.ads.InterstitialAd;

/**
 * Loads an interstitial for a screen and shows it when one has loaded.
 */
public class AdHelper {
    public final InterstitialAd interstitialAd;

    public AdHelper(Context context) {
        // The placement id is read through the application context, and it is the empty default
        // until the server data has stored it.
        interstitialAd = new InterstitialAd(context, AdConfig.getString(context.getApplicationContext(), "ADS_FB_INTER_ID", ""));
        interstitialAd.loadAd();
    }

    /** Shows the interstitial if one is loaded; true when it was shown. */
    public boolean showIfLoaded() {
        // The && stops show() from being called on an unloaded ad, so an ad that is still loading
        // gives false.
        return interstitialAd.isAdLoaded() && interstitialAd.show();
    }
}
