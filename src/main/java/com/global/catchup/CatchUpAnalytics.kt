/*
 * Turns catch-up listening actions into named analytics events: brand list taps, auto-download
 * toggles, playback starts, stream errors, migration outcomes, downloads, cancels and seeks. The
 * interface extends AnalyticsLogger, and Impl delegates that logger contract to the injected
 * analyticsLogger. Each event method therefore only builds a Bundle of parameters and passes it to
 * logEvent. Events that take a Brand first fill the Bundle through topUpWithBrand and then add
 * their own keys.
 */
package com.global.catchup

import android.os.Bundle

import com.global.core.analytics.AnalyticsLogger
import com.global.core.analytics.AnalyticsStreamType
import com.global.guacamole.brand.Brand
import com.global.guacamole.data.bff.catchup.CatchUpEpisode
import com.global.guacamole.download.EpisodeDownloadItem
import com.global.guacamole.playback.streams.CatchUpModel

interface CatchUpAnalytics : AnalyticsLogger {

    fun listBrandClick(id: Int)

    fun showAutodownloadToggled(showId: String, enabled: Boolean)
    fun allAutodownloadsToggled(enabled: Boolean)

    fun onPlay(model: CatchUpModel, brand: Brand, origin: String)

    fun streamError(model: CatchUpModel)
    fun migrationSuccess()
    fun migrationError(error: String?)

    fun download(brand: Brand, episode: EpisodeDownloadItem)
    fun cancel(brand: Brand, episode: CatchUpEpisode)

    fun seekForward(brand: Brand)
    fun seekBackward(brand: Brand)
    fun seek(brand: Brand)

    /**
     * Because Impl delegates by analyticsLogger, logEvent and the other AnalyticsLogger members
     * come from the injected logger; Impl adds no logging of its own.
     */
    class Impl(val analyticsLogger: AnalyticsLogger) : CatchUpAnalytics,
        AnalyticsLogger by analyticsLogger {

        override fun listBrandClick(id: Int) {
            logEvent("brand_schedule_did_select", Bundle().apply {
                putInt("brand_id", id)
            })
        }

        override fun showAutodownloadToggled(showId: String, enabled: Boolean) {
            logEvent("auto_download_schedule_toggled", Bundle().apply {
                putString("show_id", showId)
                // The toggle state is sent as the string on or off rather than a boolean, the same
                // mapping the all-shows toggle below uses.
                putString(
                    "auto_download_schedule_toggle_state",
                    if (enabled) "on" else "off"
                )
            })
        }

        override fun allAutodownloadsToggled(enabled: Boolean) {
            logEvent("auto_download_all_schedule_toggled", Bundle().apply {
                putString(
                    "auto_download_schedule_toggle_state",
                    if (enabled) "on" else "off"
                )
            })
        }

        // Shares the show and episode keys used by onPlay and download, but adds no brand
        // parameters because only the model is passed in.
        override fun streamError(model: CatchUpModel) {
            logEvent("catch_up_error", Bundle().apply {
                putString("stream_type", AnalyticsStreamType.CATCH_UP.streamName)
                putString("catch_up_show_id", model.showId)
                putString("catch_up_show_tile", model.showTitle)
                putString("catch_up_episode_id", model.id)
                putString("catch_up_episode_title", model.title)
                putInt("station_id", model.stationId)
            })
        }

        override fun migrationSuccess() {
            logEvent("catchup_subsync_migration_success")
        }

        override fun migrationError(error: String?) {
            logEvent("catchup_subsync_migration_error", Bundle().apply {
                // A null message is still put under error_msg, so the key is present in the Bundle
                // with a null value.
                putString("error_msg", error)
            })
        }

        override fun onPlay(model: CatchUpModel, brand: Brand, origin: String) {
            // topUpWithBrand runs before apply, so any key added here replaces a key of the same
            // name that it set.
            logEvent("catch_up_started", Bundle().topUpWithBrand(brand).apply {
                putString("item_id", model.id)
                putString("parent_id", model.showId)
                putString("stream_type", AnalyticsStreamType.CATCH_UP.streamName)
                putString("catch_up_show_id", model.showId)
                putString("catch_up_show_tile", model.showTitle)
                putString("catch_up_episode_id", model.id)
                putString("catch_up_episode_title", model.title)
                putInt("station_id", model.stationId)
                // Wall-clock milliseconds since the epoch are sent as a string; for example, a
                // reading of 1234 is sent as "1234".
                putString("audio_started", System.currentTimeMillis().toString())
                putString("screen", origin)
            })
        }

        override fun download(brand: Brand, episode: EpisodeDownloadItem) {
            logEvent("catchup_file_download_started", Bundle().topUpWithBrand(brand).apply {
                putString("stream_type", AnalyticsStreamType.CATCH_UP.streamName)
                putString("catch_up_show_id", episode.showId)
                putString("catch_up_show_tile", episode.showTitle)
                // EpisodeDownloadItem exposes episodeId where the other events read id, but the
                // value goes under the same catch_up_episode_id key.
                putString("catch_up_episode_id", episode.episodeId)
                putString("catch_up_episode_title", episode.title)
                putInt("station_id", episode.stationId)
            })
        }

        override fun cancel(brand: Brand, episode: CatchUpEpisode) {
            // Unlike download, cancel events use the shorter keys catch_up_show and
            // catch_up_episode and carry no titles.
            logEvent("catchup_file_download_cancelled", Bundle().topUpWithBrand(brand).apply {
                putString("stream_type", AnalyticsStreamType.CATCH_UP.streamName)
                putString("catch_up_show", episode.showId)
                putString("catch_up_episode", episode.id)
                putInt("station_id", episode.stationId)
            })
        }

        // All three seek events carry only the brand parameters from topUpWithBrand, with no
        // episode or position data.
        override fun seekForward(brand: Brand) {
            logEvent(
                "listen_again_seek_forward",
                Bundle().topUpWithBrand(brand)
            )
        }

        override fun seekBackward(brand: Brand) {
            logEvent(
                "listen_again_seek_backward",
                Bundle().topUpWithBrand(brand)
            )
        }

        override fun seek(brand: Brand) {
            logEvent(
                "listen_again_seek_bar_used",
                Bundle().topUpWithBrand(brand)
            )
        }

    }

}
