/*
 * Holds a catch-up episode's dates, remote file and local download status in one immutable value.
 */
package com.global.db

import com.global.guacamole.download.DownloadState
import java.util.Date

/**
 * Omitted download fields default to an empty path, id 0, state NONE and a null date.
 */
data class CatchupEpisodeWithExtras(
    val episodeId: String,
    val showId: String,
    val startDate: Date,
    val endDate: Date? = null,
    val fileRemoteUrl: String,
    val filePath: String = "",
    val downloadManagerId: Long = 0,
    val downloadState: DownloadState = DownloadState.NONE,
    val downloadDate: Date? = null,
    val brand: String,
    val imageUrl: String,
)
