/*
 * Wraps Glide calls that load either a drawable resource id or a URL string into an ImageView,
 * each with a fixed set of request options or bitmap transformations. Most effects come as a pair
 * of overloads, one taking an Int resource and one a String, and the pair builds the same chain
 * apart from the load source; cropCirle is an exception, using Glide's circleCrop for ids and
 * CropCircleTransformation for URLs. Sizes given in dp go through dip2px before reaching
 * overrideOf or CropTransformation, while corner radii and filter strengths are passed as raw
 * numbers. The four data-binding adapters at the end load through the context held by
 * ColorelaxApplication rather than a caller-supplied one, so that context must be set before any
 * layout binds imgRes or imgRadiusRes. requestOptions is the only options object shared across
 * calls.
 */
package com.telnodex.colorelax.utils

import android.content.Context
import android.databinding.BindingAdapter
import android.graphics.Color
import android.graphics.PointF
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.telnodex.colorelax.R
import com.telnodex.colorelax.app.ColorelaxApplication

import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation
import jp.wasabeef.glide.transformations.CropCircleTransformation
import jp.wasabeef.glide.transformations.CropSquareTransformation
import jp.wasabeef.glide.transformations.CropTransformation
import jp.wasabeef.glide.transformations.GrayscaleTransformation
import jp.wasabeef.glide.transformations.MaskTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import jp.wasabeef.glide.transformations.gpu.BrightnessFilterTransformation
import jp.wasabeef.glide.transformations.gpu.ContrastFilterTransformation
import jp.wasabeef.glide.transformations.gpu.InvertFilterTransformation
import jp.wasabeef.glide.transformations.gpu.KuwaharaFilterTransformation
import jp.wasabeef.glide.transformations.gpu.PixelationFilterTransformation
import jp.wasabeef.glide.transformations.gpu.SepiaFilterTransformation
import jp.wasabeef.glide.transformations.gpu.SketchFilterTransformation
import jp.wasabeef.glide.transformations.gpu.SwirlFilterTransformation
import jp.wasabeef.glide.transformations.gpu.ToonFilterTransformation
import jp.wasabeef.glide.transformations.gpu.VignetteFilterTransformation

/**
 * A Kotlin object, so callers reach every method as GlideImgManager.name without creating an
 * instance.
 */
object GlideImgManager {


    private val errorImg = R.mipmap.ic_launcher_round
    private val emptyImg = R.mipmap.ic_launcher_round

    /**
     * Carries only a placeholder drawable; within this object only the URL overload of glideLoader
     * applies it, so the resource-id loads here show no placeholder while pending.
     */
    val requestOptions = RequestOptions().placeholder(R.mipmap.placeholder)

    /**
     * @param context 上下文
     * @param resId 图片的id
     * @param iv 需要传入的一个图片
     */
    fun glideLoader(context: Context, resId: Int, iv: ImageView) {
        // Loads with Glide's default options; the request follows the lifecycle of the context
        // passed in, so an Activity context ties it to that activity.
        Glide.with(context).load(resId).into(iv)
    }

    fun glideLoader(context: Context, url: String, iv: ImageView) {
        // A URL load can take time on the network, so the shared placeholder stays visible until
        // the result arrives.
        Glide.with(context).load(url).apply(requestOptions).into(iv)
    }

    fun mask(context: Context, resId: Int, iv: ImageView, maskId: Int) {
        // Converts 266.66 by 252.66 dp to pixels for this screen; at density 3.0 that is
        // 266.66*3+0.5 = 800.48 → 800 by 252.66*3+0.5 = 758.48 → 758.
        val width = dip2px(context, 266.66f)
        val height = dip2px(context, 252.66f)
        // overrideOf makes Glide decode at exactly this size instead of the view's measured size,
        // and MultiTransformation runs in order: CenterCrop first fills that box, then
        // MaskTransformation cuts the cropped bitmap to the shape of the maskId drawable. Swapping
        // the order would mask the uncropped source.
        Glide.with(context)
            .load(resId)
            .apply(RequestOptions.overrideOf(width, height))
            .apply(
                RequestOptions.bitmapTransform(
                    MultiTransformation(
                        CenterCrop(),
                        MaskTransformation(maskId)
                    )
                )
            )
            .into(iv)
    }

    /**
     * Same size and chain as the resource-id overload above; only the load source differs, so a
     * change to one should be made to both.
     */
    fun mask(context: Context, url: String, iv: ImageView, maskId: Int) {
        val width = dip2px(context, 266.66f)
        val height = dip2px(context, 252.66f)
        Glide.with(context)
            .load(url)
            .apply(RequestOptions.overrideOf(width, height))
            .apply(
                RequestOptions.bitmapTransform(
                    MultiTransformation(
                        CenterCrop(),
                        MaskTransformation(maskId)
                    )
                )
            )
            .into(iv)
    }

    fun ninePatchMask(context: Context, resId: Int, iv: ImageView, maskId: Int) {
        // A 300 by 200 dp box; at density 2.0 it becomes 600 by 400 pixels (300*2+0.5 = 600.5 →
        // 600).
        val width = dip2px(context, 300f)
        val height = dip2px(context, 200f)
        // Builds the same CenterCrop-then-mask chain as mask, differing only in the target size.
        Glide.with(context)
            .load(resId)
            .apply(RequestOptions.overrideOf(width, height))
            .apply(
                RequestOptions.bitmapTransform(
                    MultiTransformation(
                        CenterCrop(),
                        MaskTransformation(maskId)
                    )
                )
            )
            .into(iv)
    }

    /**
     * Mirrors the resource-id ninePatchMask with a URL source.
     */
    fun ninePatchMask(context: Context, url: String, iv: ImageView, maskId: Int) {
        val width = dip2px(context, 300f)
        val height = dip2px(context, 200f)
        Glide.with(context)
            .load(url)
            .apply(RequestOptions.overrideOf(width, height))
            .apply(
                RequestOptions.bitmapTransform(
                    MultiTransformation(
                        CenterCrop(),
                        MaskTransformation(maskId)
                    )
                )
            )
            .into(iv)
    }

    fun cropTop(context: Context, resId: Int, iv: ImageView) {
        // A 300 by 100 dp target, a 3:1 strip.
        val width = dip2px(context, 300f)
        val height = dip2px(context, 100f)
        // CropTransformation scales the image to cover width by height and keeps the top edge,
        // dropping the overflow below; no overrideOf is set here, so Glide still takes its decode
        // size from the view.
        Glide.with(context)
            .load(resId)
            .apply(
                RequestOptions.bitmapTransform(
                    CropTransformation(width, height, CropTransformation.CropType.TOP)
                )
            ).into(iv)
    }

    /**
     * Same dimensions and crop type as the resource-id cropTop.
     */
    fun cropTop(context: Context, url: String, iv: ImageView) {
        val width = dip2px(context, 300f)
        val height = dip2px(context, 100f)
        Glide.with(context)
            .load(url)
            .apply(
                RequestOptions.bitmapTransform(
                    CropTransformation(width, height, CropTransformation.CropType.TOP)
                )
            ).into(iv)
    }

    fun cropCenter(context: Context, resId: Int, iv: ImageView) {
        val width = dip2px(context, 300f)
        val height = dip2px(context, 100f)
        // CENTER splits the overflow evenly between top and bottom.
        Glide.with(context)
            .load(resId)
            .apply(
                RequestOptions.bitmapTransform(
                    CropTransformation(width, height, CropTransformation.CropType.CENTER)
                )
            ).into(iv)
    }

    /**
     * Same dimensions and crop type as the resource-id cropCenter.
     */
    fun cropCenter(context: Context, url: String, iv: ImageView) {
        val width = dip2px(context, 300f)
        val height = dip2px(context, 100f)
        Glide.with(context)
            .load(url)
            .apply(
                RequestOptions.bitmapTransform(
                    CropTransformation(width, height, CropTransformation.CropType.CENTER)
                )
            ).into(iv)
    }

    fun cropBottom(context: Context, resId: Int, iv: ImageView) {
        val width = dip2px(context, 300f)
        val height = dip2px(context, 100f)
        // BOTTOM keeps the bottom edge and drops the overflow above it.
        Glide.with(context)
            .load(resId)
            .apply(
                RequestOptions.bitmapTransform(
                    CropTransformation(width, height, CropTransformation.CropType.BOTTOM)
                )
            ).into(iv)
    }

    /**
     * Same dimensions and crop type as the resource-id cropBottom.
     */
    fun cropBottom(context: Context, url: String, iv: ImageView) {
        val width = dip2px(context, 300f)
        val height = dip2px(context, 100f)
        Glide.with(context)
            .load(url)
            .apply(
                RequestOptions.bitmapTransform(
                    CropTransformation(width, height, CropTransformation.CropType.BOTTOM)
                )
            ).into(iv)
    }

    fun cropSquare(context: Context, resId: Int, iv: ImageView) {
        // CropSquareTransformation cuts a centred square whose side is the shorter source
        // dimension, so a 400 by 300 image gives 300 by 300.
        Glide.with(context)
            .load(resId)
            .apply(RequestOptions.bitmapTransform(CropSquareTransformation()))
            .into(iv)
    }

    fun cropSquare(context: Context, url: String, iv: ImageView) {
        Glide.with(context)
            .load(url)
            .apply(RequestOptions.bitmapTransform(CropSquareTransformation()))
            .into(iv)
    }

    fun cropCirle(context: Context, resId: Int, iv: ImageView) {
        // Uses Glide's built-in circleCrop, while the URL overload below uses
        // CropCircleTransformation; both produce a circular bitmap, but an edit to one chain does
        // not reach the other.
        Glide.with(context)
            .load(resId)
            .apply(RequestOptions().circleCrop())
            .into(iv)
    }

    fun cropCirle(context: Context, url: String, iv: ImageView) {
        Glide.with(context)
            .load(url)
            .apply(RequestOptions.bitmapTransform(CropCircleTransformation()))
            .into(iv)
    }

    fun colorFilter(context: Context, resId: Int, iv: ImageView) {
        Glide.with(context)
            .load(resId)
            .apply(RequestOptions.bitmapTransform(ColorFilterTransformation(Color.argb(80, 255, 0, 0))))
            .into(iv)
    }

    fun colorFilter(context: Context, url: String, iv: ImageView) {
        Glide.with(context)
            .load(url)
            .apply(RequestOptions.bitmapTransform(ColorFilterTransformation(Color.argb(80, 255, 0, 0))))
            .into(iv)
    }

    fun grayscale(context: Context, resId: Int, iv: ImageView) {
        // GrayscaleTransformation removes colour saturation, leaving only luminance.
        Glide.with(context)
            .load(resId)
            .apply(RequestOptions.bitmapTransform(GrayscaleTransformation()))
            .into(iv)
    }

    fun grayscale(context: Context, url: String, iv: ImageView) {
        Glide.with(context)
            .load(url)
            .apply(RequestOptions.bitmapTransform(GrayscaleTransformation()))
            .into(iv)
    }

    /**
     * RoundedCornersTransformation takes radius 45 and margin 0 in pixels with no dip2px
     * conversion, so the corners look smaller on denser screens; CornerType.ALL rounds all four
     * corners.
     */
    fun roundLoader(context: Context, resId: Int, iv: ImageView) {
        Glide.with(context)
            .load(resId)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCornersTransformation(
                        45,
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                    )
                )
            )
            .into(iv)
    }

    /**
     * Same radius, margin and corner type as the resource-id roundLoader.
     */
    fun roundLoader(context: Context, url: String, iv: ImageView) {
        Glide.with(context)
            .load(url)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCornersTransformation(
                        45,
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                    )
                )
            )
            .into(iv)
    }

    /**
     * Like roundLoader but with the radius chosen by the caller, in pixels; only a resource-id
     * form is offered.
     */
    fun glideRoundLoader(context: Context, imgId: Int, iv: ImageView, round: Int) {
        Glide.with(context)
            .load(imgId)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCornersTransformation(
                        round,
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                    )
                )
            )
            .into(iv)
    }

    fun blur(context: Context, url: String, iv: ImageView) {
        Glide.with(context)
            .load(url)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(25)))
            .into(iv)
    }

    fun blur(context: Context, imgId: Int, iv: ImageView) {
        Glide.with(context)
            .load(imgId)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(25)))
            .into(iv)
    }

    fun toon(context: Context, url: String, iv: ImageView) {
        Glide.with(context)
            .load(url)
            .apply(RequestOptions.bitmapTransform(ToonFilterTransformation()))
            .into(iv)
    }

    fun toon(context: Context, imgId: Int, iv: ImageView) {
        Glide.with(context)
            .load(imgId)
            .apply(RequestOptions.bitmapTransform(ToonFilterTransformation()))
            .into(iv)
    }

    fun sepia(context: Context, url: String, iv: ImageView) {
        Glide.with(context)
            .load(url)
            .apply(RequestOptions.bitmapTransform(SepiaFilterTransformation()))
            .into(iv)
    }

    fun sepia(context: Context, imgId: Int, iv: ImageView) {
        Glide.with(context)
            .load(imgId)
            .apply(RequestOptions.bitmapTransform(SepiaFilterTransformation()))
            .into(iv)
    }

    fun contrast(context: Context, url: String, iv: ImageView) {
        Glide.with(context)
            .load(url)
            .apply(RequestOptions.bitmapTransform(ContrastFilterTransformation(2.0f)))
            .into(iv)
    }

    fun contrast(context: Context, imgId: Int, iv: ImageView) {
        Glide.with(context)
            .load(imgId)
            .apply(RequestOptions.bitmapTransform(ContrastFilterTransformation(2.0f)))
            .into(iv)
    }

    fun invert(context: Context, url: String, iv: ImageView) {
        Glide.with(context)
            .load(url)
            .apply(RequestOptions.bitmapTransform(InvertFilterTransformation()))
            .into(iv)
    }

    fun invert(context: Context, imgId: Int, iv: ImageView) {
        Glide.with(context)
            .load(imgId)
            .apply(RequestOptions.bitmapTransform(InvertFilterTransformation()))
            .into(iv)
    }

    fun pixel(context: Context, url: String, iv: ImageView) {
        Glide.with(context)
            .load(url)
            .apply(RequestOptions.bitmapTransform(PixelationFilterTransformation(20f)))
            .into(iv)
    }

    fun pixel(context: Context, imgId: Int, iv: ImageView) {
        Glide.with(context)
            .load(imgId)
            .apply(RequestOptions.bitmapTransform(PixelationFilterTransformation(20f)))
            .into(iv)
    }

    fun sketch(context: Context, url: String, iv: ImageView) {
        Glide.with(context)
            .load(url)
            .apply(RequestOptions.bitmapTransform(SketchFilterTransformation()))
            .into(iv)
    }

    fun sketch(context: Context, imgId: Int, iv: ImageView) {
        Glide.with(context)
            .load(imgId)
            .apply(RequestOptions.bitmapTransform(SketchFilterTransformation()))
            .into(iv)
    }

    /**
     * Swirl with radius 0.5 and angle 1.0 around PointF(0.5, 0.5), the image centre in coordinates
     * normalised to 0..1; dontAnimate shows the result without Glide's fade-in.
     */
    fun swirl(context: Context, url: String, iv: ImageView) {
        Glide.with(context)
            .load(url)
            .apply(
                RequestOptions.bitmapTransform(
                    SwirlFilterTransformation(
                        0.5f,
                        1.0f,
                        PointF(0.5f, 0.5f)
                    )
                ).dontAnimate()
            )
            .into(iv)
    }

    /**
     * Same swirl parameters and dontAnimate as the URL overload.
     */
    fun swirl(context: Context, imgId: Int, iv: ImageView) {
        Glide.with(context)
            .load(imgId)
            .apply(
                RequestOptions.bitmapTransform(
                    SwirlFilterTransformation(
                        0.5f,
                        1.0f,
                        PointF(0.5f, 0.5f)
                    )
                ).dontAnimate()
            )
            .into(iv)
    }

    fun brightness(context: Context, url: String, iv: ImageView) {
        Glide.with(context)
            .load(url)
            .apply(
                RequestOptions.bitmapTransform(
                    BrightnessFilterTransformation(
                        0.5f
                    )
                ).dontAnimate()
            )
            .into(iv)
    }

    fun brightness(context: Context, imgId: Int, iv: ImageView) {
        Glide.with(context)
            .load(imgId)
            .apply(
                RequestOptions.bitmapTransform(
                    BrightnessFilterTransformation(
                        0.5f
                    )
                ).dontAnimate()
            )
            .into(iv)
    }

    fun kuwahara(context: Context, url: String, iv: ImageView) {
        Glide.with(context)
            .load(url)
            .apply(RequestOptions.bitmapTransform(KuwaharaFilterTransformation(25)).dontAnimate())
            .into(iv)
    }

    fun kuwahara(context: Context, imgId: Int, iv: ImageView) {
        Glide.with(context)
            .load(imgId)
            .apply(RequestOptions.bitmapTransform(KuwaharaFilterTransformation(25)).dontAnimate())
            .into(iv)
    }

    fun vignette(context: Context, url: String, iv: ImageView) {
        Glide.with(context)
            .load(url)
            .apply(
                RequestOptions.bitmapTransform(
                    VignetteFilterTransformation(
                        PointF(0.5f, 0.5f),
                        floatArrayOf(0.0f, 0.0f, 0.0f),
                        0.0f,
                        0.75f
                    )
                ).dontAnimate()
            )
            .into(iv)
    }

    /**
     * Same vignette centre, colour and range as the URL overload.
     */
    fun vignette(context: Context, imgId: Int, iv: ImageView) {
        Glide.with(context)
            .load(imgId)
            .apply(
                RequestOptions.bitmapTransform(
                    VignetteFilterTransformation(
                        PointF(0.5f, 0.5f),
                        floatArrayOf(0.0f, 0.0f, 0.0f),
                        0.0f,
                        0.75f
                    )
                ).dontAnimate()
            )
            .into(iv)
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    private fun dip2px(context: Context, dp: Float): Int {
        // density is 1.0 at mdpi and grows with the screen's pixel density.
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before toInt() rounds to nearest instead of truncating: 10.4 dp at density
        // 1.5 is 15.6, plus 0.5 is 16.1 → 16, where bare truncation would give 15.
        return (dp * scale + 0.5f).toInt()
    }


    @JvmStatic
    @BindingAdapter("imgRes")
    fun loadImg(iv: ImageView, imgId: Int) {
        // Loads through the context held by ColorelaxApplication, so the request is not tied to
        // the hosting activity's lifecycle; the !! throws NullPointerException if that context has
        // not been set. dontAnimate shows the result without a fade.
        Glide.with(ColorelaxApplication.context!!).load(imgId)
            .apply(RequestOptions().dontAnimate())
            .into(iv)
    }

    @JvmStatic
    @BindingAdapter("imgRes")
    fun loadImg(iv: ImageView, url: String) {
        Glide.with(ColorelaxApplication.context!!).load(url)
            .apply(RequestOptions().dontAnimate())
            .into(iv)
    }

    /**
     * The imgRadiusRes adapters differ from imgRes only in applying
     * GlideRoundAndCenterCropTransform(3) to the bitmap; the same Int or String overload choice
     * applies.
     */
    @JvmStatic
    @BindingAdapter("imgRadiusRes")
    fun loadRadiusImg(iv: ImageView, imgId: Int) {
        // A new transform is built on each call, and dontAnimate keeps the transformed result from
        // fading in.
        Glide.with(ColorelaxApplication.context!!).load(imgId)
            .apply(RequestOptions.bitmapTransform(GlideRoundAndCenterCropTransform(3)).dontAnimate())
            .into(iv)
    }

    @JvmStatic
    @BindingAdapter("imgRadiusRes")
    fun loadRadiusImg(iv: ImageView, url: String) {
        // Same transform and options as the resource-id loadRadiusImg, with a URL source.
        Glide.with(ColorelaxApplication.context!!).load(url)
            .apply(RequestOptions.bitmapTransform(GlideRoundAndCenterCropTransform(3)).dontAnimate())
            .into(iv)
    }

}
