package com.global.podcasts.api

import com.global.guacamole.data.bff.podcasts.Podcast
import com.global.podcasts.toPodcast
import com.global.podcasts.toPodcastEpisodes
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/** Passes a fetched podcast on, first refreshing the stored show of the same href when there is one. */
internal class PodcastDataFlatMapper(val repo: PodcastsRepo, private val href: String) : Function<Podcast, SingleSource<Podcast>> {
    override fun apply(remote: Podcast): SingleSource<Podcast> =
        repo.db.loadShowByHref(href)
            .flatMapSingleElement(RemotePodcastMerger(this, remote))
            .toSingle(remote)
}

internal fun PodcastsRepo.ShowWithEpisodes.showWithEpisodesToPodcast(): Podcast =
    showEntity.toPodcast(episodes.toPodcastEpisodes())
