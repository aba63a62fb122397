/*
 * Stand-in for com.xiaomi.gamecenter.sdk.OnLoginProcessListener of the Xiaomi game-centre SDK.
 */
package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

/**
 * Receives the result code of a sign-in and, on code 0, the account.
 */
public interface OnLoginProcessListener {
    void finishLoginProcess(int code, MiAccountInfo accountInfo);
}
