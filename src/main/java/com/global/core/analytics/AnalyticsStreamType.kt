package com.global.core.analytics

/** The stream types as named in analytics events. */
enum class AnalyticsStreamType(val streamName: String) {
    CATCH_UP("catch_up"),
    PLAYLIST_RADIO("playlist_radio"),
    PODCAST_REMOTE("podcast_remote")
}
