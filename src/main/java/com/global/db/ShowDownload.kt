package com.global.db

import androidx.room.ColumnInfo

/** A downloaded episode of a schedule show. */
data class ShowDownload(
    @ColumnInfo(name = "SCHEDULE_SHOW_ID") val scheduleShowId: Int,
    @ColumnInfo(name = "EPISODE_ID") val episodeId: String,
    @ColumnInfo(name = "FILEPATH") val filePath: String
)
