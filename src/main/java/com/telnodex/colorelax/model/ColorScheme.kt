package com.telnodex.colorelax.model

/**
 * A named row of swatches inside a palette (an element of ColorElement.children in Palettes.json).
 */
data class ColorScheme(
        val name: String = "",
        val list: ArrayList<ColorItem> = arrayListOf())
