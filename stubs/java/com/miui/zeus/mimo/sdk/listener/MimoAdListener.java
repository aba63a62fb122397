/*
 * Stand-in for com.miui.zeus.mimo.sdk.listener.MimoAdListener of the Xiaomi MiMo ad SDK.
 */
package com.miui.zeus.mimo.sdk.listener;

/**
 * Events of a banner or interstitial ad.
 */
public interface MimoAdListener {
    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String message);

    void onAdLoaded(int size);

    void onStimulateSuccess();
}
