/*
 * Sends playback commands (play, pause, seek, stop and the audio toggles) to the single stream the
 * app plays.
 */
package com.global.guacamole.playback.streams

import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier

/** Commands for the one audio stream the app plays at a time. */
interface IStreamMultiplexer {
    /**
     * offsetMs defaults to 0 only for Kotlin callers; a Java caller must pass it, as the episode
     * playbar does with 0L.
     */
    fun play(streamIdentifier: StreamIdentifier<*>, offsetMs: Long = 0L)
    fun play(streamModel: StreamModel<*>)
    fun playLive(brand: Brand)
    fun playLiveVideo(brand: Brand, videoUrl: String, title: String, thumbnail: String)
    fun resume()
    fun pause()
    fun stop()
    fun skip()
    fun seekForward()
    fun seekBack()
    fun seekTo(positionMs: Int)
    fun stopAudio()
    fun resumeAudio()
}
