package com.telnodex.colorelax.model

/**
 * A colour used recently on the drawing screen. The palette sheet shows recentList (newest first,
 * at most nine) and posts the tapped entry on EventBus so the drawing screen applies it again.
 */
class RecentlyColorItem(val colorItem: ColorItem) {

    companion object {
        private const val MAX_RECENT = 9

        /**
         * Kept in memory only: the list is empty again after the process restarts.
         */
        val recentList = ArrayList<RecentlyColorItem>()

        /**
         * Puts a used colour at the front; the same colour of the same palette is kept only once,
         * and the oldest entry drops out past nine. A copy is kept, so a custom slot edited later
         * does not change its recent entry.
         */
        fun record(colorItem: ColorItem) {
            // The same hex in two palettes counts as two colours and can appear twice.
            recentList.removeAll { it.colorItem.color == colorItem.color && it.colorItem.parent == colorItem.parent }
            recentList.add(0, RecentlyColorItem(colorItem.copy(checked = false)))
            // At most one entry is over the limit here: a tenth distinct colour pushes out the
            // oldest.
            while (recentList.size > MAX_RECENT) {
                recentList.removeAt(recentList.size - 1)
            }
        }

        /**
         * Moves the entry at index to the front; an index out of range changes nothing.
         */
        fun sortRecent(index: Int) {
            if (index <= 0 || index >= recentList.size) return
            // Index 0 is already in front and is skipped; removeAt returns the entry to put back.
            recentList.add(0, recentList.removeAt(index))
        }
    }
}
