package com.global.podcasts.api

import com.global.db.ShowsEntity
import com.global.guacamole.brand.Brand
import com.global.guacamole.data.bff.podcasts.Podcast
import com.global.guacamole.download.ShowType
import com.global.podcasts.toDataCategoryItems

/**
 * scheduleShowId and brand are fixed here, so RemotePodcastMerger always finds a stored row with other
 * values unequal and overwrites it.
 */
internal fun Podcast.toShowEntity(): ShowsEntity =
  ShowsEntity(
    scheduleShowId = -1,
    showId = this.id,
    href = this.link.href,
    brand = Brand.GLOBAL.toString(),
    title = this.title,
    author = this.author,
    showType = ShowType.PODCAST,
    imageUrl = this.imageUrl,
    description = this.description,
    categories = this.categories.toDataCategoryItems())
