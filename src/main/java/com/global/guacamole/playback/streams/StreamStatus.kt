/*
 * Pairs a stream identifier with its playback state, the value that status streams emit. Data
 * class equality compares both the identifier and the state.
 */
package com.global.guacamole.playback.streams

import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import java.io.Serializable

data class StreamStatus(
    val streamIdentifier: StreamIdentifier<*>,
    val state: State
) : Serializable {

    enum class State {
        UNKNOWN,
        PRELOADING,
        BUFFERING,
        PLAYING,
        PAUSED,
        STOPPED
    }

    companion object {
        /** Nothing selected: a NONE stream that is stopped. */
        val EMPTY = StreamStatus(StreamIdentifier(StreamType.NONE, ""), State.STOPPED)
    }
}
