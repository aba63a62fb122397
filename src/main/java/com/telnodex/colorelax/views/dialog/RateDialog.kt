package com.telnodex.colorelax.views.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import com.telnodex.colorelax.R

/**
 * Asks the user to rate the app; the rate button runs the callback (which opens the market) and
 * closes the dialog. Back or a touch outside closes it without rating.
 */
class RateDialog private constructor(context: Context, private val callback: (() -> Unit)?) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_rate)
        findViewById<Button>(R.id.btn_rate).setOnClickListener {
            // With no callback set, the button only closes the dialog.
            callback?.invoke()
            dismiss()
        }
    }

    class Builder(private val context: Context) {
        private var callback: (() -> Unit)? = null

        fun setCallback(callback: () -> Unit): Builder {
            this.callback = callback
            return this
        }

        /**
         * A Builder without setCallback gives a dialog whose button only closes it.
         */
        fun create(): Dialog = RateDialog(context, callback)
    }
}
