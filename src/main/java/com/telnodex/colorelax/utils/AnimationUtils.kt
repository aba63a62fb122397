package com.telnodex.colorelax.utils

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

/**
 * Slide-in and slide-out of a bottom sheet by its own height.
 */
object AnimationUtils {

    private const val DURATION = 300L

    /** Slides the view up into place from below its own bottom. */
    fun slideToUp(view: View) {
        view.startAnimation(slide(1f, 0f))
    }

    /**
     * Slides the view down out of sight, then runs end. end runs from the main looper after the
     * animation's duration, whether or not the view is ever drawn (an off-screen view never plays
     * its animation).
     */
    fun slideToDown(view: View, end: () -> Unit) {
        // fillAfter keeps the view drawn at its slid-out place after the animation ends. Its
        // layout position does not change.
        view.startAnimation(slide(0f, 1f).apply { fillAfter = true })
        Handler(Looper.getMainLooper()).postDelayed({ end() }, DURATION)
    }

    /**
     * RELATIVE_TO_SELF measures in view heights, so 1f is one full height. A 400 px sheet moves by
     * 400 px.
     */
    private fun slide(fromY: Float, toY: Float) = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY).apply {
        duration = DURATION
    }
}
