/*
 * Stand-in for com.miui.zeus.mimo.sdk.MimoSdk of the Xiaomi MiMo ad SDK, which no registry serves.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;

/**
 * Start-up of the ad SDK; the stand-in's ad workers need no set-up, so this does nothing.
 */
public class MimoSdk {
    public static void init(Context context, String appId, String appKey, String appToken) {
    }
}
