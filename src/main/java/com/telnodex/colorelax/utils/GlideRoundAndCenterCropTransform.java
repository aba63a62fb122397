/*
 * Center crops first so the rounded rectangle covers exactly the output size. It then paints the
 * crop through a BitmapShader into a pooled ARGB_8888 bitmap, so only the rounded area is drawn.
 * equals, hashCode and updateDiskCacheKey all depend on the radius alone. This lets Glide's memory
 * and disk caches reuse a result for an equal radius and keep different radii apart.
 */
package com.telnodex.colorelax.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 变换: center crop to the target size, then round the four corners with the given radius
 * (pixels).
 */
public class GlideRoundAndCenterCropTransform extends BitmapTransformation {
    private static final String ID = "com.telnodex.colorelax.utils.GlideRoundAndCenterCropTransform";
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    private final int radius;

    public GlideRoundAndCenterCropTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        // Needed so the corners outside the rounded rectangle can be transparent.
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(new RectF(0, 0, cropped.getWidth(), cropped.getHeight()), radius, radius, paint);
        // Detaches the canvas from the result before the result is returned.
        canvas.setBitmap(null);
        // The crop goes back to the pool only when centerCrop made a new bitmap; the input bitmap
        // is not put back here.
        if (cropped != toTransform) {
            pool.put(cropped);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundAndCenterCropTransform && ((GlideRoundAndCenterCropTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Uses the same input as equals, so equal transforms hash alike; for example, radius 8
        // gives ID.hashCode() * 31 + 8.
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Writes the radius as 4 big-endian bytes after the ID, for example 00 00 00 0C for radius
        // 12, so each radius gets its own disk cache key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
