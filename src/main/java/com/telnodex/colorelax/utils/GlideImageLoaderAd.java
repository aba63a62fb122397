/*
 * Banner image loader that loads each path with Glide into its ImageView, whatever form the path
 * takes, caching the transformed resource on disk and applying a rounded center-crop transform
 * with the value 5.
 */
package com.telnodex.colorelax.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

/********************************************************
 * @desc: 广告图片加载器
 *******************************************************/

public class GlideImageLoaderAd extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A null context returns without loading and leaves the view unchanged.
        if (context == null) {
            return;
        }
        Glide.with(context.getApplicationContext())
                .load(path)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .transform(new GlideRoundAndCenterCropTransform(5)))
                .into(imageView);
    }
}
