package com.telnodex.colorelax.ui.draw

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.telnodex.colorelax.R
import com.telnodex.colorelax.model.ColorElement
import com.telnodex.colorelax.model.ColorItem
import com.telnodex.colorelax.model.Painting
import com.telnodex.colorelax.model.PaintingLocal
import com.telnodex.colorelax.model.RecentlyColorItem
import com.telnodex.colorelax.ui.BaseFullScreenActivity
import com.telnodex.colorelax.ui.CustomBindingAdapter
import com.telnodex.colorelax.views.LineControlTimer
import com.zy.colorex.photoview.surface.ColourSurfaceView
import com.zy.colorex.photoview.surface.IPhotoView.GradualOrientation
import com.zy.colorex.photoview.surface.IPhotoView.PaintingMode

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.crud.DataSupport

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The drawing screen: the picture on a ColourSurfaceView, the current palette's colour rows, the
 * palette sheet, undo/redo and the line tool with its breadth/opacity controls.
 *
 * Opened with a Painting (start) it shows the saved work (fullimgLocal) when there is one, else the
 * source image (fullimg); opened with the extras "id" and "source" (the operate dialog's redraw) it
 * starts that picture over from the source file and keeps the newest saved record of the id.
 *
 * Leaving the screen (onPause) saves the work when it changed since the last save: an undo entry,
 * undo or redo happened and something is left to keep (an undo entry, or the work was saved
 * before, so undoing everything is kept too). A painting never changed makes no file. Each save
 * writes a new PNG into the files dir and drops the previous one, so image caches keyed by path
 * never show an older state, then saves the PaintingLocal and posts LocalPaintingMessage(SAVE).
 */
class DrawActivity : BaseFullScreenActivity() {

    companion object {
        private const val EXTRA_PAINTING = "painting"
        private const val EXTRA_ID = "id"
        private const val EXTRA_SOURCE = "source"

        /**
         * Opens drawing for painting. isNew: the album's callers always pass true; whether the
         * saved progress is continued follows painting.fullimgLocal.
         */
        fun start(context: Context, painting: Painting, isNew: Boolean) {
            val intent = Intent(context, DrawActivity::class.java)
            intent.putExtra(EXTRA_PAINTING, painting)
            // Starting an activity from a context that is not an Activity needs a new task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var surface: ColourSurfaceView
    private lateinit var colorAdapter: ColorAdapter
    private lateinit var breadth: SeekBar
    private lateinit var opacity: SeekBar
    private lateinit var lineControl: View
    private lateinit var lineControlTimer: LineControlTimer
    private lateinit var btnUndo: Button
    private lateinit var btnRedo: Button
    private lateinit var btnLine: Button

    private lateinit var painting: Painting
    private var paintingLocal: PaintingLocal? = null
    private var picturePath: String = ""
    private var paletteKey: String = ColorElement.KEY_PURE
    private var lineMode = false

    /**
     * The undo and redo listeners set this and hand their UI work to runOnUiThread, so it may be
     * written off the main thread. onPause reads it.
     */
    @Volatile
    private var changedSinceSave = false

    /**
     * Kept in a field so onDestroy can clear this same request.
     */
    private val pictureTarget = object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // The surface draws on its own mutable copy; Glide keeps and may reuse its bitmap.
            surface.setBitmap(resource.copy(Bitmap.Config.ARGB_8888, true))
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            Toast.makeText(this@DrawActivity, R.string.draw_load_failed, Toast.LENGTH_LONG).show()
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Finishes before inflating anything, so the lateinit views stay unset. onDestroy relies
        // on its guard for this case.
        if (!openPainting()) {
            finish()
            return
        }
        setContentView(R.layout.activity_draw)
        // The surface must be set first. switchPalette and the seek bar listener both use it.
        surface = findViewById(R.id.surface_draw)
        initColorList()
        initLineControls()
        initButtons()
        // Runs after initLineControls because applyColorItem reads the opacity and breadth
        // progress.
        chooseFirstColor()
        EventBus.getDefault().register(this)
        // Loaded last, after the surface exists. The picture arrives later through pictureTarget.
        Glide.with(applicationContext).asBitmap().load(picturePath).into(pictureTarget)
    }

    /**
     * Reads which painting to draw and where its picture comes from; false when the intent names
     * none.
     */
    private fun openPainting(): Boolean {
        val source = intent.getStringExtra(EXTRA_SOURCE)
        if (source != null) {
            // A missing id reads as 0.
            val id = intent.getIntExtra(EXTRA_ID, 0)
            // Keeps the newest record of the id, so the redraw's first save replaces that record
            // and its file instead of adding one.
            paintingLocal = DataSupport.where("imgid=?", id.toString()).order("lastmodifytime desc")
                    .findFirst(PaintingLocal::class.java)
            // With no record, a bare Painting uses the source file as its full image.
            painting = paintingLocal?.painting ?: Painting(imgid = id, fullimg = source)
            picturePath = source
            return true
        }
        // A missing extra, or one that is not a Painting, makes as? give null and the screen
        // closes.
        painting = intent.getSerializableExtra(EXTRA_PAINTING) as? Painting ?: return false
        if (painting.fullimgLocal.isNotEmpty()) {
            // The record is found by its path so later saves update it rather than insert a new
            // one.
            paintingLocal = DataSupport.where("localPath=?", painting.fullimgLocal)
                    .findFirst(PaintingLocal::class.java)
        }
        // If the saved file was deleted, drawing starts from the source image.
        picturePath = if (painting.fullimgLocal.isNotEmpty() && File(painting.fullimgLocal).exists()) {
            painting.fullimgLocal
        } else {
            painting.fullimg
        }
        return true
    }

    private fun initColorList() {
        val palettes = ColorElement.ElementFactory.generatePalettes(this)
        ColorItem.restoreFromDb(palettes[ColorElement.KEY_CUSTOM]?.children?.flatMap { it.list } ?: emptyList())
        colorAdapter = ColorAdapter(this)
        val list = findViewById<RecyclerView>(R.id.rv_draw_colors)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = colorAdapter
        switchPalette(ColorElement.KEY_PURE)
    }

    /** The first swatch starts checked and set, as a tap on it sets it, so a first tap fills a visible colour. */
    private fun chooseFirstColor() {
        // An empty palette leaves no colour chosen.
        val first = colorAdapter.items.firstOrNull()?.list?.firstOrNull() ?: return
        first.checked = true
        applyColorItem(CustomBindingAdapter.createResourceBitmap(this, first), first)
    }

    private fun initLineControls() {
        breadth = findViewById(R.id.breadth)
        opacity = findViewById(R.id.opacity)
        lineControl = findViewById(R.id.ll_draw_line_control)
        lineControlTimer = LineControlTimer(lineControl)
        val listener = SeekBarListener(surface, lineControlTimer)
        breadth.setOnSeekBarChangeListener(listener)
        opacity.setOnSeekBarChangeListener(listener)
    }

    private fun initButtons() {
        btnUndo = findViewById(R.id.btn_draw_undo)
        btnRedo = findViewById(R.id.btn_draw_redo)
        btnLine = findViewById(R.id.btn_draw_line)
        // Both start disabled. The undo and redo listeners enable them by the count left.
        btnUndo.isEnabled = false
        btnRedo.isEnabled = false
        btnUndo.setOnClickListener { surface.undo() }
        btnRedo.setOnClickListener { surface.redo() }
        // Any undo entry, undo or redo marks the work as changed for saveWork.
        surface.setOnUndoListener { remain ->
            changedSinceSave = true
            runOnUiThread { btnUndo.isEnabled = remain > 0 }
        }
        surface.setOnRedoListener { remain ->
            changedSinceSave = true
            runOnUiThread { btnRedo.isEnabled = remain > 0 }
        }
        btnLine.setOnClickListener {
            // While the line tool is on, a tap with its controls hidden shows them again rather
            // than turning the tool off.
            if (lineMode && lineControl.visibility != View.VISIBLE) {
                showLineControls()
            } else {
                setLineMode(!lineMode)
            }
        }
        findViewById<View>(R.id.btn_draw_palette).setOnClickListener {
            // The chosen scheme comes back as SchemechooseEvent through onSchemeChoose.
            SchemeChooseFragment.newInstance(painting.imgid).show(supportFragmentManager, "scheme")
        }
    }

    /**
     * Shows the palette's schemes as the colour rows (nothing checked) and sets the surface mode
     * the palette draws with; the line tool is turned off. An unknown key changes nothing.
     */
    private fun switchPalette(key: String) {
        val element = ColorElement.ElementFactory.generatePalettes(this)[key] ?: return
        paletteKey = key
        // Unchecks every swatch, so switching back to a palette shows no stale selection.
        element.children.forEach { scheme -> scheme.list.forEach { it.checked = false } }
        colorAdapter.items.clear()
        colorAdapter.items.addAll(element.children)
        // Turning line mode off already applies the palette mode, so it is applied only once.
        if (lineMode) {
            setLineMode(false)
        } else {
            applyPaletteMode()
        }
    }

    private fun applyPaletteMode() {
        when (paletteKey) {
            ColorElement.KEY_GRADIENT -> setGradual(GradualOrientation.horizontal)
            ColorElement.KEY_AXIAL -> setGradual(GradualOrientation.vertical)
            ColorElement.KEY_RADIAL -> setGradual(GradualOrientation.radial)
            ColorElement.KEY_TEXTURE -> surface.setMode(PaintingMode.Texture)
            else -> surface.setMode(PaintingMode.Color)
        }
    }

    private fun setGradual(orientation: GradualOrientation) {
        surface.setMode(PaintingMode.Gradual)
        surface.setOrientation(orientation)
    }

    private fun setLineMode(on: Boolean) {
        lineMode = on
        btnLine.isSelected = on
        if (on) {
            surface.setMode(PaintingMode.Line)
            // The line tool starts from the current breadth and opacity positions.
            surface.setRadius(breadth.progress)
            surface.setAlpha(opacity.progress)
            showLineControls()
        } else {
            // Stops the timer so it does not act on controls that are already hidden.
            lineControlTimer.endHideTimer()
            lineControl.visibility = View.GONE
            applyPaletteMode()
        }
    }

    private fun showLineControls() {
        lineControl.visibility = View.VISIBLE
        lineControlTimer.startHideTimer()
    }

    private fun applyColorItem(bitmap: Bitmap?, colorItem: ColorItem) {
        DrawOperateFactory.createDrawOperate(this, surface, bitmap, colorItem, opacity.progress, breadth.progress)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onColorItemClick(message: ColorAdapter.MessageColorItemClick) {
        applyColorItem(message.bitmap, message.colorItem)
        RecentlyColorItem.record(message.colorItem)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSchemeChoose(event: SchemeChooseFragment.SchemechooseEvent) {
        switchPalette(event.key)
    }

    /**
     * A recent colour from the palette sheet: outside the line tool its palette (and mode) comes
     * back first, then the colour applies as a swatch tap would.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecentColor(recent: RecentlyColorItem) {
        val colorItem = recent.colorItem
        // In line mode the palette is not switched, because switchPalette would turn the line tool
        // off.
        if (!lineMode && colorItem.parent != paletteKey) {
            switchPalette(colorItem.parent)
        }
        applyColorItem(CustomBindingAdapter.createResourceBitmap(this, colorItem), colorItem)
    }

    override fun onPause() {
        super.onPause()
        // Saving on pause covers leaving by back, home or another screen.
        saveWork()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration happens only when onCreate got past openPainting. Without this guard, the
        // unset lateinit fields would throw.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
            lineControlTimer.endHideTimer()
            Glide.with(applicationContext).clear(pictureTarget)
            surface.onDestroy()
        }
    }

    private fun saveWork() {
        // Skips saving when nothing changed. It also skips a never-saved painting whose undo list
        // is empty. For example, a stroke then a full undo on a new painting writes nothing.
        if (!changedSinceSave || !(btnUndo.isEnabled || paintingLocal != null)) return
        val bitmap = surface.getBitmap() ?: return
        // For example imgid 42 gives "42_<millis>.png". The new name each time keeps path-keyed
        // caches from showing an older state.
        val file = File(filesDir, "${painting.imgid}_${System.currentTimeMillis()}.png")
        try {
            // PNG is lossless, so the quality value of 100 has no effect.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: IOException) {
            e.printStackTrace()
            // The record and flag stay as they were, so the next pause tries again.
            return
        }
        val local = paintingLocal ?: PaintingLocal()
        if (local.localPath.isNotEmpty() && local.localPath != file.absolutePath) {
            // The old file is deleted only after the new one is written, so a failed write never
            // loses the earlier work.
            File(local.localPath).delete()
        }
        painting.fullimgLocal = file.absolutePath
        painting.img = file.absolutePath
        local.painting = painting
        local.localPath = file.absolutePath
        local.lastModifyTime = System.currentTimeMillis()
        local.imgid = painting.imgid
        // Inserts the record the first time, and updates it after that.
        local.save()
        paintingLocal = local
        changedSinceSave = false
        // Posted after the record is saved, so receivers that query the database see the new path.
        EventBus.getDefault().post(PaintingLocal.LocalPaintingMessage(local, PaintingLocal.LocalOperate.SAVE))
    }
}
