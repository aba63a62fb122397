/*
 * Declares what a painting view offers: its bitmap, mode and tool settings, undo and redo with
 * listeners that receive stack sizes, the native layer pointer and cleanup; ColourSurfaceView and
 * ImlPainting both implement it.
 */
package com.zy.colorex.photoview.surface;

import android.graphics.Bitmap;

public interface IPhotoView {

    enum PaintingMode {
        /**
         * mIndex is set explicitly and need not match the ordinal: Texture has index 3 but ordinal
         * 2.
         */
        Color(0), Gradual(1), Texture(3), Line(4);

        final int mIndex;

        PaintingMode(int index) {
            mIndex = index;
        }
    };

    void setBitmap(Bitmap bitmap);

    Bitmap getBitmap();

    void setMode(PaintingMode paintingMode);

    PaintingMode getMode();

    void setContinuous(boolean continuous);

    boolean getContinuous();

    void setColor(int newColor);

    void setStartColor(int newColor);

    void setEndColor(int newColor);

    enum GradualOrientation {
        horizontal(0), vertical(1), radial(2);

        public final int mIndex;

        private GradualOrientation(int index) {
            mIndex = index;
        }
    };

    void setOrientation(GradualOrientation orientation);

    GradualOrientation getOrientation();

    void setAlpha(int alpha);

    void setRadius(int radius);

    void setTexture(Bitmap bitmap);

    boolean undo();

    boolean redo();

    interface OnRedoListener {
        /**
         * In ImlPainting, remain is the size of the redo stack after the change.
         */
        void onRedo(int remain);
    }

    public void setOnRedoListener(OnRedoListener onRedo);

    interface OnUndoListener {
        void onUndo(int remain);
    }

    public void setOnUndoListener(OnUndoListener onUndo);

    void onDestroy();

    long getLayerPointer();

    /**
     * ImlPainting returns whether its step counter is above zero.
     */
    boolean getStep();
}
