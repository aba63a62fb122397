/*
 * Stand-in for com.miui.zeus.mimo.sdk.listener.MimoVideoListener of the Xiaomi MiMo ad SDK.
 */
package com.miui.zeus.mimo.sdk.listener;

/**
 * Events of a video ad: the ad events plus start, pause and end of the video.
 */
public interface MimoVideoListener extends MimoAdListener {
    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();
}
