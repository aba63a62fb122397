package com.zy.colorex.photoview.gestures;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Base of the gesture detectors: keeps the previous and current event of a gesture and hands each
 * event to handleStartProgressEvent until a gesture is in progress, then to handleInProgressEvent.
 * An ACTION_DOWN always starts a new gesture.
 */
public abstract class BaseGestureDetector implements IGestureDetector {

    protected final Context mContext;
    protected boolean mGestureInProgress;

    protected MotionEvent mPrevEvent;
    protected MotionEvent mCurrEvent;

    protected float mCurrPressure;
    protected float mPrevPressure;
    /** Milliseconds between the previous and the current event. */
    protected long mTimeDelta;

    public BaseGestureDetector(Context context) {
        mContext = context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The mask drops the pointer index, so ACTION_POINTER_DOWN and UP compare as plain codes.
        final int actionCode = event.getAction() & MotionEvent.ACTION_MASK;
        if (actionCode == MotionEvent.ACTION_DOWN && mGestureInProgress) {
            // A first finger always starts a new gesture: one left in progress (for example when
            // its last event never arrived) is dropped here.
            resetState();
        }
        if (!mGestureInProgress) {
            handleStartProgressEvent(actionCode, event);
        } else {
            handleInProgressEvent(actionCode, event);
        }
        // Returns true for every event, handled or not.
        return true;
    }

    protected abstract void handleStartProgressEvent(int actionCode, MotionEvent event);

    protected abstract void handleInProgressEvent(int actionCode, MotionEvent event);

    /** Makes curr the current event and measures it against mPrevEvent. */
    protected void updateStateByEvent(MotionEvent curr) {
        final MotionEvent prev = mPrevEvent;
        if (mCurrEvent != null) {
            // Recycling the old copy before taking the new one keeps exactly one copy held.
            mCurrEvent.recycle();
            mCurrEvent = null;
        }
        // A copy, because the framework reuses the event it passed in once dispatch returns.
        mCurrEvent = MotionEvent.obtain(curr);
        // This is the pressure of the pointer the action refers to. For MOVE the action index is
        // 0.
        mCurrPressure = curr.getPressure(curr.getActionIndex());
        if (prev != null) {
            mTimeDelta = curr.getEventTime() - prev.getEventTime();
            mPrevPressure = prev.getPressure(prev.getActionIndex());
        } else {
            // On the first event of a gesture there is no previous event, so the delta is 0 and
            // the two pressures are equal.
            mTimeDelta = 0;
            mPrevPressure = mCurrPressure;
        }
    }

    /** Drops the kept events and ends the gesture. */
    protected void resetState() {
        if (mPrevEvent != null) {
            mPrevEvent.recycle();
            mPrevEvent = null;
        }
        if (mCurrEvent != null) {
            mCurrEvent.recycle();
            mCurrEvent = null;
        }
        mGestureInProgress = false;
    }
}
