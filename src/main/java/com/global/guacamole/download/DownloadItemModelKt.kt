@file:JvmName("DownloadItemModelKt")

package com.global.guacamole.download

import com.global.guacamole.brand.Brand
import com.global.guacamole.data.bff.catchup.CatchUpEpisode

/**
 * The show type is always RADIO, and imageUrl fills both the show's and the episode's image.
 * filename starts empty.
 */
fun CatchUpEpisode.mapToDownloadItemModel(
    fileSize: Long = 0,
    href: String? = null,
    brand: Brand
): DownloadItemModel {
    return DownloadItemModel(
        ShowDownloadItem(
            showId = showId,
            title = title,
            showType = ShowType.RADIO,
            brand = brand,
            imageUrl = imageUrl
        ),
        EpisodeDownloadItem(
            id, href, startDate, endDate, title,
            filename = "",
            pubDate = null, extPubDate = null,
            remoteUrl = fileUrl, size = fileSize,
            imageUrl = imageUrl,
            stationId = stationId,
            showId = showId,
            showTitle = showTitle
        )
    )
}
