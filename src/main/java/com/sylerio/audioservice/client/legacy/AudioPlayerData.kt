package com.sylerio.audioservice.client.legacy

import android.net.Uri
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier

/**
 * One item for the audio service to play: the track, the stream it belongs to and the position to
 * start from, -1 when none.
 */
data class AudioPlayerData(
        val track: Track,
        val streamIdentifier: StreamIdentifier<*>,
        val position: Long = -1L
) {
    data class Track(val uri: Uri, val title: String, val castLink: String = "")
}
