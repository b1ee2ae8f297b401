/*
 * Playback contract for one audio player. play starts a track from the beginning or from a given
 * position, and crossfade does the same while fading out the current track. resume, pause and
 * clearTrackBuffers act on what is already loaded. EMPTY ignores every call and reports nothing
 * playing, with position and duration both zero.
 */
package com.global.core.player

import com.global.guacamole.playback.streams.identifiers.StreamIdentifier

/** The audio player a player model drives. */
interface IStreamPlayer {
    val isPlaying: Boolean
    val currentPositionMs: Long
    val durationMs: Long

    fun preload()
    fun play(playerTrack: PlayerTrack, streamIdentifier: StreamIdentifier<*>)
    fun play(playerTrack: PlayerTrack, streamIdentifier: StreamIdentifier<*>, startPositionMs: Long)

    /** Starts the track while fading out what is playing. */
    fun crossfade(playerTrack: PlayerTrack, streamIdentifier: StreamIdentifier<*>)
    fun crossfade(playerTrack: PlayerTrack, streamIdentifier: StreamIdentifier<*>, startPositionMs: Long)
    fun resume()
    fun pause()
    fun clearTrackBuffers()

    companion object {
        /** Plays nothing; models hold it while no player is attached. */
        val EMPTY: IStreamPlayer = object : IStreamPlayer {
            // A model holding EMPTY reads not playing, zero position and zero duration, so any
            // progress it computes from these is zero.
            override val isPlaying = false
            override val currentPositionMs = 0L
            override val durationMs = 0L
            override fun preload() {}
            override fun play(playerTrack: PlayerTrack, streamIdentifier: StreamIdentifier<*>) {}
            override fun play(playerTrack: PlayerTrack, streamIdentifier: StreamIdentifier<*>, startPositionMs: Long) {}
            override fun crossfade(playerTrack: PlayerTrack, streamIdentifier: StreamIdentifier<*>) {}
            override fun crossfade(playerTrack: PlayerTrack, streamIdentifier: StreamIdentifier<*>, startPositionMs: Long) {}
            override fun resume() {}
            override fun pause() {}
            override fun clearTrackBuffers() {}
        }
    }
}
