/*
 * Playlist analytics with no events of its own; Impl forwards every logger call.
 */
package com.global.playlists

import com.global.core.analytics.AnalyticsLogger

interface PlaylistsAnalytics : AnalyticsLogger {

    class Impl(val analyticsLogger: AnalyticsLogger) : PlaylistsAnalytics, AnalyticsLogger by analyticsLogger
}
