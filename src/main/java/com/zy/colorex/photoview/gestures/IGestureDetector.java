/*
 * Shared millisecond timing thresholds, compared against MotionEvent times, plus the touch entry
 * point.
 */
package com.zy.colorex.photoview.gestures;

import android.view.MotionEvent;

public interface IGestureDetector {

    int DEFAULT_MULTI_PRESS_TIMEOUT = 100;

    int DEFAULT_LONG_PRESS_TIMEOUT = 500;

    boolean onTouchEvent(MotionEvent event);

}
