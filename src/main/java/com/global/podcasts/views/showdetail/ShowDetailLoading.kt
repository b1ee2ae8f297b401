package com.global.podcasts.views.showdetail

import com.global.corecontracts.error.rx2.IErrorHandler
import com.global.guacamole.data.bff.podcasts.Podcast
import com.global.podcasts.api.IPodcastsRepo
import io.reactivex.Single
import io.reactivex.functions.Consumer

/** The podcast with its episodes as playable stream models. */
internal fun IPodcastsRepo.getPodcast(href: String): Single<Pair<Podcast, PodcastPlayableItems>> =
    getPodcastData(href).map { podcast ->
        podcast to PodcastPlayableItems(
            podcast.episodes.map { it.mapToEpisodeListItem(podcast.id, podcast.title, podcast.author, podcast.hasAds).mapToStreamModel() })
    }

/**
 * Shows the error row on a failure and lets the error handler retry; [onRetry] runs when a retry
 * starts.
 */
internal fun <T> Single<T>.handleErrors(errorHandler: IErrorHandler, view: ShowDetailView, onRetry: () -> Unit): Single<T> {
    var failed = false
    val showError = Consumer<Throwable> {
        failed = true
        view.setItems(listOf(ErrorItem()))
    }
    return doOnSubscribe { if (failed) onRetry() }
        .compose(errorHandler.handleErrorsSingle<T>(showError, showError))
}
