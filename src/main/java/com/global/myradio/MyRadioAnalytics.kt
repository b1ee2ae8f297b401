/*
 * Defines the MyRadio analytics events, and an implementation that builds a Bundle for each one
 * and logs it through the wrapped AnalyticsLogger. Each bundle starts from topUpWithBrand. The
 * track events then add the track id, title and artist, and the start and expiry events add their
 * own ids.
 */
package com.global.myradio

import android.os.Bundle
import com.global.core.analytics.AnalyticsLogger
import com.global.guacamole.brand.Brand

/**
 * Extending AnalyticsLogger lets holders of this type log other events as well.
 */
interface MyRadioAnalytics : AnalyticsLogger {

    fun streamStarted(stationId: Int, brand: Brand)
    fun voteUpPressed(brand: Brand, trackId: Int, title: String, artist: String)
    fun voteDownPressed(brand: Brand, trackId: Int, title: String, artist: String)
    fun skipPressed(brand: Brand, trackId: Int, title: String, artist: String)
    fun trackRemoved(brand: Brand, trackId: Int, title: String, artist: String)
    fun trackExpired(playlistId: Int, brand: Brand, trackId: Int, title: String, artist: String)

    /**
     * Every AnalyticsLogger member not overridden here is delegated to analyticsLogger.
     */
    class Impl(val analyticsLogger: AnalyticsLogger) : MyRadioAnalytics,
        AnalyticsLogger by analyticsLogger {

        override fun streamStarted(stationId: Int, brand: Brand) {
            // Sent as my_radio_started with the brand fields plus station_id.
            logEvent("my_radio_started", Bundle().topUpWithBrand(brand).apply {
                putInt("station_id", stationId)
            })
        }

        // Like, dislike, skip and removal share trackEvent and differ only in the event name.
        override fun voteUpPressed(brand: Brand, trackId: Int, title: String, artist: String) =
            trackEvent("my_radio_like", brand, trackId, title, artist)

        override fun voteDownPressed(brand: Brand, trackId: Int, title: String, artist: String) =
            trackEvent("my_radio_dislike", brand, trackId, title, artist)

        override fun skipPressed(brand: Brand, trackId: Int, title: String, artist: String) =
            trackEvent("my_radio_skip", brand, trackId, title, artist)

        override fun trackRemoved(brand: Brand, trackId: Int, title: String, artist: String) =
            trackEvent("my_radio_track_removed", brand, trackId, title, artist)

        // The expiry event adds playlist_id to the same track bundle before logging.
        override fun trackExpired(playlistId: Int, brand: Brand, trackId: Int, title: String, artist: String) =
            logEvent("my_radio_track_expired", trackBundle(brand, trackId, title, artist).apply {
                putInt("playlist_id", playlistId)
            })

        private fun trackEvent(name: String, brand: Brand, trackId: Int, title: String, artist: String) =
            logEvent(name, trackBundle(brand, trackId, title, artist))

        // For example, trackId 42 with title T and artist A adds track_id=42, track_title=T and
        // track_artist=A on top of the brand fields.
        private fun trackBundle(brand: Brand, trackId: Int, title: String, artist: String) =
            Bundle().topUpWithBrand(brand).apply {
                putInt("track_id", trackId)
                putString("track_title", title)
                putString("track_artist", artist)
            }
    }
}
