package com.telnodex.colorelax.channel;

/**
 * Told when a video ad shown through ChannelMananger has played to its end.
 */
public interface VideoCompleteListener {
    /**
     * Called at most once per showVideo request; a failed ad drops the listener uncalled.
     */
    void onVideoComplete();
}
