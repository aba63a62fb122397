/*
 * Handles a tap on a color swatch for one row, given that row's index. An empty slot, or a checked
 * swatch whose parent contains "custom", opens a color picker, and a confirmed color goes to
 * `addColor` as a hex string. Any other tap on a ViewGroup whose first child is an ImageView with
 * a BitmapDrawable posts that bitmap, the item and the row on the default EventBus.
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
import com.telnodex.colorelax.model.ColorItem

import org.greenrobot.eventbus.EventBus

class OnColorItemClickListener(
    val position: Int,
    val addColor: (Int, String) -> Unit,
) {
    private var dialog: Dialog? = null

    /**
     * Unlike the adapter's nested message, the bitmap here is non-null and there is no item index.
     */
    data class MessageColorItemClick(val bitmap: Bitmap, val colorItem: ColorItem, val position: Int)

    fun onColorItemClick(view: View, scheme: ColorItem) {
        if (TextUtils.isEmpty(scheme.color)) {
            showDialog(view.context, position)
        } else {
            // Either picker path lets the user replace the color; neither posts a message after
            // confirm.
            if (scheme.checked && scheme.parent.contains("custom")) {
                showDialog(view.context, position)
            } else if (view is ViewGroup) {
                val childView = view.getChildAt(0)
                if (childView is ImageView) {
                    val drawable = childView.drawable
                    if (drawable != null && drawable is BitmapDrawable) {
                        EventBus.getDefault().post(MessageColorItemClick(drawable.bitmap, scheme, position))
                    }
                }
            }
        }
    }

    private fun showDialog(context: Context, position: Int) {
        val dialog: ColorPickerDialog = ColorPickerDialog(context, R.color.white, false, object : OnColorPickerListener {
            override fun onColorCancel(dialog: ColorPickerDialog?) {
                dialog!!.dialog.dismiss()
            }

            override fun onColorChange(dialog: ColorPickerDialog?, color: Int) {
            }

            override fun onColorConfirm(dialog: ColorPickerDialog?, color: Int) {
                // The color is passed as hex without leading zeros, e.g. 0xFF00FF00 becomes
                // "ff00ff00".
                addColor(position, Integer.toHexString(color))
            }

        }).show()
        dialog.dialog.setTitle("色彩")
    }
}
