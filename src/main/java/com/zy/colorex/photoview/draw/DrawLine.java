package com.zy.colorex.photoview.draw;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.zy.colorex.photoview.nativec.MapHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * The stroke of line mode (singleton, one stroke at a time): drawStart paints a dot at the start,
 * each operate joins the points added since with round-ended segments of the set radius, colour
 * and opacity, drawEnd ends the stroke. Each pixel is blended once per stroke, so the opacity
 * stays even where segments overlap. Not continuous keeps the stroke inside the region where it
 * started (a start on a line paints nothing). The undo snapshot is the caller's (one per stroke).
 */
public class DrawLine extends BaseImlDraw {

    private static DrawLine sInstance;

    private int mRadius;
    private boolean mContinuous;
    private int mNewColor;
    private int mColorAlpha = 100;

    /** Region the stroke stays in: a region index, MapHandle.ANY_REGION or MapHandle.LINE. */
    private int mRegion = MapHandle.LINE;
    private Point mLastPoint;
    private boolean[] mCovered;
    private final List<Point> mPoints = new ArrayList<>();

    private DrawLine() {
    }

    public static synchronized DrawLine getInstance() {
        if (sInstance == null) {
            sInstance = new DrawLine();
        }
        return sInstance;
    }

    public void setRadius(int radius) {
        mRadius = radius;
    }

    public void setContinuous(boolean continuous) {
        mContinuous = continuous;
    }

    public void setNewColor(int newColor) {
        mNewColor = newColor;
    }

    /** Opacity in percent, 0..100, as DrawCircle. */
    public void setColorAlpha(int alpha) {
        mColorAlpha = alpha;
    }

    /** Starts a stroke at (x, y) on the bitmap and layer set before, painting the first dot. */
    public void drawStart(int x, int y) {
        // Points queued but never operated from a previous stroke are dropped.
        mPoints.clear();
        mLastPoint = new Point(x, y);
        mClickX = x;
        mClickY = y;
        Bitmap bitmap = mBitmap;
        if (bitmap == null) {
            // A null mCovered keeps willChange false until drawStart is called with a bitmap set.
            mCovered = null;
            return;
        }
        // There is one flag per bitmap pixel, so a 1000 x 1000 bitmap gets 1,000,000 flags for
        // each stroke.
        mCovered = new boolean[bitmap.getWidth() * bitmap.getHeight()];
        // The region is fixed here, so later points over other regions paint only this one. A
        // start on a line gives LINE and paints nothing.
        mRegion = mContinuous ? MapHandle.ANY_REGION
                : MapHandle.regionAt(bitmap, x, y, getNativeLayerPointer());
        // from == to paints a dot of the radius. It is painted outside operate, so no listener
        // runs for it.
        paint(mLastPoint, mLastPoint);
    }

    /** Queues a point; the next operate draws up to it. */
    public void addPoint(Point point) {
        if (point != null) {
            mPoints.add(point);
        }
    }

    @Override
    protected boolean willChange() {
        // Without drawStart on a bitmap, or with no queued points, operate is skipped along with
        // its listeners.
        return mLastPoint != null && mCovered != null && !mPoints.isEmpty();
    }

    @Override
    protected void onOperate() {
        for (Point point : mPoints) {
            paint(mLastPoint, point);
            // Each segment starts where the last one ended, so the stroke has no gaps between move
            // events.
            mLastPoint = point;
        }
        // Emptied so the next operate draws only new points.
        mPoints.clear();
    }

    /** Ends the stroke and lets go of its bitmap. */
    public void drawEnd() {
        mPoints.clear();
        mLastPoint = null;
        mCovered = null;
        mRegion = MapHandle.LINE;
        // With no bitmap, operate skips until setBitmap and drawStart begin the next stroke.
        mBitmap = null;
    }

    private void paint(Point from, Point to) {
        // mCovered is shared by every segment of the stroke, so overlapping round ends blend a
        // pixel only once.
        MapHandle.fillLine(mBitmap, getNativeLayerPointer(), mRegion, from.x, from.y, to.x, to.y,
                mRadius, DrawCircle.paintColor(mNewColor, mColorAlpha), mCovered, true);
    }
}
