/*
 * Stand-in for com.xiaomi.ad.common.pojo.AdType of the Xiaomi MiMo ad SDK.
 */
package com.xiaomi.ad.common.pojo;

/**
 * Kinds of ad an ad worker serves.
 */
public enum AdType {
    AD_BANNER,
    AD_INTERSTITIAL,
    AD_PLASTER_VIDEO
}
