/*
 * Stand-in for the ad network's interstitial listener type (see InterstitialAd).
 */
package com.facebook.ads;

public interface InterstitialAdListener {
    void onAdLoaded(InterstitialAd ad);

    void onError(InterstitialAd ad, String errorMessage);

    void onInterstitialDismissed(InterstitialAd ad);
}
