package com.telnodex.colorelax.ui.setting;

/**
 * Holder of the feedback screen's image item. The feedback screen itself is not part of this app;
 * only the item that item_feedback_image binds is kept.
 */
public class FeedbackFragment {

    /**
     * One image picked for a feedback message, known by its URL (or local path).
     */
    public static class FeedbackImageItem {
        /**
         * Set once by the constructor, so an item never changes its image.
         */
        private final String imageUrl;

        public FeedbackImageItem(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
