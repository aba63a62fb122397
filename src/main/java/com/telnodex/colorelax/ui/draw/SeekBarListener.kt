/*
 * Sends SeekBar changes to a ColourSurfaceView and a LineControlTimer. Progress on the breadth bar
 * sets the view's radius, and progress on the opacity bar sets its alpha. Starting a drag ends the
 * hide timer and stopping it starts the timer again. Both targets are held weakly, so calls are
 * skipped once either has been collected.
 */
package com.telnodex.colorelax.ui.draw

import android.widget.SeekBar

import com.telnodex.colorelax.mi.R
import com.telnodex.colorelax.views.LineControlTimer
import com.zy.colorex.photoview.surface.ColourSurfaceView

import java.lang.ref.WeakReference

class SeekBarListener(imageView: ColourSurfaceView, countdownTimer: LineControlTimer) : SeekBar.OnSeekBarChangeListener {

    private val mImageView: WeakReference<ColourSurfaceView>
    private val mCountdownTimer: WeakReference<LineControlTimer>

    init {
        mImageView = WeakReference(imageView)
        mCountdownTimer = WeakReference(countdownTimer)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // seekBar!! throws on null, and seek bars with any other id are ignored.
        when (seekBar!!.id) {
            R.id.breadth -> mImageView.get()?.apply { setRadius(progress) }
            R.id.opacity -> mImageView.get()?.apply { setAlpha(progress) }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        mCountdownTimer.get()?.endHideTimer()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        mCountdownTimer.get()?.startHideTimer()
    }

}
