/*
 * Stand-in for com.miui.zeus.mimo.sdk.ad.IVideoAdWorker of the Xiaomi MiMo ad SDK.
 */
package com.miui.zeus.mimo.sdk.ad;

import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoVideoListener;

/**
 * A video ad: load it, show it in a container, play it, release it.
 */
public interface IVideoAdWorker {
    void setListener(MimoVideoListener listener);

    void load();

    boolean isReady();

    void show(ViewGroup container);

    void play();

    void recycle();
}
