package com.global.podcasts.views.showdetail

import com.global.guacamole.data.bff.podcasts.Podcast
import com.global.guacamole.data.bff.podcasts.PodcastItem
import com.global.guacamole.playback.streams.PodcastModel
import com.global.guacamole.playback.streams.PodcastStreamModel

fun EpisodeItem.mapToStreamModel(): PodcastStreamModel =
    PodcastStreamModel(
        episodePodcastModel = PodcastModel(
            id = id,
            showId = showId,
            showAuthor = showAuthor,
            title = title,
            showTitle = showTitle,
            publishDate = publishDate,
            extPublishDate = extPublishDate,
            imageUrl = imageUrl,
            playUrl = playUrl,
            hasAds = hasAds
        )
    )

/**
 * Episode rows take the show's id, title, author and ad flag from the caller. Defaults are an
 * empty author and no ads. The subtitle is duration then file size, joined by " / ".
 */
fun Podcast.EpisodesItem.mapToEpisodeListItem(
    showId: String,
    showTitle: String,
    showAuthor: String = "",
    hasAds: Boolean = false
): EpisodeItem =
    EpisodeItem(
        id,
        showId,
        author,
        title,
        String.format("$duration / $fileSize"),
        pubDate,
        extendedPubDate,
        imageUrl,
        enclosureUrl,
        link,
        duration,
        showTitle,
        showAuthor,
        fileSize,
        hasAds
    )

fun PodcastItem.CategoriesItem.mapToChipItem() =
    ChipItem(name, link)

/**
 * The order is fixed: the header comes first, then one chip row (added even with no categories),
 * then one item per episode.
 */
internal fun Podcast.createAdapterItems(imageTransitionName: String): MutableList<ShowAdapterItem> =
    mutableListOf<ShowAdapterItem>().apply {
        add(
            ShowHeaderItem(
                id = id,
                title = title,
                author = author,
                description = description,
                imageUrl = imageUrl,
                imageTransitionName = imageTransitionName
            )
        )
        add(ChipListItem(categories.map { it.mapToChipItem() }))
        addAll(episodes.map {
            // Inside apply these names resolve to the Podcast receiver, so every episode gets the
            // show's id, title, author and hasAds.
            it.mapToEpisodeListItem(
                id,
                title,
                author,
                hasAds
            )
        })
    }
