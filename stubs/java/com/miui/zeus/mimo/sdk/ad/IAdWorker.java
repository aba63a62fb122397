/*
 * Stand-in for com.miui.zeus.mimo.sdk.ad.IAdWorker of the Xiaomi MiMo ad SDK.
 */
package com.miui.zeus.mimo.sdk.ad;

/**
 * A banner or interstitial ad: load one for a position id, show it, release it.
 */
public interface IAdWorker {
    void load(String positionId);

    void show();

    void loadAndShow(String positionId);

    void recycle();
}
