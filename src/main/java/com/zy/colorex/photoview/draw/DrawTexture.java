/*
 * Fills the region at the tapped point with a texture bitmap, passing the target bitmap, click
 * point, native layer pointer and texture to MapHandle.fillTexture.
 */
package com.zy.colorex.photoview.draw;

import android.graphics.Bitmap;

import com.zy.colorex.photoview.nativec.MapHandle;

public class DrawTexture extends BaseImlDraw {

    private Bitmap mTexture;

    public void setTexture(Bitmap bitmap) {
        mTexture = bitmap;
    }

    public DrawTexture() {
    }

    @Override
    protected void onOperate() {
        MapHandle.fillTexture(mBitmap, mClickX, mClickY, getNativeLayerPointer(), mTexture);
    }

}
