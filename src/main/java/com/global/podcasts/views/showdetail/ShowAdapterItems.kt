package com.global.podcasts.views.showdetail

import com.global.guacamole.data.bff.navigation.Link
import com.global.guacamole.download.DownloadState
import com.global.guacamole.playback.streams.PodcastStreamModel

/** A row of the show detail list; type picks its view holder in [ShowDetailAdapter]. */
open class ShowAdapterItem(val type: Int)

data class ShowHeaderItem(
    val id: String,
    val title: String,
    val author: String,
    val description: String,
    val imageUrl: String,
    val imageTransitionName: String
) : ShowAdapterItem(0) {
    val hasData: Boolean get() = description.isNotEmpty()
}

data class ChipItem(val name: String, val link: Link)

data class ChipListItem(val chips: List<ChipItem>) : ShowAdapterItem(1)

/** Shown in place of the list when the show could not be loaded. */
class ErrorItem : ShowAdapterItem(3)

/** A click on an episode's download button, with the download state shown at that moment. */
data class EpisodeDownload(val episodeId: String, val state: DownloadState)

/** An episode whose detail screen is asked for; the adapter also takes a list of these. */
data class EpisodeInfo(val id: String, val link: Link) : ShowAdapterItem(2)

/** The episodes of a show, ready to play. */
data class PodcastPlayableItems(val streamModels: List<PodcastStreamModel>)

data class ShowPageDataWithImages(
    val imageUrl: String,
    val episodes: List<com.global.guacamole.data.bff.podcasts.Podcast.EpisodesItem>,
    val title: String,
    val description: String,
    val categories: List<com.global.guacamole.data.bff.podcasts.PodcastItem.CategoriesItem>
)
