package com.telnodex.colorelax.ui.draw

import android.content.Context
import android.view.View

import com.telnodex.colorelax.R
import com.telnodex.colorelax.databinding.ItemColorSchemeBinding
import com.telnodex.colorelax.model.ColorScheme
import com.telnodex.colorelax.views.recyclerview.BaseBindingAdapter
import com.telnodex.colorelax.views.recyclerview.BaseBindingViewHolder

/**
 * Adapter over a list of colour schemes (item_color_scheme): each row shows the scheme's swatch
 * strip and name, and a tap on a row reports the row view and its scheme to the listener.
 */
class ColorSchemeAdapter(context: Context, private val listener: OnColorSchemeItemClickListener?) :
    BaseBindingAdapter<ColorScheme, ItemColorSchemeBinding>(context) {

    /**
     * Every view type uses the same row layout.
     */
    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.item_color_scheme
    }

    override fun onBindItem(
        binding: ItemColorSchemeBinding?,
        holder: BaseBindingViewHolder?,
        position: Int,
        item: ColorScheme
    ) {
        // The binding must not be null here; a null one throws. The listener may be null.
        binding!!.scheme = item
        binding.listener = listener
    }

    interface OnColorSchemeItemClickListener {
        fun onItemClick(view: View, scheme: ColorScheme)
    }
}
