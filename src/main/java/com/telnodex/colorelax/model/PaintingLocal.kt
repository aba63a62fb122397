package com.telnodex.colorelax.model

import org.greenrobot.eventbus.EventBus
import org.litepal.crud.DataSupport
import java.io.File

/**
 * A saved work: the painting it was coloured from, the image file at localPath and when it was
 * last changed. The user's works list reads these records, newest first.
 */
data class PaintingLocal(
        var painting: Painting = Painting(),
        var localPath: String = "",
        var lastModifyTime: Long = 0,
        var imgid: Int = 0) : DataSupport() {

    enum class LocalOperate { SAVE, COPY, DELETE }

    /**
     * Posted on EventBus when a work is saved, copied or deleted, so lists change without a reload.
     */
    data class LocalPaintingMessage(val paintingLocal: PaintingLocal, val operate: LocalOperate)

    companion object {
        /**
         * Deletes the work shown as this painting: its image file and its record.
         */
        fun delete(painting: Painting) {
            // Looked up by file path, so only the work shown as this painting is removed; no match
            // does nothing.
            val local = DataSupport.where("localPath=?", painting.fullimgLocal).findFirst(PaintingLocal::class.java)
                    ?: return
            File(local.localPath).delete()
            local.delete()
            // Posted after the delete, so lists reading the database no longer find it; the
            // message still carries the work's fields.
            EventBus.getDefault().post(LocalPaintingMessage(local, LocalOperate.DELETE))
        }
    }
}
