package com.telnodex.colorelax.ui.setting;

/**
 * Listener of item_feedback_image's delete image. The feedback screen, whose picked images it
 * listed, is not part of this app, so no row is bound to it and a tap has no image to drop.
 */
public class FeedbackImageAdapter {

    /**
     * Does nothing for any position, including null.
     */
    public void onItemClick(Integer position) {
    }
}
