package com.telnodex.colorelax.sharesdk.analytics

import android.content.Context
import com.telnodex.colorelax.utils.L

/**
 * Reports app events; no analytics service is reached from here, so an event goes to the log.
 */
object AnalyticsManager {

    /**
     * The events the app reports; eventID is the name it is counted under.
     */
    enum class AnalyticsEvent(val eventID: String) {
        /** The palette sheet of the drawing screen was opened. */
        a("scheme_choose_open")
    }

    /**
     * context is not read; the event only reaches the log.
     */
    fun onEvent(context: Context, eventId: String) {
        L.i("event $eventId")
    }
}
