package com.sylerio.guacamole.playback.service

/** A player whose audio focus the AudioFocusCoordinator manages. */
interface IAudioPlayer {
    fun resume()
    fun pause()
    /** Lowers the volume while another app speaks over it. */
    fun duck()
    fun unduck()
}
