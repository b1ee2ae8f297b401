/*
 * Converts between stored show, episode and category data and the podcast network models. Category
 * items map field for field in both directions. Show and episode entities become Podcast and
 * EpisodesItem values, and null strings are replaced with empty ones so the models always receive
 * non-null text.
 */
package com.global.podcasts

import android.annotation.SuppressLint
import com.global.core.FileUtils
import com.global.db.EpisodesEntity
import com.global.db.ShowsEntity
import com.global.guacamole.data.bff.navigation.Link
import com.global.guacamole.data.bff.navigation.LinkType
import com.global.guacamole.data.bff.podcasts.Podcast
import com.global.guacamole.data.bff.podcasts.PodcastItem
import com.global.guacamole.download.CategoryItem
import com.global.guacamole.utils.time.TimeUtils

import java.text.SimpleDateFormat

/**
 * Name, slug and link are copied unchanged, and an empty list yields an empty list.
 */
fun List<PodcastItem.CategoriesItem>.toDataCategoryItems(): List<CategoryItem> {
    val list = mutableListOf<CategoryItem>()
    for (item in this) {
        list.add(CategoryItem(item.name, item.slug, item.link))
    }
    return list
}

fun List<CategoryItem>.toPodcastCategoryItems(): List<PodcastItem.CategoriesItem> {
    return map { it.toPodcastCategoryItem() }
}

fun CategoryItem.toPodcastCategoryItem(): PodcastItem.CategoriesItem {
    return PodcastItem.CategoriesItem(name, slug, link)
}

/**
 * A null author, href or description becomes an empty string.
 */
fun ShowsEntity.toPodcast(podcastEpisodeItems: List<Podcast.EpisodesItem>) = Podcast(
    author = this.author ?: "",
    imageUrl = imageUrl,
    link = Link(
        href = this.href ?: "",
        type = LinkType.PODCAST
    ),
    description = this.description ?: "",
    id = showId,
    categories = categories.orEmpty().toPodcastCategoryItems(),
    title = title,
    episodes = podcastEpisodeItems
)

/**
 * Each entity maps on its own, in input order. A new SimpleDateFormat is built for every episode,
 * so no formatter instance is shared between calls.
 */
@SuppressLint("SimpleDateFormat")
fun List<EpisodesEntity>.toPodcastEpisodes(): List<Podcast.EpisodesItem> = this.map {
    val article = it.startDate
    val lastEpisode = it.episodeId
    val author = it.author ?: ""
    // startDate is formatted as a two-digit day, the full month name and a four-digit year, using
    // the device's default locale.
    val dateFormat = SimpleDateFormat("dd MMMM yyyy").format(article)
    val title = it.title
    // A missing file path becomes an empty download URL.
    val downloadUrl = it.filePath ?: ""
    val length = TimeUtils.parseTimestampToTime(it.duration)
    val image = it.imageUrl
    val fileSize = FileUtils.getFileSize(it.size)
    val link = Link(
        href = it.href ?: "",
        type = LinkType.EPISODE
    )
    // Arguments are positional up to image and link. The two 0L values are constants rather than
    // values taken from the entity.
    Podcast.EpisodesItem(
        lastEpisode,
        author,
        dateFormat,
        title,
        0L,
        0L,
        downloadUrl,
        length,
        image,
        link,
        fileSize = fileSize
    )
}
