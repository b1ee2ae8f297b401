package com.global.guacamole.playback.streams

import com.google.android.exoplayer2.ExoPlaybackException
import java.io.IOException

/** True when the error comes from loading the stream itself (network, HTTP or media source). */
fun Exception.isStreamException(): Boolean =
    this is IOException || (this is ExoPlaybackException && type == ExoPlaybackException.TYPE_SOURCE)
