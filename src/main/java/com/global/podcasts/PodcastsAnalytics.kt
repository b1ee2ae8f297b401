/*
 * Podcast analytics events. Impl builds each event as a Bundle of snake_case keys and sends it
 * through logEvent of the logger it delegates to.
 */
package com.global.podcasts

import android.os.Bundle
import com.global.core.analytics.AnalyticsLogger

interface PodcastsAnalytics : AnalyticsLogger {

    /**
     * Only startTime goes in as a long; offset and every other value are strings.
     */
    fun streamStarted(episodeId: String, showId: String, startTime: Long, streamType: String, showName: String, episodeName: String, offset: String)

    /**
     * The parameter order is show then episode, the reverse of streamStarted.
     */
    fun streamError(showId: String, episodeId: String, episodeTitle: String)

    fun myLibraryListItemClick(showId: String, showTitle: String)

    /**
     * Every other AnalyticsLogger call goes straight to analyticsLogger through delegation.
     */
    class Impl(val analyticsLogger: AnalyticsLogger) : PodcastsAnalytics, AnalyticsLogger by analyticsLogger {

        // Logged as podcast_stream_started with one key per parameter.
        override fun streamStarted(episodeId: String, showId: String, startTime: Long, streamType: String, showName: String, episodeName: String, offset: String) {
            logEvent("podcast_stream_started", Bundle().apply {
                putString("episode_id", episodeId)
                putString("show_id", showId)
                putLong("start_time", startTime)
                putString("stream_type", streamType)
                putString("show_name", showName)
                putString("episode_name", episodeName)
                putString("offset", offset)
            })
        }

        // Logged as podcast_stream_error with show_id, episode_id and episode_title.
        override fun streamError(showId: String, episodeId: String, episodeTitle: String) {
            logEvent("podcast_stream_error", Bundle().apply {
                putString("show_id", showId)
                putString("episode_id", episodeId)
                putString("episode_title", episodeTitle)
            })
        }

        // Logged as my_library_podcast_selected with show_id and show_title.
        override fun myLibraryListItemClick(showId: String, showTitle: String) {
            logEvent("my_library_podcast_selected", Bundle().apply {
                putString("show_id", showId)
                putString("show_title", showTitle)
            })
        }
    }
}
