package com.telnodex.zychanneladapter;

/**
 * Events of the channel's interstitial ad.
 */
public interface InterstitialCallBack {
    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    /**
     * message gives the channel's account of the failure.
     */
    void onAdFailed(String message);

    void onAdLoaded();
}
