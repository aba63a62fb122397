/*
 * Stand-in for com.xiaomi.gamecenter.sdk.OnPayProcessListener of the Xiaomi game-centre SDK.
 */
package com.xiaomi.gamecenter.sdk;

/**
 * Receives the result code of a payment (0 = paid).
 */
public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
