@file:JvmName("DownloadItemModelKt")

package com.global.guacamole.download

import com.global.guacamole.brand.Brand
import com.global.guacamole.data.bff.catchup.CatchUpEpisode

/**
 * The show type is always RADIO. imageUrl fills both the show image and the thumbnail, and id
 * fills both id and episodeId. filename and path start empty.
 */
fun CatchUpEpisode.mapToDownloadItemModel(
    fileSize: Long = 0,
    href: String? = null,
    brand: Brand
): DownloadItemModel {
    return DownloadItemModel(
        ShowDownloadItem(
            id = showId,
            name = title,
            type = ShowType.RADIO,
            brand = brand,
            imageUrl = imageUrl
        ),
        EpisodeDownloadItem(
            id, href, startDate, endDate, title,
            filename = "",
            path = "",
            fileUrl = fileUrl, fileSize = fileSize,
            thumbUrl = imageUrl,
            episodeId = id,
            stationId = stationId,
            showId = showId,
            showName = showTitle
        )
    )
}
