package com.sylerio.guacamole.playback.players

import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.global.guacamole.types.Logger

/** Records what the audio player does: the streams it starts and the errors it meets. */
class PlayerAnalytics {

    fun streamStarted(streamIdentifier: StreamIdentifier<*>) = LOG.i("Stream started: $streamIdentifier")

    fun streamFailed(streamIdentifier: StreamIdentifier<*>?, error: Exception) =
            LOG.w("Stream failed: $streamIdentifier", error)

    companion object {
        private val LOG = Logger.FACTORY.create(PlayerAnalytics::class)
    }
}
