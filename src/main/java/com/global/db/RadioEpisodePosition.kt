package com.global.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** Playback position and duration of an episode, in milliseconds. */
@Entity(tableName = "radio_positions")
data class RadioEpisodePosition(
    @PrimaryKey @ColumnInfo(name = "EPISODE_ID") val episodeId: String,
    @ColumnInfo(name = "EPISODE_POSITION") val episodePosition: Long,
    @ColumnInfo(name = "EPISODE_DURATION") val episodeDuration: Long
)
