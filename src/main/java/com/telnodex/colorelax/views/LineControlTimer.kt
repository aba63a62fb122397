package com.telnodex.colorelax.views

import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * Hides the line tool's controls a few seconds after they were last used: startHideTimer (re)starts
 * the countdown, endHideTimer stops it (while a seek bar is dragged).
 */
class LineControlTimer(private vararg val views: View) {

    /**
     * Bound to the main looper, so the views are hidden on the UI thread whichever thread starts
     * the timer.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val hide = Runnable { views.forEach { it.visibility = View.GONE } }

    fun startHideTimer() {
        // Dropping the pending hide first leaves at most one queued, so the 3 s always count from
        // the latest call.
        handler.removeCallbacks(hide)
        handler.postDelayed(hide, HIDE_DELAY)
    }

    fun endHideTimer() {
        handler.removeCallbacks(hide)
    }

    companion object {
        private const val HIDE_DELAY = 3000L
    }
}
