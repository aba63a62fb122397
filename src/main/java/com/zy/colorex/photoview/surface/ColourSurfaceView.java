/*
 * Shows the painted bitmap on a SurfaceView and passes the painting calls to an ImlPainting, and
 * the sizing and rect calls to a SurfaceViewAttacher, which also receives the touch events. When
 * the surface is created a HandlerThread starts a redraw loop: each draw message clears the canvas
 * to white, draws the bitmap from the attacher's source rect into its destination rect, then
 * queues the next message. surfaceChanged fits the destination rect and the attacher to the
 * surface, and setBitmap runs onInit again only when the bitmap's size changes. surfaceDestroyed
 * stops the loop and waits for the thread, and onDestroy releases the attacher and the painting.
 */
package com.zy.colorex.photoview.surface;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.zy.colorex.photoview.painting.ImlPainting;

public class ColourSurfaceView extends SurfaceView implements SurfaceHolder.Callback, IPhotoView, IAtacher {

    /**
     * Created anew in each surfaceCreated and set back to null in surfaceDestroyed.
     */
    private DrawThread mDrawThread = null;
    private SurfaceViewAttacher mAttacher = null;
    private ImlPainting mPainting = null;

    public ColourSurfaceView(Context context) {
        this(context, null);
    }

    public ColourSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColourSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ColourSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        getHolder().addCallback(this);

        // The painting is created first because the attacher takes it in its constructor; the
        // attacher then becomes the touch listener.
        mPainting = new ImlPainting();
        mAttacher = new SurfaceViewAttacher(context, mPainting);
        setOnTouchListener(mAttacher);
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // 新图片分辨率与原图不同时重新初始化
        if (mAttacher != null) {
            int height = bitmap.getHeight();
            int width = bitmap.getWidth();
            // Example: an 800x600 bitmap after a 1024x768 one updates both sizes and runs onInit;
            // a second 800x600 bitmap skips both.
            if (getBitmapHeight() != height || getBitmapWidth() != width) {
                setBitmapHeight(height);
                setBitmapWidth(width);
                onInit();
            }
        }
        // 接着初始化画笔参数
        if (mPainting != null) {
            mPainting.setBitmap(bitmap);
        }
    }

    @Override
    public Bitmap getBitmap() {
        Bitmap result = null;
        if (mPainting != null) {
            result = mPainting.getBitmap();
        }
        return result;
    }

    @Override
    public void setMode(PaintingMode paintingMode) {
        if (mPainting != null) {
            mPainting.setMode(paintingMode);
        }
    }

    /**
     * This and the other forwarding methods without a null check must not be called after
     * onDestroy, which sets mPainting to null.
     */
    @Override
    public PaintingMode getMode() {
        return mPainting.getMode();
    }

    @Override
    public void setContinuous(boolean continuous) {
        mPainting.setContinuous(continuous);
    }

    @Override
    public boolean getContinuous() {
        return mPainting.getContinuous();
    }

    @Override
    public void setColor(int newColor) {
        mPainting.setColor(newColor);
    }

    @Override
    public void setStartColor(int newColor) {
        mPainting.setStartColor(newColor);
    }

    @Override
    public void setEndColor(int newColor) {
        mPainting.setEndColor(newColor);
    }

    @Override
    public void setOrientation(GradualOrientation orientation) {
        mPainting.setOrientation(orientation);
    }

    @Override
    public GradualOrientation getOrientation() {
        return mPainting.getOrientation();
    }

    @Override
    public void setAlpha(int alpha) {
        mPainting.setAlpha(alpha);
    }

    @Override
    public void setRadius(int radius) {
        mPainting.setRadius(radius);
    }

    @Override
    public void setTexture(Bitmap bitmap) {
        mPainting.setTexture(bitmap);
    }

    @Override
    public boolean undo() {
        return mPainting.undo();
    }

    @Override
    public boolean redo() {
        return mPainting.redo();
    }

    @Override
    public void setOnRedoListener(OnRedoListener onRedo) {
        mPainting.setOnRedoListener(onRedo);
    }

    @Override
    public void setOnUndoListener(OnUndoListener onUndo) {
        mPainting.setOnUndoListener(onUndo);
    }

    @Override
    public void onDestroy() {
        // The attacher is destroyed before the painting, and both fields are nulled, so the
        // null-checked getters then return null or 0.
        if (mAttacher != null) {
            mAttacher.onDestroy();
            mAttacher = null;
        }
        if (mPainting != null) {
            mPainting.onDestroy();
            mPainting = null;
        }
    }

    @Override
    public long getLayerPointer() {
        long result = 0;
        if (mPainting != null) {
            result = mPainting.getLayerPointer();
        }
        return result;
    }

    @Override
    public boolean getStep() {
        return mPainting.getStep();
    }

    @Override
    public void onInit() {
        mAttacher.onInit();
    }

    @Override
    public Rect getRectSrc() {
        if (mAttacher != null) {
            return mAttacher.getRectSrc();
        }
        return null;
    }

    @Override
    public Rect getRectDes() {
        if (mAttacher != null) {
            return mAttacher.getRectDes();
        }
        return null;
    }

    @Override
    public void setViewHeight(int viewHeight) {
        mAttacher.setViewHeight(viewHeight);
    }

    @Override
    public void setViewWidth(int viewWidth) {
        mAttacher.setViewWidth(viewWidth);
    }

    @Override
    public void setBitmapHeight(int bitmapHeight) {
        mAttacher.setBitmapHeight(bitmapHeight);
    }

    @Override
    public void setBitmapWidth(int bitmapWidth) {
        mAttacher.setBitmapWidth(bitmapWidth);
    }

    @Override
    public int getBitmapHeight() {
        return mAttacher.getBitmapHeight();
    }

    @Override
    public int getBitmapWidth() {
        return mAttacher.getBitmapWidth();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A new thread for each surface; it queues its first frame itself once its looper is
        // ready.
        mDrawThread = new DrawThread();
        mDrawThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The destination rect is set in place to the whole surface, so a 1080x1920 surface gives
        // (0, 0, 1080, 1920); the attacher then gets the view size and onInit runs with it.
        getRectDes().set(0, 0, width, height);
        setViewHeight(height);
        setViewWidth(width);
        onInit();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Assumes surfaceCreated ran first; a destroy without a create would hit a null thread.
        // Waits for a frame in progress, so nothing draws on the surface once it is released.
        mDrawThread.quit();
        try {
            mDrawThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mDrawThread = null;
    }

    /**
     * HandlerThread whose Handler uses this class as its callback, so every frame is drawn on this
     * thread rather than the UI thread.
     */
    private class DrawThread extends HandlerThread implements Handler.Callback {

        private static final int MSG_DRAW = 0x100;

        private Handler mReceiver;

        private DrawThread() {
            super("DrawThread");
        }

        @Override
        public boolean handleMessage(Message msg) {

            try {
                switch (msg.what) {
                    case MSG_DRAW:
                        showBitmap();
                        break;
                }
                // Queuing the next message right after each frame keeps redrawing with no delay
                // until quit sets mReceiver to null.
                if (mReceiver != null) {
                    mReceiver.sendEmptyMessage(MSG_DRAW);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning true marks the message as handled, so the Handler does not handle it
            // again.
            return true;
        }

        @Override
        protected void onLooperPrepared() {
            // The Handler is bound to this thread's looper, which is ready from this point, and
            // the first frame is queued right after.
            mReceiver = new Handler(getLooper(), this);
            onBitmapAttach();
        }

        @Override
        public boolean quit() {
            // Pending frames are cleared and mReceiver is set to null first, so a frame already
            // running cannot queue another one; before the looper is prepared there is none.
            if (mReceiver != null) {
                mReceiver.removeCallbacksAndMessages(null);
            }
            mReceiver = null;
            return super.quit();
        }

        // 刷新从这里开始！
        // 自己向自己发送消息
        private void onBitmapAttach() {
            mReceiver.sendEmptyMessage(MSG_DRAW);
        }

        private void showBitmap() {
            try {
                SurfaceHolder holder = getHolder();
                // lockCanvas can return null when the surface is not ready, and then both drawing
                // and posting are skipped.
                Canvas canvas = holder.lockCanvas();
                try {
                    Bitmap bitmap = getBitmap();
                    Rect srcRect = getRectSrc();
                    Rect deaRect = getRectDes();
                    if (canvas != null) {
                        // White is painted first on each frame, so areas outside the destination
                        // rect show white rather than an old frame.
                        canvas.drawColor(Color.WHITE);
                        if (bitmap != null) {
                            canvas.drawBitmap(bitmap, srcRect, deaRect, null);
                        }
                    }
                } finally {
                    if (canvas != null) {
                        // Posting in finally unlocks the canvas even if drawing throws, so the
                        // next frame can lock it again.
                        holder.unlockCanvasAndPost(canvas);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
