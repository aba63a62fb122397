package com.zy.colorex.photoview.draw;

import com.zy.colorex.photoview.nativec.MapHandle;

/**
 * Paints a dot (line mode tap): a disc of the set radius in the set colour at the set opacity.
 * Not continuous keeps the dot inside the tapped region (a tap on a line paints nothing);
 * continuous lets it cover lines and neighbouring regions.
 */
public class DrawCircle extends BaseImlDraw {

    private int mRadius;
    private int mNewColor;
    /**
     * 100 keeps the colour's own alpha unchanged.
     */
    private int mColorAlpha = 100;
    private boolean mContinuous;

    public void setRadius(int radius) {
        mRadius = radius;
    }

    public void setNewColor(int newColor) {
        mNewColor = newColor;
    }

    /**
     * Opacity in percent, 0..100 (the opacity seek bar's range; ImlPainting starts at 50); values
     * outside are clamped.
     */
    public void setColorAlpha(int alpha) {
        mColorAlpha = alpha;
    }

    public void setContinuous(boolean continuous) {
        mContinuous = continuous;
    }

    @Override
    protected boolean willChange() {
        // This is a dry run that only counts. onOperate repeats the same call with apply true, so
        // the disc is worked out twice per tap.
        return MapHandle.fillCircle(mBitmap, mClickX, mClickY, getNativeLayerPointer(), mRadius,
                paintColor(mNewColor, mColorAlpha), mContinuous, false) > 0;
    }

    @Override
    protected void onOperate() {
        MapHandle.fillCircle(mBitmap, mClickX, mClickY, getNativeLayerPointer(), mRadius,
                paintColor(mNewColor, mColorAlpha), mContinuous, true);
    }

    /** The colour with its own alpha scaled by an opacity percentage (0..100). */
    static int paintColor(int color, int alphaPercent) {
        // Clamped so the alpha stays within 0..255.
        int percent = Math.max(0, Math.min(100, alphaPercent));
        // Adding 50 rounds to the nearest: alpha 255 at 50 % gives (12750 + 50) / 100 = 128.
        int alpha = ((color >>> 24) * percent + 50) / 100;
        return (alpha << 24) | (color & 0x00FFFFFF);
    }
}
