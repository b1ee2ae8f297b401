package com.global.core.video

/** Player state changes reported by ExoPlayerManager. */
interface PlaybackEventListener {
    fun onBuffering()
    fun onReady()
    fun onIdle()
    fun onError(exception: Exception)
    fun onPlaybackFinished()
}
