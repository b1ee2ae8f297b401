package com.global.db

import androidx.room.ColumnInfo

/** A show of the library, with the image of its latest downloaded episode. */
data class ShowDownloadsSummary(
    @ColumnInfo(name = "SHOW_ID") val showId: String,
    @ColumnInfo(name = "TITLE") val title: String,
    @ColumnInfo(name = "AUTHOR") val author: String?,
    @ColumnInfo(name = "BRAND") val brand: String,
    @ColumnInfo(name = "EPISODE_IMAGE") val episodeImage: String
)
