/*
 * Stand-in for com.xiaomi.gamecenter.sdk.MiCommplatform of the Xiaomi game-centre SDK (sign-in and
 * billing), which no registry serves. Sign-in answers code 0 with a test account, billing answers
 * unpaid (-18003) — unless a test's own call to setLoginCode/setPayCode chose another result code.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.RemoteException;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

/**
 * The game-centre platform: sign-in and payment; both answer at once on the caller's thread.
 */
public class MiCommplatform {
    /** Test account the sign-in stand-in answers with. */
    public static final String TEST_UID = "20190001";
    public static final String TEST_NICKNAME = "Test Player";
    /** Code of a payment that did not go through (the SDK's "支付失败"). */
    private static final int PAY_FAILED = -18003;

    private static final MiCommplatform INSTANCE = new MiCommplatform();
    private MiAppInfo appInfo;
    private int loginCode = 0;
    private int payCode = PAY_FAILED;

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    /** Keeps the application's id and key, as the SDK does at start-up. */
    public static void Init(Application application, MiAppInfo appInfo) {
        INSTANCE.appInfo = appInfo;
    }

    /** Result code the next sign-ins answer with (0 = signed in, -12 = cancelled, ...); for tests. */
    public void setLoginCode(int code) {
        loginCode = code;
    }

    /** Result code the next payments answer with (0 = paid, -18004 = cancelled, ...); for tests. */
    public void setPayCode(int code) {
        payCode = code;
    }

    /** Signs in: code 0 gives the test account with a fresh session, any other code no account. */
    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        int code = loginCode;
        MiAccountInfo account = code == 0
                ? new MiAccountInfo(TEST_UID, UUID.randomUUID().toString(), TEST_NICKNAME) : null;
        listener.finishLoginProcess(code, account);
    }

    /** Pays for buyInfo: answers the current pay code (unpaid unless a test set it). */
    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) throws RemoteException {
        listener.finishPayProcess(payCode);
    }
}
