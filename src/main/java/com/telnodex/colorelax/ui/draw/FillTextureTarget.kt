package com.telnodex.colorelax.ui.draw

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zy.colorex.photoview.surface.ColourSurfaceView

import java.lang.ref.WeakReference

/**
 * Glide target of a texture swatch: the loaded texture becomes the surface's fill texture. A copy
 * is set, because Glide may reuse its own bitmap once the request is cleared.
 */
class FillTextureTarget(imageView: ColourSurfaceView) : CustomTarget<Bitmap>() {

    /**
     * Weak, so a pending load does not keep the surface and its screen alive.
     */
    private val mImageView = WeakReference(imageView)

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // An immutable copy, since the texture is only read.
        mImageView.get()?.setTexture(resource.copy(Bitmap.Config.ARGB_8888, false))
    }

    /**
     * Nothing to release. The surface holds its own copy.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
