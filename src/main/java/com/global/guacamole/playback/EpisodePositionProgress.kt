package com.global.guacamole.playback

/** How far an episode has been played, in milliseconds. */
data class EpisodePositionProgress(
    val episodeId: String,
    val position: Long,
    val duration: Long
)
