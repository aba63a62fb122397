/*
 * Keeps the painting state behind a photo view: a bitmap, a native layer pointer for it, the
 * current tool settings, and undo and redo stacks of bitmap snapshots. Each fill method builds a
 * draw object, hands it the bitmap, the layer pointer and the matching settings, and runs it. Each
 * fill method and each non-empty serial method that takes a point returns early while the layer
 * pointer is 0. Undo snapshots go through pushUndoStack, mostly from the callback each draw object
 * is given, and undo and redo move the bitmap between the two stacks. Serial tools share
 * singletons, so a gesture calls its start method, then its per-point method for each point, then
 * its end method.
 */
package com.zy.colorex.photoview.painting;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.zy.colorex.photoview.draw.DrawCircle;
import com.zy.colorex.photoview.draw.DrawColor;
import com.zy.colorex.photoview.draw.DrawGradual;
import com.zy.colorex.photoview.draw.DrawGradualSerial;
import com.zy.colorex.photoview.draw.DrawLine;
import com.zy.colorex.photoview.draw.DrawSerial;
import com.zy.colorex.photoview.draw.DrawTexture;
import com.zy.colorex.photoview.nativec.MapHandle;
import com.zy.colorex.photoview.surface.IPhotoView;

public class ImlPainting implements IPainting, IPhotoView {

    /**
     * 0 means no layer yet: it stays 0 until the mapping task's callback sets it, and each drawing
     * entry point checks it before doing anything.
     */
    private long mNativeLayerPointer = 0;
    private Bitmap mBitmap = null;
    /**
     * Only stored and returned; none of the drawing methods here read the mode.
     */
    private PaintingMode mPaintingMode = null;

    private int mNewColor = 0;
    private int mStartColor = 0;
    private int mEndColor = 0;
    private GradualOrientation mGradualOrientation = null;
    /**
     * Alpha used by fillCircle and serialLineStart; it is 50 until setAlpha is called.
     */
    private int mAlpha = 50;
    /**
     * Radius for fillCircle and the line stroke; it is 0 until setRadius is called.
     */
    private int mRadius = 0;
    private Bitmap mTextureBitmap = null;
    private OnRedoListener mOnRedoListener = null;
    private OnUndoListener mOnUndoListener = null;
    /**
     * Counts drawing minus undos: each fill and serial point call adds one, a finished line stroke
     * adds one, each undo with a snapshot removes one, redo leaves it alone and onDestroy resets
     * it. For example two fills and one undo leave 1, so getStep is true.
     */
    private int step = 0;

    /**
     * Holds the undo and redo snapshots used by the draw callbacks, undo and redo.
     */
    private PaintingStack mPaintingStack = new PaintingStack();

    // 根据其大小从新配置layer
    private void initBitmapLayer(Bitmap map) {
        // The layer for map is built by BitmapMappingTask, and the pointer reaches this object
        // only through the callback, so drawing calls made before the callback runs see the old
        // pointer or 0.
        new BitmapMappingTask(layerPointer -> onMappingTaskFinish(layerPointer)).execute(map);
    }

    private void onMappingTaskFinish(long nativeLayerPoint) {
        // The layer of the previous bitmap is released once the new one replaces it.
        if (mNativeLayerPointer != 0) {
            MapHandle.releaseNativeLayer(mNativeLayerPointer);
        }
        mNativeLayerPointer = nativeLayerPoint;
    }

    @Override
    public void setBitmap(Bitmap map) {
        // The same bitmap object is what every draw object, undo and redo work on afterwards.
        mBitmap = map;
        initBitmapLayer(mBitmap);
    }

    @Override
    public Bitmap getBitmap() {
        return mBitmap;
    }

    @Override
    public void setMode(PaintingMode paintingMode) {
        mPaintingMode = paintingMode;
    }

    @Override
    public PaintingMode getMode() {
        return mPaintingMode;
    }

    private boolean mContinuous = false;

    @Override
    public void setContinuous(boolean continuous) {
        mContinuous = continuous;
    }

    @Override
    public boolean getContinuous() {
        return mContinuous;
    }

    @Override
    public void setColor(int newColor) {
        mNewColor = newColor;
    }

    @Override
    public void setStartColor(int newColor) {
        mStartColor = newColor;
    }

    @Override
    public void setEndColor(int newColor) {
        mEndColor = newColor;
    }

    @Override
    public void setOrientation(GradualOrientation orientation) {
        mGradualOrientation = orientation;
    }

    @Override
    public GradualOrientation getOrientation() {
        return mGradualOrientation;
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
    }

    @Override
    public void setRadius(int radius) {
        mRadius = radius;
    }

    @Override
    public void setTexture(Bitmap bitmap) {
        mTextureBitmap = bitmap;
    }

    @Override
    public void setOnRedoListener(OnRedoListener onRedo) {
        mOnRedoListener = onRedo;
    }

    @Override
    public void setOnUndoListener(OnUndoListener onUndo) {
        mOnUndoListener = onUndo;
    }

    @Override
    public boolean undo() {
        // Returns false only when an exception is thrown; an empty undo stack still returns true
        // and leaves the pixels, the stacks and step unchanged.
        boolean result = false;
        try {
            if (mPaintingStack.getStackUndoSize() == 0) {
                return true;
            }
            // step drops only when there is a snapshot to restore.
            step--;
            // The live bitmap goes onto the redo stack before the popped snapshot is handed to
            // MapHandle.copy with it, so redo can return to the state being undone.
            mPaintingStack.pushRedo(mBitmap);
            Bitmap map = mPaintingStack.popUndo();
            // A null snapshot leaves the pixels as they are, although the stacks have still
            // shifted.
            if (map != null) {
                MapHandle.copy(mBitmap, map);
            }
            // Both listeners are told because one stack shrank and the other grew.
            onUndo();
            onRedo();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean redo() {
        boolean result = false;
        try {
            // Unlike undo there is no size check here: the live bitmap goes onto the undo stack
            // before popRedo, and step is not changed.
            mPaintingStack.pushUndo(mBitmap);
            Bitmap map = mPaintingStack.popRedo();
            if (map != null) {
                MapHandle.copy(mBitmap, map);
            }
            onUndo();
            onRedo();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void fillPureColor(int x, int y) {
        if (mNativeLayerPointer == 0) {
            return;
        }
        try {
            // step is counted before the draw runs, so it rises even if operate throws and the
            // exception is caught below.
            step++;
            DrawColor drawColor = new DrawColor();
            drawColor.setBitmap(mBitmap);
            drawColor.setNativeLayerPointer(mNativeLayerPointer);
            drawColor.setClickX(x);
            drawColor.setClickY(y);
            drawColor.setNewColor(mNewColor);
            // The one-off fill passes true here while serialPureColor passes false.
            drawColor.setInitColor(true);
            // The undo snapshot is pushed from this callback, not before operate, so whether and
            // when it is taken depends on DrawColor calling it.
            drawColor.setOnDrawBeforeListener(() -> {
                pushUndoStack(mBitmap);
            });
            drawColor.operate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has an empty body; each point of the gesture is handled by serialPureColor.
     */
    @Override
    public void serialPureColorStart(int x, int y) {
    }

    @Override
    public void serialPureColor(int x, int y) {
        if (mNativeLayerPointer == 0) {
            return;
        }
        step++;
        // DrawSerial is a shared instance: the bitmap and layer are set on it again for every
        // point, and each call adds one more DrawColor before operate.
        DrawSerial drawSerial = DrawSerial.getInstance();
        drawSerial.setBitmap(mBitmap);
        drawSerial.setNativeLayerPointer(mNativeLayerPointer);

        DrawColor drawColor = new DrawColor();
        drawColor.setBitmap(mBitmap);
        drawColor.setNativeLayerPointer(mNativeLayerPointer);
        drawColor.setClickX(x);
        drawColor.setClickY(y);
        drawColor.setNewColor(mNewColor);
        drawColor.setInitColor(false);
        drawColor.setOnDrawBeforeListener(() -> {
            pushUndoStack(mBitmap);
        });
        drawSerial.addDraw(drawColor);
        drawSerial.operate();
    }

    @Override
    public void serialPureColorEnd() {
        // Ends the gesture by recycling the shared DrawSerial, without checking the layer pointer.
        DrawSerial drawSerial = DrawSerial.getInstance();
        drawSerial.recycle();
    }

    @Override
    public void fillGradual(int x, int y) {
        if (mNativeLayerPointer == 0) {
            return;
        }
        step++;
        DrawGradual drawGradual = new DrawGradual();
        drawGradual.setBitmap(mBitmap);
        drawGradual.setNativeLayerPointer(mNativeLayerPointer);
        drawGradual.setClickX(x);
        drawGradual.setClickY(y);
        drawGradual.setStartColor(mStartColor);
        drawGradual.setEndColor(mEndColor);
        drawGradual.setOrientation(mGradualOrientation);
        drawGradual.setOnDrawBeforeListener(() -> {
            pushUndoStack(mBitmap);
        });
        drawGradual.operate();
    }

    @Override
    public void serialGradualStart(int x, int y) {
    }

    @Override
    public void serialGradual(int x, int y) {
        if (mNativeLayerPointer == 0) {
            return;
        }
        step++;
        // Same flow as serialPureColor, but on the shared DrawGradualSerial rather than the
        // DrawSerial used by the pure-color and texture tools.
        DrawGradualSerial drawSerial = DrawGradualSerial.getInstance();
        drawSerial.setBitmap(mBitmap);
        drawSerial.setNativeLayerPointer(mNativeLayerPointer);

        DrawGradual drawGradual = new DrawGradual();
        drawGradual.setBitmap(mBitmap);
        drawGradual.setNativeLayerPointer(mNativeLayerPointer);
        drawGradual.setClickX(x);
        drawGradual.setClickY(y);
        drawGradual.setStartColor(mStartColor);
        drawGradual.setEndColor(mEndColor);
        drawGradual.setOrientation(mGradualOrientation);
        drawGradual.setOnDrawBeforeListener(() -> {
            pushUndoStack(mBitmap);
        });
        drawGradual.setOnDrawEndListener(()->{
        });
        drawSerial.addDraw(drawGradual);
        drawSerial.operate();
    }

    @Override
    public void serialgradualEnd() {
        DrawGradualSerial drawSerial = DrawGradualSerial.getInstance();
        drawSerial.recycle();
    }

    @Override
    public void fillCircle(int x, int y) {
        if (mNativeLayerPointer == 0) {
            return;
        }
        step++;
        DrawCircle drawCircle = new DrawCircle();
        drawCircle.setBitmap(mBitmap);
        drawCircle.setNativeLayerPointer(mNativeLayerPointer);
        drawCircle.setClickX(x);
        drawCircle.setClickY(y);
        drawCircle.setRadius(mRadius);
        drawCircle.setNewColor(mNewColor);
        drawCircle.setColorAlpha(mAlpha);
        // mContinuous is passed only to the circle and line tools.
        drawCircle.setContinuous(mContinuous);
        drawCircle.setOnDrawBeforeListener(() -> {
            pushUndoStack(mBitmap);
        });
        drawCircle.operate();
    }

    @Override
    public void fillTexture(int x, int y) {
        if (mNativeLayerPointer == 0) {
            return;
        }
        step++;
        DrawTexture drawTexture = new DrawTexture();
        drawTexture.setBitmap(mBitmap);
        drawTexture.setNativeLayerPointer(mNativeLayerPointer);
        drawTexture.setClickX(x);
        drawTexture.setClickY(y);
        // mTextureBitmap is null if setTexture was never called, and is passed on as is.
        drawTexture.setTexture(mTextureBitmap);
        drawTexture.setOnDrawBeforeListener(() -> {
            pushUndoStack(mBitmap);
        });
        drawTexture.operate();
    }

    @Override
    public void serialTexture(int x, int y) {
        if (mNativeLayerPointer == 0) {
            return;
        }
        step++;
        // Texture points share DrawSerial with the pure-color serial tool, so serialTextureEnd and
        // serialPureColorEnd recycle the same instance.
        DrawSerial drawSerial = DrawSerial.getInstance();

        drawSerial.setBitmap(mBitmap);
        drawSerial.setNativeLayerPointer(mNativeLayerPointer);

        DrawTexture drawTexture = new DrawTexture();
        drawTexture.setBitmap(mBitmap);
        drawTexture.setNativeLayerPointer(mNativeLayerPointer);
        drawTexture.setClickX(x);
        drawTexture.setClickY(y);
        drawTexture.setTexture(mTextureBitmap);
        drawTexture.setOnDrawBeforeListener(() -> {
            pushUndoStack(mBitmap);
        });
        drawSerial.addDraw(drawTexture);
        drawSerial.operate();
    }

    @Override
    public void serialTextureEnd() {
        DrawSerial drawSerial = DrawSerial.getInstance();
        drawSerial.recycle();
    }

    @Override
    public void serialLineStart(int x , int y) {
        if (mNativeLayerPointer == 0) {
            return;
        }
        // Unlike the other tools, the line pushes its single undo snapshot here at the start of
        // the stroke, so one undo takes back the whole stroke.
        pushUndoStack(mBitmap);
        // Settings are copied once per stroke; later calls to the setters here reach the line only
        // at the next serialLineStart.
        DrawLine drawLine = DrawLine.getInstance();
        drawLine.setBitmap(mBitmap);
        drawLine.setNativeLayerPointer(mNativeLayerPointer);
        drawLine.setRadius(mRadius);
        drawLine.setContinuous(mContinuous);
        drawLine.setNewColor(mNewColor);
        drawLine.setColorAlpha(mAlpha);
        drawLine.drawStart(x, y);
    }

    @Override
    public void serialLine(int x, int y) {
        if (mNativeLayerPointer == 0) {
            return;
        }
        DrawLine drawLine = DrawLine.getInstance();
        drawLine.setClickX(x);
        drawLine.setClickY(y);
        // Each move adds its point to the stroke and draws; step is not changed per point.
        drawLine.addPoint(new Point(x, y));
        drawLine.operate();
    }

    @Override
    public void serialLineEnd() {
        // step is incremented only at the end of the stroke, and only when the layer was ready.
        if (mNativeLayerPointer != 0) {
            step++;
        }
        DrawLine drawLine =  DrawLine.getInstance();
        // drawEnd runs even when the layer was never ready.
        drawLine.drawEnd();
    }

    @Override
    public void onDestroy() {
        // Resetting step makes getStep return false from here on.
        step = 0;
        // 释放内存堆栈
        mPaintingStack.clearRedo();
        mPaintingStack.clearUndo();
        mPaintingStack = null;
        // ndk 释放图层内存
        if (mNativeLayerPointer != 0) {
            MapHandle.releaseNativeLayer(mNativeLayerPointer);
        }
    }

    @Override
    public long getLayerPointer() {
        return mNativeLayerPointer;
    }

    @Override
    public boolean getStep() {
        // For example step 1 gives true and step 0 gives false.
        return step > 0;
    }

    /**
     * Every undo snapshot goes through here so the undo listener always sees the new stack size.
     * A new snapshot empties the redo stack, so redo can't bring back a state from before it.
     */
    private void pushUndoStack(Bitmap map) {
        mPaintingStack.pushUndo(map);
        mPaintingStack.clearRedo();
        onUndo();
        onRedo();
    }

    /**
     * The size sent is the undo stack size after the change; with no listener nothing is reported.
     */
    private void onUndo() {
        if (mOnUndoListener != null) {
            int size = mPaintingStack.getStackUndoSize();
            mOnUndoListener.onUndo(size);
        }
    }

    private void onRedo() {
        if (mOnRedoListener != null) {
            int size = mPaintingStack.getStackRedoSize();
            mOnRedoListener.onRedo(size);
        }
    }
}
