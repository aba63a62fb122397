package com.zy.colorex.photoview.surface;

import android.graphics.Rect;

/**
 * The view/bitmap mapping of the photo view: the part of the bitmap shown (source rect) drawn into
 * the view area (destination rect), and the sizes they are made from.
 */
public interface IAtacher {

    /** Fits the whole bitmap into the view again. */
    void onInit();

    /**
     * The bitmap area to draw; it may reach past the bitmap's edges.
     */
    Rect getRectSrc();

    Rect getRectDes();

    void setViewHeight(int viewHeight);

    void setViewWidth(int viewWidth);

    /**
     * Setting sizes does not move the rects by itself; onInit refits them.
     */
    void setBitmapHeight(int bitmapHeight);

    void setBitmapWidth(int bitmapWidth);

    int getBitmapHeight();

    int getBitmapWidth();
}
