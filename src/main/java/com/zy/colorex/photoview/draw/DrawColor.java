package com.zy.colorex.photoview.draw;

import com.zy.colorex.photoview.nativec.MapHandle;

/**
 * Fills the tapped region with one colour.
 */
public class DrawColor extends BaseImlDraw {

    private int mNewColor;
    /**
     * True for a single tap: the region counts as unchanged only when all of its pixels already
     * have the colour. False inside a stroke (many move points per region): only the touched pixel
     * is compared, which is cheap.
     */
    private boolean mInitColor = true;

    public void setNewColor(int newColor) {
        mNewColor = newColor;
    }

    public void setInitColor(boolean initColor) {
        mInitColor = initColor;
    }

    @Override
    protected boolean willChange() {
        if (!super.willChange()) {
            return false;
        }
        if (mInitColor) {
            // This scans the region's bounding rect on every tap.
            return !MapHandle.isRegionFilled(mBitmap, mClickX, mClickY, getNativeLayerPointer(), mNewColor);
        }
        // getPixel needs (x, y) inside the bitmap, which super.willChange has already made sure
        // of.
        return mBitmap.getPixel(mClickX, mClickY) != mNewColor;
    }

    @Override
    protected void onOperate() {
        // Fills whole regions, including parts the finger never touched.
        MapHandle.fillColor(mBitmap, mClickX, mClickY, getNativeLayerPointer(), mNewColor);
    }
}
