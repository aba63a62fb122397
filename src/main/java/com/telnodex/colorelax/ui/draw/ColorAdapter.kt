/*
 * Turns each ColorScheme into a row of color swatches and handles taps on them. Each row gets an
 * OnColorItemClickListener that knows only its row index; it calls back into the adapter to store
 * a picked color or to move the single selection. A tap either opens a color picker, for an empty
 * slot or a selected custom slot, or selects the swatch and posts a MessageColorItemClick on the
 * default EventBus. Selection state lives in the ColorItem objects of `items`, so the callbacks
 * change the data and then ask the matching rows to rebind.
 */
package com.telnodex.colorelax.ui.draw

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.dingmouren.colorpicker.ColorPickerDialog
import com.dingmouren.colorpicker.OnColorPickerListener
import com.telnodex.colorelax.R
import com.telnodex.colorelax.databinding.ItemColorBinding
import com.telnodex.colorelax.model.ColorItem
import com.telnodex.colorelax.model.ColorScheme
import com.telnodex.colorelax.views.recyclerview.BaseBindingAdapter
import com.telnodex.colorelax.views.recyclerview.BaseBindingViewHolder

import org.greenrobot.eventbus.EventBus

class ColorAdapter(context: Context) :
    BaseBindingAdapter<ColorScheme, ItemColorBinding>(context) {
    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.item_color
    }

    override fun onBindItem(
        binding: ItemColorBinding?,
        holder: BaseBindingViewHolder?,
        position: Int,
        item: ColorScheme
    ) {
        binding!!.scheme = item
        // The row index is fixed when the row is bound; notifyItemChanged rebinds the row, which
        // builds a new listener with the current position.
        binding.listener = OnColorItemClickListener(position, ::addCustomColor, ::checkedColor)
    }

    private fun addCustomColor(position: Int, itemPosition: Int, color: String) {
        // `position` picks the scheme (row) and `itemPosition` picks the swatch inside that
        // scheme's list.
        val item = items[position].list[itemPosition]
        item.color = color
        // The row is redrawn before the item is handed to ColorItem.saveToDb, so the new color
        // shows even if that call is slow.
        notifyItemChanged(position)
        ColorItem.saveToDb(item)
    }

    //只勾选指定的颜色，并刷新勾选状态有变化的行
    private fun checkedColor(position: Int, itemPosition: Int) {
        // Keeps at most one checked swatch across all rows. For example, if (0,2) was checked and
        // (1,3) is tapped, row 0 is unchecked and refreshed, row 1 is checked and refreshed, and
        // no other row is touched. Tapping a swatch that is already checked changes nothing, so no
        // row is refreshed.
        items.forEachIndexed { pos, scheme ->
            var needChange = false
            scheme.list.forEachIndexed { index, colorItem ->
                if (pos == position && index == itemPosition) {
                    if (!colorItem.checked) {
                        colorItem.checked = true
                        needChange = true
                    }
                } else {
                    if (colorItem.checked) {
                        colorItem.checked = false
                        needChange = true
                    }
                }
            }
            if (needChange) {
                notifyItemChanged(pos)
            }
        }
    }

    /**
     * Bound into each row's layout; `addColor` and `checkedColor` are the adapter's addCustomColor
     * and checkedColor, with `position` as their first argument.
     */
    class OnColorItemClickListener(
        private val position: Int,
        private val addColor: (Int, Int, String) -> Unit,
        private val checkedColor: (Int, Int) -> Unit
    ) {
        private var dialog: Dialog? = null

        fun onColorItemClick(view: View, scheme: ColorItem, itemPosition: Int) {
            // A swatch with no color yet opens the picker without posting a message afterwards.
            if (TextUtils.isEmpty(scheme.color)) {
                showDialog(view.context, position, itemPosition, false, view, scheme)
            } else {
                // Tapping an already checked swatch whose parent contains "custom" reopens the
                // picker. After the user confirms, the message is posted as well.
                if (scheme.checked && scheme.parent.contains("custom")) {
                    showDialog(view.context, position, itemPosition, true, view, scheme)
                } else if (view is ViewGroup) {
                    val childView = view.getChildAt(0)
                    if (childView is ImageView) {
                        val drawable = childView.drawable
                        if (drawable != null && drawable is BitmapDrawable) {
                            // The selection is moved before the message is posted, so receivers
                            // see the tapped item already checked.
                            checkedColor(position, itemPosition)
                            EventBus.getDefault().post(
                                MessageColorItemClick(
                                    drawable.bitmap,
                                    scheme,
                                    position,
                                    itemPosition
                                )
                            )
                        }
                    }
                }
            }
        }

        private fun showDialog(
            context: Context,
            position: Int,
            pos: Int,
            postColorItem: Boolean,
            view: View,
            scheme: ColorItem
        ) {
            // The picker opens with R.color.white as its color. The picked color reaches the
            // adapter only on confirm, because onColorChange does nothing.
            val dialog: ColorPickerDialog = ColorPickerDialog(
                context,
                R.color.white,
                false,
                object : OnColorPickerListener {
                    override fun onColorCancel(dialog: ColorPickerDialog?) {
                        dialog!!.dialog.dismiss()
                    }

                    override fun onColorChange(dialog: ColorPickerDialog?, color: Int) {
                    }

                    override fun onColorConfirm(dialog: ColorPickerDialog?, color: Int) {
                        // The ARGB int is stored as lowercase hex without leading zeros, e.g.
                        // opaque red 0xFFFF0000 becomes "ffff0000".
                        addColor(position, pos, Integer.toHexString(color))
                        if (postColorItem && view is ViewGroup) {
                            val childView = view.getChildAt(0)
                            if (childView is ImageView) {
                                val drawable = childView.drawable
                                if (drawable != null && drawable is BitmapDrawable) {
                                    EventBus.getDefault().post(
                                        MessageColorItemClick(
                                            drawable.bitmap,
                                            scheme,
                                            position,
                                            pos
                                        )
                                    )
                                }
                            }
                        }
                    }
                }).show()
            dialog.dialog.setTitle("色彩")
        }
    }

    /**
     * Event posted to EventBus when a swatch is chosen; it carries the swatch image, the item and
     * both indices.
     */
    data class MessageColorItemClick(
        val bitmap: Bitmap?,
        val colorItem: ColorItem,
        val position: Int,
        val itemPosition: Int
    )
}
