package com.telnodex.colorelax.channel;

/**
 * Told when an interstitial ad shown through ChannelMananger counts as closed.
 */
public interface ChannelCloseListener {
    /**
     * Called at most once per showInterstitial request; a failed ad drops the request uncalled.
     */
    void onCloseCallback();
}
