package com.sylerio.guacamole

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/** The host's sound output: it plays what it is given in time, as a device does, where Robolectric's plays it all at once. */
@Implements(AudioTrack::class)
class PacedAudioTrack : ShadowAudioTrack() {
    @RealObject private lateinit var track: AudioTrack
    private var started = -1L

    @Implementation
    override fun play() {
        super.play()
        started = SystemClock.uptimeMillis()
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int = if (started < 0) 0 else
        minOf(super.getPlaybackHeadPosition().toLong(), (SystemClock.uptimeMillis() - started) * track.sampleRate / 1000).toInt()
}
