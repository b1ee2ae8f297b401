package com.global.guacamole.playback.streams

/** Where the audio comes from: streamed over the network or read from a downloaded file. */
enum class AudioPlaybackOrigin {
    REMOTE,
    LOCAL
}
