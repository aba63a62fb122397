/*
 * Stand-in for com.xiaomi.gamecenter.sdk.entry.MiAccountInfo of the Xiaomi game-centre SDK.
 */
package com.xiaomi.gamecenter.sdk.entry;

/**
 * The signed-in account: user id, session token and nickname.
 */
public class MiAccountInfo {
    private final String uid;
    private final String sessionId;
    private final String nikename;

    public MiAccountInfo(String uid, String sessionId, String nikename) {
        this.uid = uid;
        this.sessionId = sessionId;
        this.nikename = nikename;
    }

    public String getUid() {
        return uid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getNikename() {
        return nikename;
    }
}
