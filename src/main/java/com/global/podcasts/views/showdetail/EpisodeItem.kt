/*
 * Holds the data for one episode row in the show detail list; passing 2 to ShowAdapterItem makes
 * ShowDetailAdapter build an EpisodeViewHolder for it.
 */
package com.global.podcasts.views.showdetail

import com.global.guacamole.data.bff.navigation.Link

/**
 * Only showAuthor and hasAds have defaults, so callers may leave them out.
 */
data class EpisodeItem(
        val id: String,
        val showId: String,
        val author: String,
        val title: String,
        val meta: String,
        val publishDate: String,
        val extPublishDate: String,
        val imageUrl: String,
        val playUrl: String,
        val link: Link,
        val duration: String,
        val showTitle: String,
        val showAuthor: String = "",
        val fileSize: String,
        val hasAds: Boolean = false
) : ShowAdapterItem(2)
