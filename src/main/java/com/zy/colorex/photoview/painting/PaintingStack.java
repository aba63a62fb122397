package com.zy.colorex.photoview.painting;

import android.graphics.Bitmap;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Undo and redo stacks of bitmap snapshots. A push stores a copy of the bitmap, so later draws do
 * not change it; a pop returns the latest snapshot, or null when the stack is empty.
 */
public class PaintingStack {

    private final Deque<Bitmap> mUndo = new ArrayDeque<>();
    private final Deque<Bitmap> mRedo = new ArrayDeque<>();

    public void pushUndo(Bitmap map) {
        // Null is ignored, so the stack sizes count only real snapshots.
        if (map != null) {
            mUndo.push(snapshot(map));
        }
    }

    public Bitmap popUndo() {
        // poll returns null on empty where pop would throw.
        return mUndo.poll();
    }

    public void pushRedo(Bitmap map) {
        if (map != null) {
            mRedo.push(snapshot(map));
        }
    }

    public Bitmap popRedo() {
        return mRedo.poll();
    }

    public void clearUndo() {
        clear(mUndo);
    }

    public void clearRedo() {
        clear(mRedo);
    }

    public int getStackUndoSize() {
        return mUndo.size();
    }

    public int getStackRedoSize() {
        return mRedo.size();
    }

    private static Bitmap snapshot(Bitmap map) {
        // getConfig can be null for some bitmaps, and those are copied as ARGB_8888 so the copy
        // has a definite format.
        Bitmap.Config config = map.getConfig() != null ? map.getConfig() : Bitmap.Config.ARGB_8888;
        // false makes the snapshot immutable.
        return map.copy(config, false);
    }

    private static void clear(Deque<Bitmap> stack) {
        for (Bitmap map : stack) {
            // Only bitmaps still stacked are freed; a popped snapshot belongs to its caller.
            map.recycle();
        }
        stack.clear();
    }
}
