/*
 * Stand-in for com.youth.banner.loader.ImageLoader (youth banner library, not served by any
 * registry here).
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner image into the banner's image view.
 */
public abstract class ImageLoader {

    /** Shows the image at {@code path} (a URL, file, resource, ...) in {@code imageView}. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
