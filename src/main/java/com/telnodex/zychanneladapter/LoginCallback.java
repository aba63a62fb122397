package com.telnodex.zychanneladapter;

/**
 * Result of a channel sign-in.
 */
public interface LoginCallback {
    void onSuccess();

    /**
     * info gives the channel's account of the failure.
     */
    void onFailure(String info);
}
