/*
 * Declares podcast search by query text and single-podcast loading by href, each returning an
 * RxJava Single.
 */
package com.global.podcasts.api

import com.global.guacamole.data.bff.podcasts.Podcast
import com.global.guacamole.data.bff.podcasts.PodcastItem
import io.reactivex.Single

interface IPodcastsRepo
{
  fun searchPodcasts(searchQuery: String): Single<List<PodcastItem>>
  fun getPodcastData(href: String): Single<Podcast>
}
