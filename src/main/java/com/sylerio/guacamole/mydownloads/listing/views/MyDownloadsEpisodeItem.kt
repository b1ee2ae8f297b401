/*
 * Holds one downloaded episode's metadata for the downloads listing, with getters that recompute
 * derived values on every read.
 */
package com.sylerio.guacamole.mydownloads.listing.views

import com.global.core.schedule.utils.EpisodeImageUrl
import com.global.guacamole.brand.Brand
import com.global.guacamole.download.DownloadState
import com.global.guacamole.download.ShowType
import java.util.Date

data class MyDownloadsEpisodeItem(
    val downloadManagerId: Long,
    val showType: ShowType,
    val showId: String,
    val episodeId: String,
    val filePath: String,
    val startDate: Date,
    val endDate: Date? = null,
    val showTitle: String,
    val episodeTitle: String,
    private val imageUrl: String,
    val remoteUrl: String,
    val duration: Long,
    val size: Long,
    val downloadTime: Date,
    val downloadState: DownloadState,
    val downloadProgress: Int,
    val playProgress: Long,
    val isStreaming: Boolean,
    val expiresAt: Date?,
    val showAuthor: String = "",
    val publishDate: String? = null,
    val extPublishDate: String?  = null,
    val brand: Brand,
) {
    val episodeImage: EpisodeImageUrl get() = EpisodeImageUrl(imageUrl)
    /**
     * Elapsed whole seconds since downloadTime, truncated by integer division; a download 90,500
     * ms ago gives 90.
     */
    val secondsInstalled: Long get() = (System.currentTimeMillis() - downloadTime.time) / 1000
    /**
     * True only when filePath is empty, meaning no local file is recorded yet.
     */
    val shouldDownload: Boolean get() = filePath.isEmpty()
}
