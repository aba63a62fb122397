/*
 * Recognizes a two-finger drag and reports it through begin, drag and end callbacks. The first
 * finger's down time is recorded. When a second finger lands, state is reset and seeded from that
 * event. The drag begins at once if the base class finds the pose not sloppy and the finger came
 * within the multi-press window. A sloppy start is re-tested on later moves once that window has
 * passed. Each accepted move yields a focal-point delta against the last accepted event, and a
 * pointer lift or cancel ends the drag.
 */
package com.zy.colorex.photoview.gestures;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Detects two finger drag gestures and send notification to
 * an {@link TwoFingerDragGestureDetector.OnTwoFingerDragGestureListener}.
 */
public class TwoFingerDragGestureDetector extends BaseTwoFingerGestureDetector {

    /**
     * Shared instance returned as the delta whenever pointer counts differ, so callers of
     * getFocusDelta must not change it.
     */
    private static final PointF FOCUS_DELTA_ZERO = new PointF();

    private final OnTwoFingerDragGestureListener mListener;

    /**
     * True while the base class's sloppiness test rejects the current two-finger pose; resetState
     * clears it.
     */
    private boolean mSloppyGesture;

    /**
     * Event time in milliseconds of the first finger's ACTION_DOWN, the reference for both timing
     * checks.
     */
    private long startTime;

    private PointF mFocusDeltaExternal = new PointF();


    /**
     * The listener specifies which methods are called when this detector
     * detects a gesture.
     */
    public interface OnTwoFingerDragGestureListener {

        boolean onDragBegin(TwoFingerDragGestureDetector detector);

        boolean onDrag(TwoFingerDragGestureDetector detector);

        void onDragEnd(TwoFingerDragGestureDetector detector);
    }

    /**
     * A convenience class to extend when you only want to listen for a subset of all the gestures.
     * This implements all methods in the {@link OnTwoFingerDragGestureListener} but does nothing.
     */
    public static class SimpleOnTwoFingerDragGestureListener implements OnTwoFingerDragGestureListener {
        @Override
        public boolean onDragBegin(TwoFingerDragGestureDetector detector) {
            return true;
        }

        @Override
        public boolean onDrag(TwoFingerDragGestureDetector detector) {
            return false;
        }

        @Override
        public void onDragEnd(TwoFingerDragGestureDetector detector) {
            // do nothing, used to allow implementations to override
        }
    }

    public TwoFingerDragGestureDetector(Context context, OnTwoFingerDragGestureListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected void handleStartProgressEvent(int actionCode, MotionEvent event) {
        switch (actionCode) {

            case MotionEvent.ACTION_DOWN:

                //记录第一个手指按下的时刻
                startTime = event.getEventTime();

                break;
            case MotionEvent.ACTION_MOVE:

                // 等待多个手指放下
                long currTime = event.getEventTime();
                long currValue = currTime - startTime;

                // Moves within 100 ms of the first down are ignored, leaving time for the second
                // finger to land.
                if (currValue < IGestureDetector.DEFAULT_MULTI_PRESS_TIMEOUT) {
                    return;
                }

                // Only a sloppy start is re-tested here; once the pose passes, the drag begins on
                // this move.
                if (mSloppyGesture) {
                    mSloppyGesture = isSloppyGesture(event);
                    if (!mSloppyGesture) {
                        mGestureInProgress = mListener.onDragBegin(this);
                    }
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN: {

                // 重置所有状态
                resetState();

                // 开始计算焦点和拖拽事件
                mPrevEvent = MotionEvent.obtain(event);
                mTimeDelta = 0;

                // The previous event is this same event, so the first computed delta is zero.
                updateStateByEvent(event);

                mSloppyGesture = isSloppyGesture(event);
                if (!mSloppyGesture) {
                    // 事件存在时间范围限制
                    long time = event.getEventTime();
                    long value = time - startTime;
                    // For example, a first down at 1000 ms and a second finger at 1080 ms give 80
                    // < 100, so the drag begins here.
                    if (value < IGestureDetector.DEFAULT_MULTI_PRESS_TIMEOUT) {
                        mGestureInProgress = mListener.onDragBegin(this);
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void handleInProgressEvent(int actionCode, MotionEvent event) {
        switch (actionCode) {

            // The state is updated before onDragEnd, so the listener reads the delta up to the
            // lift.
            case MotionEvent.ACTION_POINTER_UP:

                // 计算焦点,位置
                updateStateByEvent(event);

                // 非松散手势时结束本次拖拽
                if (!mSloppyGesture) {
                    mListener.onDragEnd(this);
                }

                resetState();

                break;

            case MotionEvent.ACTION_CANCEL:

                // 非松散手势时结束本次拖拽
                if (!mSloppyGesture) {
                    mListener.onDragEnd(this);
                }

                resetState();
                break;

            case MotionEvent.ACTION_MOVE: {
                // updateStateByEvent reads the previous event's pointer count, so it needs a
                // stored event.
                if (mPrevEvent == null) {
                    // just in case
                    return;
                }

                // 更新事件状态
                updateStateByEvent(event);

                // 仅仅接受压力范围限制内的事件
                if ((mCurrPressure / mPrevPressure > 0.67f) && mListener.onDrag(this)) {
                    mPrevEvent.recycle();
                    mPrevEvent = MotionEvent.obtain(event);
                }
                break;
            }

        }
    }

    @Override
    protected void resetState() {
        super.resetState();
        // Cleared after the base reset, so a new gesture counts as not sloppy until it is tested.
        mSloppyGesture = false;
    }

    @Override
    protected void updateStateByEvent(MotionEvent curr) {
        super.updateStateByEvent(curr);
        final MotionEvent prev = mPrevEvent;
        PointF currFocus;
        PointF prevFocus;
        // Focus intenal
        currFocus = determineFocalPoint(curr);
        prevFocus = determineFocalPoint(prev);
        // Focus external (where the user's fingers are relative to the
        // Views)
        boolean skipNextMoveEvent =
                prev.getPointerCount() != curr.getPointerCount();
        // A change in finger count shifts the averaged focus without real movement, so the delta
        // is zeroed then. Otherwise, fingers moving from (100,100),(200,100) to
        // (110,120),(210,120) move the focus from (150,100) to (160,120), a delta of (10,20).
        mFocusDeltaExternal = skipNextMoveEvent ? FOCUS_DELTA_ZERO
                : new PointF(currFocus.x - prevFocus.x, currFocus.y - prevFocus.y);
    }

    /**
     * Determines the x/y position that is the average of all
     * pointers (fingers) on the screen.
     */
    private PointF determineFocalPoint(MotionEvent event) {
        // Number of fingers on screen
        final int pCount = event.getPointerCount();
        float x = 0.0f;
        float y = 0.0f;

        for (int i = 0; i < pCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }

        return new PointF(x / pCount, y / pCount);
    }


    /**
     * Focal-point movement since the last accepted event; zero right after the finger count
     * changes.
     */
    public PointF getFocusDelta() {
        return mFocusDeltaExternal;
    }
}
