package com.telnodex.colorelax.model

import java.io.Serializable

/**
 * One picture to colour: fullimg is its source image, img the image lists show, fullimgLocal the
 * file of the saved work ("" while it has no local progress).
 */
data class Painting(
        var imgid: Int = 0,
        var typeid: Int = 0,
        var islock: Int = 0,
        var fullimg: String = "",
        var img: String = "",
        var fullimgLocal: String = "") : Serializable
