package com.telnodex.colorelax;

import com.bumptech.glide.Glide;
import com.telnodex.colorelax.app.ColorelaxApplication;
import com.telnodex.colorelax.model.UserBean;

/**
 * App-wide state: the signed-in user (null = logged out) and the image caches the lists share.
 */
public class Definition {
    /**
     * Plain static field shared app-wide with no locking; null means logged out, so check before
     * use.
     */
    public static UserBean USER_BEAN = null;

    /**
     * Drops the images held in memory, so lists load a painting's current picture again.
     */
    public static void emptyCaches() {
        // Glide requires this on the main thread; images cached on disk are kept.
        Glide.get(ColorelaxApplication.Companion.getContext()).clearMemory();
    }
}
