package com.telnodex.colorelax.views.dialog

import android.app.AlertDialog
import android.content.Context
import com.telnodex.colorelax.R
import com.telnodex.colorelax.model.TelnodexManager

/**
 * Asks the user to watch an ad (a video or an interstitial) to open a picture; confirming runs the
 * callback, which shows the ad.
 */
class AdvertisingDialog {

    enum class AdType { VIDEO, INTER }

    companion object {
        /**
         * Shows the question and returns true; returns false and shows nothing when ads are off by
         * the online parameters (ZYShowAd not "1", or ZYAdShowError 1).
         */
        fun showDialog(context: Context, type: AdType, callback: () -> Unit): Boolean {
            val manager = TelnodexManager.singleton(context)
            // Either flag alone is enough to turn ads off, and the dialog is then never built.
            if (!manager.getZYShowAd() || manager.getZYAdShowError()) {
                return false
            }
            AlertDialog.Builder(context)
                    .setMessage(if (type == AdType.VIDEO) R.string.advertising_video_message else R.string.advertising_inter_message)
                    .setPositiveButton(R.string.advertising_confirm) { dialog, _ ->
                        dialog.dismiss()
                        // The dialog is dismissed before the callback, so it is already closing
                        // when the ad starts.
                        callback()
                    }
                    .setNegativeButton(R.string.advertising_cancel) { dialog, _ -> dialog.dismiss() }
                    .create()
                    .show()
            // True only means the question was shown, not that the user confirmed.
            return true
        }
    }
}
