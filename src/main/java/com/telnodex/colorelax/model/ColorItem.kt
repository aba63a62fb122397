package com.telnodex.colorelax.model

import org.litepal.crud.DataSupport

/**
 * One swatch of a colour scheme, parsed from Palettes.json. color is "RRGGBB" (or "AARRGGBB" for a
 * picked custom colour), "RRGGBB-RRGGBB" (start-end) in the gradient palettes, a six-hex-digit
 * colour followed by the texture name in the texture palette, and "" for an unset custom slot.
 * parent is the key of the palette the swatch belongs to; id names a custom slot in the database.
 */
data class ColorItem(
        var color: String = "",
        var checked: Boolean = false,
        val parent: String = "",
        val id: String = "") {

    companion object {
        /**
         * Persists a custom slot's colour, so it is there after the drawing screen is opened again.
         * Swatches without an id (the fixed palettes) are not stored.
         */
        @JvmStatic
        fun saveToDb(item: ColorItem) {
            if (item.id.isEmpty()) return
            // An existing record for the slot is reused, so each colorId keeps one row.
            val record = DataSupport.where("colorId=?", item.id).findFirst(CustomColor::class.java)
                    ?: CustomColor(item.id)
            record.color = item.color
            record.save()
        }

        /**
         * Gives the custom slots their stored colours; slots never picked are empty again.
         */
        @JvmStatic
        fun restoreFromDb(items: List<ColorItem>) {
            // Only custom slots are touched; fixed swatches keep their colours.
            items.filter { it.id.isNotEmpty() }.forEach { item ->
                item.color = DataSupport.where("colorId=?", item.id).findFirst(CustomColor::class.java)?.color ?: ""
                // Restored slots start unselected, whatever their state was before.
                item.checked = false
            }
        }
    }
}

/**
 * Database record of a custom colour slot: the slot's id and the colour picked for it.
 */
class CustomColor(var colorId: String = "", var color: String = "") : DataSupport()
