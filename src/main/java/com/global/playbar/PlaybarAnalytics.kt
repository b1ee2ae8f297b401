/*
 * Defines the analytics events for the expanded playbar and an implementation that sends each one
 * through a delegated AnalyticsLogger. Every method builds the event name by putting the caller's
 * type into a fixed pattern, then converts the string extras into a Bundle. Impl forwards all
 * AnalyticsLogger members to the wrapped logger, so logEvent here is that logger's method.
 */
package com.global.playbar

import android.os.Bundle

import com.global.core.analytics.AnalyticsLogger

/**
 * Analytics class for expanded playbar
 */
interface PlaybarAnalytics : AnalyticsLogger {

    fun logOpenEvent(type: String, extras: Map<String, String>)

    fun logCloseEvent(type: String, extras: Map<String, String>)

    fun logPlayEvent(type: String, extras: Map<String, String>)

    fun logStopEvent(type: String, extras: Map<String, String>)

    fun logSkipEvent(type: String, extras: Map<String, String>)

    fun logBackToLiveEvent(type: String, extras: Map<String, String>)

    fun logScrubEvent(type: String, extras: Map<String, String>)

    /**
     * seekChanged becomes part of the event name, with an explicit sign.
     */
    fun logSeekEvent(type: String, extras: Map<String, String>, seekChanged: Int)

    fun logSleepTimerOpenEvent(type: String, extras: Map<String, String>)

    fun logCastEvent(type: String, extras: Map<String, String>)

    class Impl(private val analyticsLogger: AnalyticsLogger) : PlaybarAnalytics, AnalyticsLogger by analyticsLogger {

        override fun logOpenEvent(type: String, extras: Map<String, String>) {
            // For example, a type of "live" produces the name expanded_live_playbar_did_select.
            logEvent("expanded_${type}_playbar_did_select", createExtras(extras))
        }

        override fun logCloseEvent(type: String, extras: Map<String, String>) {
            logEvent("expanded_${type}_playbar_closed", createExtras(extras))
        }

        override fun logPlayEvent(type: String, extras: Map<String, String>) {
            logEvent("expanded_${type}_playbar_play", createExtras(extras))
        }

        override fun logStopEvent(type: String, extras: Map<String, String>) {
            logEvent("expanded_${type}_playbar_stopped", createExtras(extras))
        }

        override fun logSkipEvent(type: String, extras: Map<String, String>) {
            logEvent("expanded_${type}_playbar_skip", createExtras(extras))
        }

        override fun logBackToLiveEvent(type: String, extras: Map<String, String>) {
            logEvent("expanded_${type}_playbar_back_to_live", createExtras(extras))
        }

        override fun logScrubEvent(type: String, extras: Map<String, String>) {
            logEvent("expanded_${type}_playbar_scrubbed", createExtras(extras))
        }

        override fun logSeekEvent(type: String, extras: Map<String, String>, seekChanged: Int) {
            // Zero and positive values get a leading plus, and negative values keep their minus.
            // So 15 gives expanded_live_playbar_seek_+15, -10 gives ..._seek_-10, and 0 gives
            // ..._seek_+0.
            logEvent("expanded_${type}_playbar_seek_${if (seekChanged >= 0) "+$seekChanged" else "$seekChanged"}", createExtras(extras))
        }

        override fun logSleepTimerOpenEvent(type: String, extras: Map<String, String>) {
            logEvent("expanded_${type}_playbar_sleep_timer", createExtras(extras))
        }

        override fun logCastEvent(type: String, extras: Map<String, String>) {
            // Unlike the other events, this name has no playbar segment.
            logEvent("expanded_${type}_chromecast", createExtras(extras))
        }

        // Every entry is copied as a string value. An empty map gives an empty Bundle, and keys
        // cannot repeat because they come from a Map.
        private fun createExtras(extras: Map<String, String>): Bundle {
            val bundle = Bundle()
            extras.forEach {
                bundle.putString(it.key, it.value)
            }
            return bundle
        }
    }
}
