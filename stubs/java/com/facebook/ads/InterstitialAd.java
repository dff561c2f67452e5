/*
 * Stand-in for the ad network's interstitial (an outside ad service that is not rebuilt here):
 * it loads nothing and never shows; loadAd reports "no fill" to the listener.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public final Context context;
    public final String placementId;
    public InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) listener.onError(this, "No fill");
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
