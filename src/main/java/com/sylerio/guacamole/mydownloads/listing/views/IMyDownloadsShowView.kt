/*
 * The presenter reads the show's id, type, brand, title and author from this view and subscribes
 * to its three click streams. It pushes back the episode list, per-episode download states, the
 * playing episode and the subscription flag.
 */
package com.sylerio.guacamole.mydownloads.listing.views

import com.global.guacamole.brand.Brand
import com.global.guacamole.download.DownloadState
import com.global.guacamole.download.ShowType
import com.global.guacamole.mvp.IView
import io.reactivex.Observable

/** The downloaded episodes of one show. */
interface IMyDownloadsShowView : IView {
    val showId: String
    val showType: ShowType
    val brand: Brand
    val showTitle: String
    val showAuthor: String
    val playClicks: Observable<MyDownloadsEpisodeItem>
    val deleteClicks: Observable<MyDownloadsEpisodeItem>
    val retryClicks: Observable<MyDownloadsEpisodeItem>
    fun setEpisodes(episodes: List<MyDownloadsEpisodeItem>)
    fun setDownloadState(episodeId: String, state: DownloadState)
    /**
     * The id is empty when no podcast episode is playing or buffering.
     */
    fun setPlayingEpisode(episodeId: String)
    fun setSubscribed(subscribed: Boolean)
}
