package com.global.guacamole.playback.download.models

import com.global.guacamole.download.ShowType

/** An episode whose download failed, with what is needed to retry or clean it up. */
data class DownloadEpisodeFailed(
    val episodeId: String,
    val title: String,
    val remoteUrl: String,
    val filePath: String,
    val downloadManagerId: Long,
    val showType: ShowType
)
