/*
 * Applies a tapped color item to the drawing surface according to the surface's current painting
 * mode. Solid fill and line mode parse the item's hex string. Gradient modes ignore the item and
 * take start and end colors from pixels of the passed bitmap. Texture mode loads an asset image
 * asynchronously with Glide. Each path only sets state on the ColourSurfaceView and does no
 * drawing itself.
 */
package com.telnodex.colorelax.ui.draw

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color

import com.bumptech.glide.Glide
import com.telnodex.colorelax.model.ColorItem
import com.telnodex.colorelax.utils.L
import com.zy.colorex.photoview.surface.ColourSurfaceView
import com.zy.colorex.photoview.surface.IPhotoView.GradualOrientation
import com.zy.colorex.photoview.surface.IPhotoView.PaintingMode

/**
 * @desc   色彩填充和渐变等
 */
object DrawOperateFactory {

    fun createDrawOperate(
        context: Context,
        imageView: ColourSurfaceView,
        bitmap: Bitmap?,
        colorItem: ColorItem,
        opacity: Int,
        breadth: Int
    ) {
        // Any mode not listed here does nothing.
        when (imageView.getMode()) {
            //颜色填充
            PaintingMode.Color -> createFillColorOperate(imageView, bitmap, colorItem.color)
            //颜色渐变
            PaintingMode.Gradual ->  //渐变的方向
                when (imageView.getOrientation()) {
                    // Gradient modes require a non-null bitmap; a null one throws
                    // NullPointerException here.
                    GradualOrientation.horizontal -> createHorizontalGradual(imageView, bitmap!!)//横向渐变
                    GradualOrientation.vertical -> createVerticalGradual(imageView, bitmap!!)//竖向渐变
                    GradualOrientation.radial -> createRadialGradual(
                        imageView,
                        bitmap!!
                    )//径向渐变
                    else -> L.i("did not set orientation")
                }
            //纹理填充
            PaintingMode.Texture -> createFillTexture(imageView, context, colorItem)
            //线条绘画
            PaintingMode.Line -> createDrawLine(
                imageView,
                bitmap,
                colorItem.color,
                opacity,
                breadth
            )
            else -> {
            }
        }
    }

    //纯色填充，颜色解析失败时取位图中心像素
    private fun createFillColorOperate(
        imageView: ColourSurfaceView,
        bitmap: Bitmap?,
        colorStr: String
    ) {
        // A "#" is prepended, so a stored value like "ffff0000" parses as #AARRGGBB. A value
        // Color.parseColor rejects, such as an empty string or one shortened by a zero alpha,
        // falls back to the bitmap's center pixel.
        val color = try {
            Color.parseColor("#$colorStr")
        } catch (e: Exception) {
            // If parsing fails and the bitmap is null, the `!!` throws here.
            val x = bitmap!!.width / 2
            val y = bitmap.height / 2
            bitmap.getPixel(x, y)
        }
        imageView.setColor(color)
    }

    //径向渐变
    private fun createRadialGradual(imageView: ColourSurfaceView, bitmap: Bitmap) {
        // For a 100x60 bitmap, the start color comes from (50,30) and the end color from (50,0).
        val width = bitmap.width
        val height = bitmap.height

        //start color
        val startColor: Int

        //end color
        val endColor: Int

        //取位图中心像素作为起点颜色
        val startX = width / 2
        val startY = height / 2
        startColor = bitmap.getPixel(startX, startY)

        //取位图顶边中点像素作为终点颜色
        val endX = width / 2
        val endY = 0
        endColor = bitmap.getPixel(endX, endY)

        //设置渐变的起止颜色
        imageView.setStartColor(startColor)
        imageView.setEndColor(endColor)
    }

    //垂直渐变
    private fun createVerticalGradual(imageView: ColourSurfaceView, bitmap: Bitmap) {
        // The same pixel choice as radial: a 100x60 bitmap samples (50,30) and (50,0).
        val width = bitmap.width
        val height = bitmap.height

        //start color
        val startColor: Int

        //end color
        val endColor: Int

        //取位图中心像素作为起点颜色
        val startX = width / 2
        val startY = height / 2
        startColor = bitmap.getPixel(startX, startY)

        //取位图顶边中点像素作为终点颜色
        val endX = width / 2
        val endY = 0
        endColor = bitmap.getPixel(endX, endY)

        //设置渐变的起止颜色
        imageView.setStartColor(startColor)
        imageView.setEndColor(endColor)
    }

    //水平渐变
    private fun createHorizontalGradual(imageView: ColourSurfaceView, bitmap: Bitmap) {
        // For a 100x60 bitmap, the start color comes from (50,30) and the end color from (0,30).
        val width = bitmap.width
        val height = bitmap.height

        //start color
        val startColor: Int

        //end color
        val endColor: Int

        //取位图中心像素作为起点颜色
        val startX = width / 2
        val startY = height / 2
        startColor = bitmap.getPixel(startX, startY)

        //取位图左边中点像素作为终点颜色
        val endX = 0
        val endY = height / 2
        endColor = bitmap.getPixel(endX, endY)

        //设置渐变的起止颜色
        imageView.setStartColor(startColor)
        imageView.setEndColor(endColor)
    }


    //纹理填充
    private fun createFillTexture(
        imageView: ColourSurfaceView,
        context: Context,
        colorItem: ColorItem
    ) {
        // The first six characters of the color string are dropped and the rest is used as the
        // asset file name, e.g. "xxxxxxname" loads textures/name.jpg.
        val url = "file:///android_asset/resource/textures/${colorItem.color.drop(6)}.jpg"
        // Loading is asynchronous; the surface only gets the texture when Glide delivers the
        // bitmap to FillTextureTarget.
        Glide.with(context).asBitmap().load(url)
            .into(FillTextureTarget(imageView))
    }

    private fun createDrawLine(
        imageView: ColourSurfaceView,
        bitmap: Bitmap?,
        colorStr: String,
        opacity: Int,
        breadth: Int
    ) {
        // Same parse-or-center-pixel rule as solid fill.
        val color = try {
            Color.parseColor("#$colorStr")
        } catch (e: Exception) {
            val x = bitmap!!.width / 2
            val y = bitmap.height / 2
            bitmap.getPixel(x, y)
        }
        imageView.setColor(color)
        // Opacity and breadth are passed through unchanged as alpha and radius; they are not
        // range-checked here.
        imageView.setAlpha(opacity)
        imageView.setRadius(breadth)
    }
}
