package com.zy.colorex.photoview.gestures;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Detects single tap &click gestures and send notification to
 * an {@link OnClickGestureListener}.
 */
public class ClickGestureDetector extends BaseGestureDetector {

    private long startTime;
    /**
     * Set when a second finger lands during a press, so that the press does not count as a click.
     */
    private boolean moreFinger = false;//多手指操作

    /**
     * The listener specifies which methods are called when gestures occur.
     */
    public interface OnClickGestureListener {

        boolean onClickBegin(ClickGestureDetector detector);

        void onClick(ClickGestureDetector detector);
    }

    /**
     * A convenience class to extend when you only want to listen for a subset of all the gestures.
     * This implements all methods in the {@link OnClickGestureListener} but does nothing.
     */
    public static class SimpleOnClickListener implements OnClickGestureListener {

        @Override
        public boolean onClickBegin(ClickGestureDetector detector) {
            return true;
        }

        @Override
        public void onClick(ClickGestureDetector detector) {
            // do nothing, used to allow implementations to override
        }
    }

    private OnClickGestureListener mListener;

    public ClickGestureDetector(Context context, OnClickGestureListener listener) {
        super(context);
        mListener = listener;
    }

    public ClickGestureDetector(Context context) {
        this(context, new SimpleOnClickListener());
    }

    public void setOnClickGestureListener(OnClickGestureListener listener) {
        mListener = listener;
    }

    @Override
    protected void handleStartProgressEvent(int actionCode, MotionEvent event) {
        switch (actionCode) {
            case MotionEvent.ACTION_DOWN:

                //记录初次按下的时间
                startTime = event.getEventTime();

                resetState();
                mPrevEvent = MotionEvent.obtain(event);
                // The gesture goes in progress only if the listener accepts it; after that, UP
                // events reach handleInProgressEvent.
                mGestureInProgress = mListener.onClickBegin(this);

                break;

            case MotionEvent.ACTION_POINTER_DOWN:

                //如果短时间内两个点击手指落下，那么可能取消本次Click
                long time = event.getEventTime();
                long value = time - startTime;
                // A second finger inside 100 ms of the first marks the press as multi-finger.
                if (value < IGestureDetector.DEFAULT_MULTI_PRESS_TIMEOUT) {
                    moreFinger = true;
                }

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (moreFinger) {
                    moreFinger = false;
                }
                resetState();
        }
    }

    @Override
    protected void handleInProgressEvent(int actionCode, MotionEvent event) {
        switch (actionCode) {
            case MotionEvent.ACTION_POINTER_DOWN:
                moreFinger = true;
                break;

            case MotionEvent.ACTION_UP:

                // A multi-finger press ends without a click, and the flag and the gesture are
                // cleared for the next press.
                if (moreFinger) {
                    moreFinger = false;
                    resetState();
                    return;
                }

                updateStateByEvent(event);

                //在短时间内单手点击，触发onClick事件
                long time = event.getEventTime();
                long value = time - mPrevEvent.getEventTime();
                // Fires only when the time from down to up is under 100 ms, so longer presses are
                // ignored.
                if (value < IGestureDetector.DEFAULT_MULTI_PRESS_TIMEOUT) {
                    mListener.onClick(this);
                }

                resetState();

                break;

            case MotionEvent.ACTION_CANCEL:
                resetState();
                break;
        }
    }

    public PointF getCurrFocus() {
        // Returns the position of the last event; it needs mCurrEvent to have been set by an UP.
        return new PointF(mCurrEvent.getX(), mCurrEvent.getY());
    }
}
