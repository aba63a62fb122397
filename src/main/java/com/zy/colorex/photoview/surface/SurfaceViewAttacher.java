package com.zy.colorex.photoview.surface;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.zy.colorex.photoview.gestures.ClickGestureDetector;
import com.zy.colorex.photoview.gestures.SingleFingerCrossGestureDetector;
import com.zy.colorex.photoview.gestures.SingleFingerMoveGestureDetector;
import com.zy.colorex.photoview.gestures.TwoFingerDragGestureDetector;
import com.zy.colorex.photoview.painting.ImlPainting;

/**
 * Touch handling and view/bitmap mapping of ColourSurfaceView. The view draws rectSrc (a part of
 * the bitmap, possibly reaching past its edges) stretched onto rectDes (the view area); both keep
 * the same aspect ratio, so the picture is never distorted. onInit fits the whole bitmap into the
 * view, centred, letterboxed on the longer side. A tap fills by mode, a one-finger move paints a
 * stroke, a two-finger drag pans and a pinch zooms (up to MAX_ZOOM times the fitted size, never
 * smaller than fitted); after either the picture is re-centred on an axis where it is smaller than
 * the view, else kept covering the view. View points map to bitmap pixels through the current
 * rects, so taps after pan and zoom hit the region under the finger.
 */
public class SurfaceViewAttacher implements View.OnTouchListener, IAtacher {

    private static final float MAX_ZOOM = 8f;

    private ImlPainting mPainting;

    private final Rect mRectSrc = new Rect();
    private final Rect mRectDes = new Rect();
    /** Exact source rect; mRectSrc is its rounding. */
    private final RectF mSrc = new RectF();

    private int mViewWidth;
    private int mViewHeight;
    private int mBitmapWidth;
    private int mBitmapHeight;

    private ClickGestureDetector mClickDetector;
    private SingleFingerCrossGestureDetector mMoveDetector;
    private TwoFingerDragGestureDetector mDragDetector;
    private ScaleGestureDetector mScaleDetector;

    /** Mode of the stroke in progress, null when none, so that its end call matches its start. */
    private IPhotoView.PaintingMode mStrokeMode;

    public SurfaceViewAttacher(Context context, ImlPainting painting) {
        mPainting = painting;
        mClickDetector = new ClickGestureDetector(context, new ClickListener());
        mMoveDetector = new SingleFingerCrossGestureDetector(context, new MoveListener());
        mDragDetector = new TwoFingerDragGestureDetector(context, new DragListener());
        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        // A double tap and drag would zoom; taps here colour, so quick scale is off.
        mScaleDetector.setQuickScaleEnabled(false);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mPainting == null) {
            // After onDestroy touches are not consumed.
            return false;
        }
        // Every detector sees every event. Returning true on ACTION_DOWN keeps the rest of the
        // gesture coming to this listener.
        mScaleDetector.onTouchEvent(event);
        mDragDetector.onTouchEvent(event);
        mMoveDetector.onTouchEvent(event);
        mClickDetector.onTouchEvent(event);
        return true;
    }

    /** Ends a stroke in progress and lets go of the painting; later touches are ignored. */
    public void onDestroy() {
        // Runs before mPainting is cleared, since the end call goes through it.
        endStroke();
        mPainting = null;
    }

    @Override
    public void onInit() {
        // The fit uses the destination rect, not mViewWidth/mViewHeight, so mRectDes must be set
        // first.
        int dw = mRectDes.width();
        int dh = mRectDes.height();
        // With no bitmap the source stays empty, and toBitmap and canMove then refuse to act.
        if (mBitmapWidth <= 0 || mBitmapHeight <= 0) {
            mSrc.setEmpty();
        } else if (dw <= 0 || dh <= 0) {
            mSrc.set(0, 0, mBitmapWidth, mBitmapHeight);
        } else {
            // Example: a 1000x500 bitmap in a 500x500 destination gives scale 2 and sw = sh =
            // 1000. The source is (0,-250,1000,750), with bands of 250 bitmap pixels above and
            // below.
            float scale = fitScale();
            float sw = dw * scale;
            float sh = dh * scale;
            mSrc.set((mBitmapWidth - sw) / 2f, (mBitmapHeight - sh) / 2f,
                    (mBitmapWidth + sw) / 2f, (mBitmapHeight + sh) / 2f);
        }
        applySrc();
    }

    @Override
    public Rect getRectSrc() {
        return mRectSrc;
    }

    @Override
    public Rect getRectDes() {
        return mRectDes;
    }

    @Override
    public void setViewHeight(int viewHeight) {
        mViewHeight = viewHeight;
        // The drag detector always gets both sizes, and the other one may still be 0.
        mDragDetector.setViewSize(mViewWidth, mViewHeight);
    }

    @Override
    public void setViewWidth(int viewWidth) {
        mViewWidth = viewWidth;
        mDragDetector.setViewSize(mViewWidth, mViewHeight);
    }

    @Override
    public void setBitmapHeight(int bitmapHeight) {
        mBitmapHeight = bitmapHeight;
    }

    @Override
    public void setBitmapWidth(int bitmapWidth) {
        mBitmapWidth = bitmapWidth;
    }

    @Override
    public int getBitmapHeight() {
        return mBitmapHeight;
    }

    @Override
    public int getBitmapWidth() {
        return mBitmapWidth;
    }

    /** The bitmap pixel under a view point, or null while nothing is shown. */
    private Point toBitmap(PointF viewPoint) {
        if (viewPoint == null || mRectDes.isEmpty() || mRectSrc.isEmpty()) {
            return null;
        }
        // Linear map. With source 0..1000 over destination 0..500, view x 100 gives bitmap x 200.
        float x = mRectSrc.left + (viewPoint.x - mRectDes.left) * mRectSrc.width() / mRectDes.width();
        float y = mRectSrc.top + (viewPoint.y - mRectDes.top) * mRectSrc.height() / mRectDes.height();
        // floor rather than a cast, so -0.5 becomes -1 and inBitmap rejects it instead of taking
        // column 0.
        return new Point((int) Math.floor(x), (int) Math.floor(y));
    }

    private boolean inBitmap(Point p) {
        return p != null && p.x >= 0 && p.y >= 0 && p.x < mBitmapWidth && p.y < mBitmapHeight;
    }

    /** Bitmap pixels per view pixel when the whole bitmap just fits. */
    private float fitScale() {
        // The larger ratio makes both axes fit; the other axis gets the letterbox.
        return Math.max(mBitmapWidth / (float) mRectDes.width(), mBitmapHeight / (float) mRectDes.height());
    }

    private boolean canMove() {
        return !mSrc.isEmpty() && !mRectDes.isEmpty() && mBitmapWidth > 0 && mBitmapHeight > 0;
    }

    private void pan(float dx, float dy) {
        if (!canMove()) {
            return;
        }
        // Bitmap pixels per view pixel. The offset is negated so the picture follows the fingers.
        float scale = mSrc.width() / mRectDes.width();
        mSrc.offset(-dx * scale, -dy * scale);
        fixSrc();
        applySrc();
    }

    /** Zooms by factor (above 1 = closer) keeping the bitmap point under the focus in place. */
    private void zoom(float factor, float focusX, float focusY) {
        if (!canMove() || factor <= 0) {
            return;
        }
        float scale = mSrc.width() / mRectDes.width();
        float fit = fitScale();
        // Clamped between fit/MAX_ZOOM and fit. With fit 2, scales from 0.25 (8x closer) to 2
        // (fitted) are allowed.
        float newScale = Math.max(fit / MAX_ZOOM, Math.min(fit, scale / factor));
        float fx = focusX - mRectDes.left;
        float fy = focusY - mRectDes.top;
        // bx,by is the bitmap point under the focus now; left/top put it under the same view point
        // at newScale.
        float bx = mSrc.left + fx * scale;
        float by = mSrc.top + fy * scale;
        float left = bx - fx * newScale;
        float top = by - fy * newScale;
        // The size comes from the destination, so the source keeps the destination's aspect ratio.
        mSrc.set(left, top, left + mRectDes.width() * newScale, top + mRectDes.height() * newScale);
        fixSrc();
        applySrc();
    }

    /** Centres an axis where the source is wider than the bitmap, else keeps it inside. */
    private void fixSrc() {
        float w = mSrc.width();
        float h = mSrc.height();
        // Example: bitmap 1000 wide, w 1200 gives left -100 (centred). With w 400, left is clamped
        // to 0..600.
        float left = w >= mBitmapWidth ? (mBitmapWidth - w) / 2f
                : Math.max(0, Math.min(mBitmapWidth - w, mSrc.left));
        float top = h >= mBitmapHeight ? (mBitmapHeight - h) / 2f
                : Math.max(0, Math.min(mBitmapHeight - h, mSrc.top));
        mSrc.set(left, top, left + w, top + h);
    }

    private void applySrc() {
        // Edges are rounded one by one, so the int width can differ from the exact width by one.
        mRectSrc.set(Math.round(mSrc.left), Math.round(mSrc.top), Math.round(mSrc.right), Math.round(mSrc.bottom));
    }

    private IPhotoView.PaintingMode currentMode() {
        return mPainting == null ? null : mPainting.getMode();
    }

    private void endStroke() {
        IPhotoView.PaintingMode mode = mStrokeMode;
        // Cleared before the end call so a second endStroke, such as onDestroy after onMoveEnd,
        // ends nothing.
        mStrokeMode = null;
        if (mode == null || mPainting == null) {
            return;
        }
        switch (mode) {
            case Color:
                mPainting.serialPureColorEnd();
                break;
            case Gradual:
                mPainting.serialgradualEnd();
                break;
            case Texture:
                mPainting.serialTextureEnd();
                break;
            case Line:
                mPainting.serialLineEnd();
                break;
        }
    }

    /** A tap fills the region under it by mode; taps outside the picture do nothing. */
    private class ClickListener extends ClickGestureDetector.SimpleOnClickListener {
        @Override
        public void onClick(ClickGestureDetector detector) {
            IPhotoView.PaintingMode mode = currentMode();
            Point p = toBitmap(detector.getCurrFocus());
            // mode is null once the painting is released.
            if (mode == null || !inBitmap(p)) {
                return;
            }
            switch (mode) {
                case Color:
                    mPainting.fillPureColor(p.x, p.y);
                    break;
                case Gradual:
                    mPainting.fillGradual(p.x, p.y);
                    break;
                case Texture:
                    mPainting.fillTexture(p.x, p.y);
                    break;
                case Line:
                    // In line mode a tap draws a circle.
                    mPainting.fillCircle(p.x, p.y);
                    break;
            }
        }
    }

    /**
     * A one-finger move is a stroke in the mode it started in: region modes fill each region the
     * finger crosses, line mode draws a line (its points are passed even outside the picture, the
     * line is clipped there); a line stroke that starts outside the picture is ignored, like a tap
     * there.
     */
    private class MoveListener implements SingleFingerMoveGestureDetector.OnMoveGestureListener {

        @Override
        public boolean onMoveBegin(SingleFingerMoveGestureDetector detector) {
            IPhotoView.PaintingMode mode = currentMode();
            Point p = toBitmap(detector.getCurrFocus());
            // Refusing when nothing is shown.
            if (mode == null || p == null) {
                return false;
            }
            // Consumed but no stroke is started: mStrokeMode stays null, so onMove refuses and
            // onMoveEnd ends nothing.
            if (mode == IPhotoView.PaintingMode.Line && !inBitmap(p)) {
                return true;
            }
            // Fixed for the whole stroke, so changing the mode mid-stroke still ends it with the
            // matching call.
            mStrokeMode = mode;
            switch (mode) {
                case Color:
                    mPainting.serialPureColorStart(p.x, p.y);
                    break;
                case Gradual:
                    mPainting.serialGradualStart(p.x, p.y);
                    break;
                case Line:
                    mPainting.serialLineStart(p.x, p.y);
                    // The start point is not also sent as a line point.
                    return true;
                default:
                    break;
            }
            // The first point is painted at once, so the region the stroke starts in is filled
            // even without movement.
            strokeTo(p);
            return true;
        }

        @Override
        public boolean onMove(SingleFingerMoveGestureDetector detector) {
            Point p = toBitmap(detector.getCurrFocus());
            if (mStrokeMode == null || mPainting == null || p == null) {
                return false;
            }
            strokeTo(p);
            return true;
        }

        @Override
        public void onMoveEnd(SingleFingerMoveGestureDetector detector) {
            endStroke();
        }

        private void strokeTo(Point p) {
            // Line points are sent even outside the bitmap.
            if (mStrokeMode == IPhotoView.PaintingMode.Line) {
                mPainting.serialLine(p.x, p.y);
                return;
            }
            if (!inBitmap(p)) {
                return;
            }
            // mStrokeMode is non-null here; both callers set or check it first.
            switch (mStrokeMode) {
                case Color:
                    mPainting.serialPureColor(p.x, p.y);
                    break;
                case Gradual:
                    mPainting.serialGradual(p.x, p.y);
                    break;
                case Texture:
                    mPainting.serialTexture(p.x, p.y);
                    break;
                default:
                    break;
            }
        }
    }

    /** A two-finger drag moves the shown part with the fingers. */
    private class DragListener extends TwoFingerDragGestureDetector.SimpleOnTwoFingerDragGestureListener {
        @Override
        public boolean onDrag(TwoFingerDragGestureDetector detector) {
            // Delta is in view pixels; pan converts it to bitmap pixels.
            PointF delta = detector.getFocusDelta();
            pan(delta.x, delta.y);
            return true;
        }
    }

    /** A pinch zooms around its focus. */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The factor is relative to the previous scale event, so the zoom is applied step by
            // step.
            zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            return true;
        }
    }
}
