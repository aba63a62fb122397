package com.telnodex.colorelax.sharesdk.analytics

import android.content.Context

/**
 * Counts app events locally: each event id keeps how often it happened in the preferences
 * "Analytics" (no analytics service is reached from here).
 */
object AnalyticsManager {

    private const val PREFERENCES = "Analytics"

    /**
     * The events the app reports; eventID is the name it is counted under.
     */
    enum class AnalyticsEvent(val eventID: String) {
        /** The palette sheet of the drawing screen was opened. */
        a("scheme_choose_open")
    }

    fun onEvent(context: Context, eventId: String) {
        val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        preferences.edit().putInt(eventId, preferences.getInt(eventId, 0) + 1).apply()
    }
}
