package com.global.db

import androidx.room.Embedded

/** One row of a show joined with one of its episodes. */
data class ShowAndEpisode(
    @Embedded val show: ShowsEntity,
    @Embedded(prefix = "E_") val episode: EpisodesEntity
)
