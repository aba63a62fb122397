/*
 * Narrows the single-finger move detector so that a second finger landing soon after the first
 * blocks the start of a move. Until the gesture is in progress, a pointer-down within the
 * multi-press window sets moreFinger. While the flag is set, the parent's start handling is
 * skipped, so onMoveBegin cannot fire before the fingers lift.
 */
package com.zy.colorex.photoview.gestures;

import android.content.Context;
import android.view.MotionEvent;

/**
 * 检测并且识别一个手指的交叉手势
 * Detects single finger gestures and send notification to
 * an {@link SingleFingerCrossGestureDetector.OnMoveGestureListener}.
 */
public class SingleFingerCrossGestureDetector extends SingleFingerMoveGestureDetector {

    public SingleFingerCrossGestureDetector(Context context, OnMoveGestureListener listener) {
        super(context, listener);
    }

    @Override
    protected void handleStartProgressEvent(int actionCode, MotionEvent event) {
        switch (actionCode) {
            // The flag is cleared first so that super also sees this lift and the next press
            // starts unblocked.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moreFinger = false;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:

                //如果短时间内两个点击手指落下，那么可能取消本次Click
                long time = event.getEventTime();
                // startTime is set by the parent's ACTION_DOWN handling. A second finger at 1060
                // ms after a down at 1000 ms gives 60 < 100 and blocks the move; one at 1150 ms
                // does not.
                long value = time - startTime;
                if (value < IGestureDetector.DEFAULT_MULTI_PRESS_TIMEOUT) {
                    moreFinger = true;
                }
                break;
        }

        //如果有多指,super不在执行,禁止执行移动事件
        if (!moreFinger) {
            super.handleStartProgressEvent(actionCode, event);
        }
    }
}
