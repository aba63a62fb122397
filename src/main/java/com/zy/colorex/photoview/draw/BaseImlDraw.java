package com.zy.colorex.photoview.draw;

import android.graphics.Bitmap;

import com.zy.colorex.photoview.nativec.MapHandle;

/**
 * Base of one draw on the painting bitmap at a click point. {@link #operate()} asks
 * {@link #willChange()} first; only a draw that will change pixels calls the before-listener (the
 * undo snapshot), runs {@link #onOperate()} and then the end-listener. Inside a stroke grouped by
 * {@link DrawSerial} / {@link DrawGradualSerial} only the first changing draw calls the
 * before-listener, so one stroke makes one undo entry.
 */
public abstract class BaseImlDraw {

    protected Bitmap mBitmap;
    protected int mClickX;
    protected int mClickY;
    /**
     * This is a handle from MapHandle.createLayer. With 0 there is no layer, and region-bound
     * draws change nothing.
     */
    private long mNativeLayerPointer;
    private OnDrawBeforeListener mOnDrawBeforeListener;
    private OnDrawEndListener mOnDrawEndListener;

    /** Called just before the draw changes pixels. */
    public interface OnDrawBeforeListener {
        void onDrawBefore();
    }

    /** Called after the draw changed pixels. */
    public interface OnDrawEndListener {
        void onDrawEnd();
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public void setNativeLayerPointer(long nativeLayerPointer) {
        mNativeLayerPointer = nativeLayerPointer;
    }

    public long getNativeLayerPointer() {
        return mNativeLayerPointer;
    }

    public void setClickX(int clickX) {
        mClickX = clickX;
    }

    public int getClickX() {
        return mClickX;
    }

    public void setClickY(int clickY) {
        mClickY = clickY;
    }

    public int getClickY() {
        return mClickY;
    }

    public void setOnDrawBeforeListener(OnDrawBeforeListener listener) {
        mOnDrawBeforeListener = listener;
    }

    public void setOnDrawEndListener(OnDrawEndListener listener) {
        mOnDrawEndListener = listener;
    }

    /**
     * Runs the draw.
     *
     * @return false when it was skipped because it would change nothing
     */
    public boolean operate() {
        // With a null bitmap there is no change, so neither listener runs.
        if (mBitmap == null || !willChange()) {
            return false;
        }
        // claimUndo is asked only when a listener is set, so a draw without one never uses up the
        // stroke's single undo entry.
        if (mOnDrawBeforeListener != null && DrawSerial.claimUndo(mBitmap)) {
            mOnDrawBeforeListener.onDrawBefore();
        }
        // This runs after the before-listener, so the undo snapshot holds the pixels from before
        // this draw.
        onOperate();
        if (mOnDrawEndListener != null) {
            mOnDrawEndListener.onDrawEnd();
        }
        return true;
    }

    /**
     * Whether the draw will change pixels. By default: the click is on a region of the layer (not
     * on a line, not outside the bitmap). Subclasses narrow this further.
     */
    protected boolean willChange() {
        // The bitmap and the layer must be the same size; otherwise the answer is LINE and the
        // draw is skipped.
        return MapHandle.regionAt(mBitmap, mClickX, mClickY, mNativeLayerPointer) >= 0;
    }

    /** Changes the pixels of mBitmap. */
    protected abstract void onOperate();
}
