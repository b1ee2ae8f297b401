package com.global.db

import androidx.room.ColumnInfo
import com.global.guacamole.download.ShowType

/** What is needed to retry or clean up one download. */
data class EpisodeDownloadSummary(
    @ColumnInfo(name = "EPISODE_ID") val episodeId: String,
    @ColumnInfo(name = "TITLE") val title: String,
    @ColumnInfo(name = "REMOTE_URL") val remoteUrl: String,
    @ColumnInfo(name = "FILEPATH") val filePath: String,
    @ColumnInfo(name = "DOWNLOAD_MANAGER_ID") val downloadManagerId: Long,
    @ColumnInfo(name = "SHOW_TYPE") val showType: ShowType
)
