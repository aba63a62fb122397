/*
 * Receives a Painting through the serializable extra that start puts in the intent, and shows the
 * first filter at once. Each entry in FILTERS applies an effect from the activity, an image path
 * or URL, and the preview view, so the adapter callback and the first call apply effects the same
 * way. share() does not reload the image. It redraws whatever drawable the preview holds into a
 * bitmap, writes it to the cache and passes a content URI to the chooser.
 */
package com.telnodex.colorelax.ui.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import androidx.core.content.FileProvider
import com.telnodex.colorelax.R
import com.telnodex.colorelax.model.FilterResource
import com.telnodex.colorelax.model.Painting
import com.telnodex.colorelax.ui.BaseFullScreenActivity
import com.telnodex.colorelax.utils.GlideImgManager
import java.io.File
import java.io.FileOutputStream

/**
 * 分享: the work with a row of filters; a filter tap shows the work with that effect, share sends
 * the shown image as a PNG through the system chooser.
 */
class FilterActivity : BaseFullScreenActivity() {
    private lateinit var painting: Painting
    private lateinit var preview: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter)
        painting = intent.getSerializableExtra(EXTRA_PAINTING) as Painting
        preview = findViewById(R.id.iv_filter_preview)
        val filters = findViewById<RecyclerView>(R.id.rv_filter)
        filters.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Each tap applies its filter to the source again rather than to the current preview, so
        // effects never stack.
        filters.adapter = FilterAdapter(FILTERS) { _, filter -> filter.effect(this, source(), preview) }
        findViewById<android.view.View>(R.id.tv_filter_share).setOnClickListener { share() }
        // Index 0 is the original filter, so the screen opens with the unchanged work.
        FILTERS[0].effect(this, source(), preview)
    }

    //作品文件,还没有进度时用原图
    private fun source(): String = if (painting.fullimgLocal.isEmpty()) painting.fullimg else painting.fullimgLocal

    private fun share() {
        // There is nothing to share until a filter has put a drawable into the preview.
        val drawable = preview.drawable ?: return
        // The size comes from the drawable's intrinsic size, kept at 1 pixel or more per side. A
        // drawable without a size reports -1, and createBitmap rejects sizes that are not
        // positive.
        val bitmap = Bitmap.createBitmap(Math.max(1, drawable.intrinsicWidth), Math.max(1, drawable.intrinsicHeight), Bitmap.Config.ARGB_8888)
        // The bounds are saved and restored so that drawing into the bitmap does not move the
        // drawable on screen.
        val bounds = drawable.copyBounds()
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(Canvas(bitmap))
        drawable.bounds = bounds
        // The file name never changes, so each share overwrites the last one.
        val file = File(File(cacheDir, "share").apply { mkdirs() }, "work.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The URI uses the authority packageName + ".fileprovider", which must match the app's
        // FileProvider declaration; the read grant lets the receiving app open the file.
        val send = Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "$packageName.fileprovider", file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(send, getString(R.string.net_share_title)))
    }

    companion object {
        private const val EXTRA_PAINTING = "painting"

        /** Filters in the order the row shows them; the GPU filters are left out (they need OpenGL ES). */
        val FILTERS = listOf(
                FilterResource(R.mipmap.filter_sample_original, R.string.net_filter_original, GlideImgManager::glideLoader),
                FilterResource(R.mipmap.filter_sample_grayscale, R.string.net_filter_grayscale, GlideImgManager::grayscale),
                FilterResource(R.mipmap.filter_sample_blur, R.string.net_filter_blur, GlideImgManager::blur),
                FilterResource(R.mipmap.filter_sample_color, R.string.net_filter_color, GlideImgManager::colorFilter),
                FilterResource(R.mipmap.filter_sample_round, R.string.net_filter_round, GlideImgManager::roundLoader),
                FilterResource(R.mipmap.filter_sample_circle, R.string.net_filter_circle, GlideImgManager::cropCirle),
                FilterResource(R.mipmap.filter_sample_square, R.string.net_filter_square, GlideImgManager::cropSquare))

        fun start(context: Context, painting: Painting) {
            val intent = Intent(context, FilterActivity::class.java)
            // The Painting goes into the intent as a Serializable, which is how onCreate reads it
            // back.
            intent.putExtra(EXTRA_PAINTING, painting)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
