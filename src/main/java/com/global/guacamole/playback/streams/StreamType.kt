/*
 * The kinds of stream the player handles; NONE means no stream is selected.
 */
package com.global.guacamole.playback.streams

enum class StreamType {
    NONE,
    LIVE,
    LIVE_VIDEO,
    MYRADIO,
    PLAYLIST,
    PODCAST,
    CATCH_UP
}
