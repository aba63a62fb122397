/*
 * Video-ad listener: playback start, pause and completion, plus the display, click, dismissal,
 * failure and load events InterstitialCallBack also declares.
 */
package com.telnodex.zychanneladapter;

/**
 * Events of the channel's video ad.
 */
public interface VideoCallBack {
    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();

    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String message);

    void onAdLoaded();
}
