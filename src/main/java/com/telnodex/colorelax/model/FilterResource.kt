package com.telnodex.colorelax.model

import android.content.Context
import android.widget.ImageView

/**
 * One filter of the share screen: id is the drawable of its sample image, title its name (string
 * resource), effect loads an image (path or URL) into a view with the filter applied.
 */
class FilterResource(val id: Int, val title: Int, val effect: (Context, String, ImageView) -> Unit)
