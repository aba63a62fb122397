package com.zy.colorex.photoview.gestures;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Detects single finger drag gestures and send notification to
 * an {@link SingleFingerMoveGestureDetector.OnMoveGestureListener}.
 */
public class SingleFingerMoveGestureDetector extends BaseGestureDetector {

    private static final PointF FOCUS_DELTA_ZERO = new PointF();

    /**
     * The listener specifies which methods are called when gestures occur.
     */
    public interface OnMoveGestureListener {

        boolean onMoveBegin(SingleFingerMoveGestureDetector detector);

        boolean onMove(SingleFingerMoveGestureDetector detector);

        void onMoveEnd(SingleFingerMoveGestureDetector detector);
    }

    /**
     * A convenience class to extend when you only want to listen for a subset of all the gestures.
     * This implements all methods in the {@link OnMoveGestureListener} but does nothing.
     */
    public static class SimpleOnMoveGestureListener implements OnMoveGestureListener {

        @Override
        public boolean onMoveBegin(SingleFingerMoveGestureDetector detector) {
            return true;
        }

        @Override
        public boolean onMove(SingleFingerMoveGestureDetector detector) {
            return false; // Defaults to not use the event.
        }

        @Override
        public void onMoveEnd(SingleFingerMoveGestureDetector detector) {
            // do nothing, used to allow implementations to override
        }
    }

    private OnMoveGestureListener mListener;

    /**
     * Shared with subclasses, which also set it.
     */
    protected boolean moreFinger = false;//多手指操作
    protected long startTime;

    // 焦点位置
    private PointF mCurrFocusInternal;
    private PointF mFocusExternal = new PointF();
    private PointF mFocusDeltaExternal = new PointF();

    public SingleFingerMoveGestureDetector(Context context, OnMoveGestureListener listener) {
        super(context);
        mListener = listener;
    }

    public void setOnMoveGestureListener(OnMoveGestureListener listener) {
        mListener = listener;
    }

    @Override
    protected void handleStartProgressEvent(int actionCode, MotionEvent event) {
        switch (actionCode) {
            case MotionEvent.ACTION_DOWN:

                //记录初次按下的时间
                startTime = event.getEventTime();
                moreFinger = false;

                resetState();
                mPrevEvent = MotionEvent.obtain(event);
                // Resetting the previous event to this DOWN makes the first delta start from the
                // press point.
                mTimeDelta = 0;

                updateStateByEvent(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moreFinger = false;
                break;
                case MotionEvent.ACTION_POINTER_DOWN:

                //如果短时间内两个点击手指落下，那么可能取消本次Click
                long time = event.getEventTime();
                long value = time - startTime;
                if (value < IGestureDetector.DEFAULT_MULTI_PRESS_TIMEOUT) {
                    moreFinger = true;
                }
                break;

            case MotionEvent.ACTION_MOVE:

                long currTime = event.getEventTime();
                long currValue = currTime - startTime;

                // Moves within the first 100 ms are ignored, giving a second finger time to land
                // before a drag begins.
                if (currValue < IGestureDetector.DEFAULT_MULTI_PRESS_TIMEOUT) {
                    return;
                }


                mGestureInProgress = mListener.onMoveBegin(this);


                break;


        }
    }

    @Override
    protected void handleInProgressEvent(int actionCode, MotionEvent event) {
        switch (actionCode) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mListener.onMoveEnd(this);
                moreFinger = false;


                resetState();
                break;

            case MotionEvent.ACTION_MOVE:

                // mPrevEvent can be null if a reset ran before this move.
                if (mPrevEvent == null) {
                    // just in case
                    return;
                }
                // Update pointer data
                updateStateByEvent(event);

                // Only accept the event if our relative pressure is within
                // a certain limit.
                if ((mCurrPressure / mPrevPressure > 0.67f) && mListener.onMove(this)) {
                    mPrevEvent.recycle();
                    mPrevEvent = MotionEvent.obtain(event);
                }

                break;
        }
    }

    @Override
    protected void updateStateByEvent(MotionEvent curr) {
        super.updateStateByEvent(curr);
        final MotionEvent prev = mPrevEvent;
        // Focus intenal
        mCurrFocusInternal = determineFocalPoint(curr);
        PointF prevFocus = determineFocalPoint(prev);
        // Focus external (where the user's fingers are relative to the
        // Views)
        boolean skipNextMoveEvent =
                prev.getPointerCount() != curr.getPointerCount();
        // FOCUS_DELTA_ZERO is shared, so callers must not modify the PointF returned by
        // getFocusDelta.
        mFocusDeltaExternal = skipNextMoveEvent ? FOCUS_DELTA_ZERO
                : new PointF(mCurrFocusInternal.x - prevFocus.x, mCurrFocusInternal.y - prevFocus.y);
        // Running total of all deltas since the detector was created; it is never reset.
        mFocusExternal.x += mFocusDeltaExternal.x;
        mFocusExternal.y += mFocusDeltaExternal.y;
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

        // pCount is at least 1 for any MotionEvent, so the division is defined.
        return new PointF(x / pCount, y / pCount);
    }

    /**
     * Returns the current focal point of the pointers.
     */
    public PointF getCurrFocus() {
        return mCurrFocusInternal;
    }

    public PointF getFocusDelta() {
        return mFocusDeltaExternal;
    }
}
