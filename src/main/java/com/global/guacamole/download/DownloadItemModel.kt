/*
 * Pairs a show's download details with one of its episodes' download details.
 */
package com.global.guacamole.download

data class DownloadItemModel(
    val showDownloadItem: ShowDownloadItem,
    val episodeDownloadItem: EpisodeDownloadItem
)
