/*
 * Loads podcasts from the remote API and falls back to downloaded show and episode rows in the
 * local database. Search goes straight to the API. A single fetch passes its response through
 * PodcastDataFlatMapper. An error from either step switches to the offline path, which keeps the
 * original throwable so it can be re-emitted.
 */
package com.global.podcasts.api

import com.global.db.EpisodesEntity
import com.global.db.RadioEpisodeDownloadDao
import com.global.db.ShowsEntity
import com.global.guacamole.data.bff.podcasts.Podcast
import com.global.guacamole.data.bff.podcasts.PodcastItem
import com.global.guacamole.data.bff.podcasts.PodcastsApi
import io.reactivex.Single

class PodcastsRepo(
  private val podcastsApi: PodcastsApi,
  internal val db: RadioEpisodeDownloadDao) : IPodcastsRepo {

  override fun searchPodcasts(searchQuery: String): Single<List<PodcastItem>> =
    podcastsApi.searchPodcasts(searchQuery)

  override fun getPodcastData(href: String): Single<Podcast> =
    podcastsApi.podcast(href).flatMap(PodcastDataFlatMapper(this, href))
      .onErrorResumeNext { throwable -> this.getOfflinePodcastData(href, throwable) }

  // Falls back to the downloaded show and episodes; re-emits the original error when nothing is stored
  fun getOfflinePodcastData(href: String, sourceThrowable: Throwable): Single<Podcast> =
    db.loadShowAndEpisodesByShowHref(href)
      .flatMap {
        if (it.isEmpty())
        {
          Single.error(sourceThrowable)
        }
        else
        {
          // The show is read from the first row only, while episodes are collected from every row,
          // one per row.
          val firstShow = it.first()
          Single.just(
            ShowWithEpisodes(firstShow.show, it.map { showWithEpisodes -> showWithEpisodes.episode }))
        }
      }
      .map { it.showWithEpisodesToPodcast() }

  data class ShowWithEpisodes(var showEntity: ShowsEntity, var episodes: List<EpisodesEntity>)
}
