/*
 * Holds one episode's identity, dates, remote and image URLs, local filename and show link as an
 * immutable value with value equality and copy().
 */
package com.global.guacamole.download

import java.util.Date

/**
 * pubDate and extPubDate have no defaults, so every caller must pass them, even as null.
 */
data class EpisodeDownloadItem(
    val episodeId: String,
    val href: String? = null,
    val startDate: Date,
    val endDate: Date? = null,
    val title: String,
    val author: String? = null,
    val size: Long = 0,
    val duration: Long = 0,
    val pubDate: String?,
    val extPubDate: String?,
    val remoteUrl: String,
    val imageUrl: String,
    val filename: String,
    val expires: Boolean = false,
    val seen: Boolean = false,
    val stationId: Int = 0,
    val showId: String = "",
    val showTitle: String = ""

)
