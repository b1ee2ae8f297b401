package com.sylerio.guacamole.mydownloads.models

import com.global.core.download.DownloadingStatus
import com.global.db.EpisodeDownloadSummary
import com.global.guacamole.playback.download.models.DownloadEpisodeFailed
import java8.util.Optional

/** Wraps a status polled for a podcast download. */
fun DownloadStatusMapper(status: DownloadingStatus): Optional<DownloadingStatus> = Optional.of(status)

/** Wraps a status polled for a catch-up download. */
fun CatchupDownloadStatusMapper(status: DownloadingStatus): Optional<DownloadingStatus> = Optional.of(status)

fun FailedEpisodesDownloadsMapper(summaries: List<EpisodeDownloadSummary>): List<DownloadEpisodeFailed> =
    summaries.map {
        DownloadEpisodeFailed(it.episodeId, it.title, it.remoteUrl, it.filePath, it.downloadManagerId, it.showType)
    }
