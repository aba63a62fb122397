/*
 * Stand-in for com.xiaomi.gamecenter.sdk.entry.MiAppInfo of the Xiaomi game-centre SDK.
 */
package com.xiaomi.gamecenter.sdk.entry;

/**
 * The application's id and key given to MiCommplatform.Init.
 */
public class MiAppInfo {
    private String appId;
    private String appKey;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
