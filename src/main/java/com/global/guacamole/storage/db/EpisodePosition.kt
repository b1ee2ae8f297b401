package com.global.guacamole.storage.db

/** Saved playback position and duration of an episode, in milliseconds. */
data class EpisodePosition(
    val position: Long,
    val duration: Long
) {
    val progress: Long get() = position
}
