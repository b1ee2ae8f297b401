package com.sylerio.guacamole

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * The host's sound output: it plays what it is given in time, as a device does, where Robolectric's plays it all at once.
 * A paused track holds its place; a flushed one starts again from 0.
 */
@Implements(AudioTrack::class)
class PacedAudioTrack : ShadowAudioTrack() {
    @RealObject private lateinit var track: AudioTrack
    private var started = -1L
    private var playedBefore = 0L

    @Implementation
    override fun play() {
        super.play()
        started = SystemClock.uptimeMillis()
    }

    @Implementation
    protected fun native_pause() {
        playedBefore = playedMs()
        started = -1L
    }

    @Implementation
    override fun flush() {
        super.flush()
        playedBefore = 0L
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int =
        minOf(super.getPlaybackHeadPosition().toLong(), playedMs() * track.sampleRate / 1000).toInt()

    private fun playedMs() = playedBefore + if (started < 0) 0L else SystemClock.uptimeMillis() - started
}
