package com.zy.colorex.photoview.gestures;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Base of the two-finger detectors. A gesture is sloppy (not started) while it has fewer than two
 * pointers or one of the first two pointers lies within the system edge slop of the view's edge;
 * the right and bottom edges are checked once the view size is known ({@link #setViewSize}).
 */
public abstract class BaseTwoFingerGestureDetector extends BaseGestureDetector {

    private final float mEdgeSlop;
    private int mViewWidth;
    private int mViewHeight;

    public BaseTwoFingerGestureDetector(Context context) {
        super(context);
        // Edge slop is already scaled to pixels for this display.
        mEdgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    /** Size of the view the events come from (0 = unknown). */
    public void setViewSize(int width, int height) {
        mViewWidth = width;
        mViewHeight = height;
    }

    protected boolean isSloppyGesture(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return true;
        }
        // Only the first two pointers are checked, so a third near an edge does not make the
        // gesture sloppy.
        for (int i = 0; i < 2; i++) {
            float x = event.getX(i);
            float y = event.getY(i);
            if (x < mEdgeSlop || y < mEdgeSlop) {
                return true;
            }
            // A size of 0 skips the right and bottom checks; the left and top edges are always
            // checked.
            if (mViewWidth > 0 && x > mViewWidth - mEdgeSlop) {
                return true;
            }
            if (mViewHeight > 0 && y > mViewHeight - mEdgeSlop) {
                return true;
            }
        }
        return false;
    }
}
