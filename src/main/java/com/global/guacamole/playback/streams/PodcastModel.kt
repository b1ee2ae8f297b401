/*
 * Holds one podcast episode as an immutable Serializable value; both publish dates are kept as
 * strings.
 */
package com.global.guacamole.playback.streams

import java.io.Serializable

/**
 * hasAds, offsetMs and downloadedUrl are optional and default to false, 0L and null.
 */
data class PodcastModel(
    val id: String,
    val parentId: String,
    val author: String,
    val title: String,
    val showTitle: String,
    val publishDate: String,
    val extPublishDate: String,
    val imageUrl: String,
    val playUrl: String,
    val hasAds: Boolean = false,
    val offsetMs: Long = 0L,
    val downloadedUrl: String? = null
) : Serializable
