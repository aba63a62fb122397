package com.zy.colorex.photoview.draw;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Groups the draws of one stroke (singleton): setBitmap opens the stroke on that bitmap, addDraw
 * queues a draw, operate runs the queue, recycle ends the stroke. While a stroke is open on a
 * bitmap, only the first draw on that bitmap that changes pixels calls its before-listener (even
 * a draw run directly, not through the queue), so the stroke makes one undo entry.
 */
public class DrawSerial {

    /** Every grouping singleton (this and DrawGradualSerial), for claimUndo. */
    private static final List<DrawSerial> GROUPS = new CopyOnWriteArrayList<>();
    private static DrawSerial sInstance;

    private Bitmap mBitmap;
    private long mNativeLayerPointer;
    private boolean mUndoTaken;
    private final List<BaseImlDraw> mDraws = new ArrayList<>();

    protected DrawSerial() {
        // Each instance joins GROUPS for good; nothing removes it.
        GROUPS.add(this);
    }

    public static synchronized DrawSerial getInstance() {
        if (sInstance == null) {
            sInstance = new DrawSerial();
        }
        return sInstance;
    }

    public void setBitmap(Bitmap bitmap) {
        // Only a different bitmap resets the undo flag. Setting the same bitmap again keeps the
        // stroke's one entry.
        if (bitmap != mBitmap) {
            mUndoTaken = false;
        }
        mBitmap = bitmap;
    }

    public void setNativeLayerPointer(long nativeLayerPointer) {
        mNativeLayerPointer = nativeLayerPointer;
    }

    public void addDraw(BaseImlDraw draw) {
        if (draw != null) {
            mDraws.add(draw);
        }
    }

    /** Runs the queued draws in order and empties the queue. */
    public void operate() {
        // Copied and then cleared, so a draw queued while this runs waits for the next operate.
        List<BaseImlDraw> draws = new ArrayList<>(mDraws);
        mDraws.clear();
        for (BaseImlDraw draw : draws) {
            if (accept(draw)) {
                // Draws run in queue order, so the first one that changes pixels takes the undo
                // claim.
                draw.operate();
            }
        }
    }

    /** Whether a queued draw runs; all do here. */
    protected boolean accept(BaseImlDraw draw) {
        return true;
    }

    /** Ends the stroke: drops the queue and the bitmap; the next stroke makes a new undo entry. */
    public void recycle() {
        mDraws.clear();
        mBitmap = null;
        mNativeLayerPointer = 0;
        // With the flag cleared, the first changing draw after the next setBitmap takes a fresh
        // entry.
        mUndoTaken = false;
    }

    /**
     * Asked by a draw about to change bitmap: false when a stroke open on that bitmap already made
     * its undo entry; otherwise true (and the open stroke, if any, now has its entry).
     */
    static boolean claimUndo(Bitmap bitmap) {
        for (DrawSerial group : GROUPS) {
            // A group whose stroke is closed (null bitmap) is passed over.
            if (group.mBitmap != null && group.mBitmap == bitmap) {
                if (group.mUndoTaken) {
                    return false;
                }
                group.mUndoTaken = true;
                // The first group in GROUPS open on this bitmap decides; any other open on it is
                // not consulted.
                return true;
            }
        }
        // With no stroke open on this bitmap, every changing draw makes its own undo entry.
        return true;
    }
}
