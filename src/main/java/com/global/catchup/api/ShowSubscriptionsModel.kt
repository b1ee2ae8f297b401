/*
 * Reads and writes catch-up subscriptions through the shows and episodes DAOs and starts downloads
 * of new episodes. Checks of the subscription state derive from subscribedShows, taking only its
 * first emission for one-off decisions. Writes run as Completables on the io scheduler.
 * autoDownload joins the parts: it checks the show's flags, asks the episodes DAO which published
 * episodes are already stored, and hands the rest to the downloads model.
 */
package com.global.catchup.api

import com.global.catchup.CatchUpAnalytics
import com.global.db.CatchupEpisodeEntity
import com.global.db.CatchupEpisodesDao
import com.global.db.CatchupShowEntity
import com.global.db.CatchupShowsDao
import com.global.guacamole.brand.Brand
import com.global.guacamole.data.bff.catchup.CatchUpEpisode
import com.global.guacamole.data.bff.catchup.CatchUpShow
import com.global.guacamole.download.mapToDownloadItemModel
import com.global.guacamole.playback.download.models.IDownloadsModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

/** The catch-up shows the user subscribed to, kept in catchup_shows, and the auto-download of their new episodes. */
interface ShowSubscriptionsModel {

    val subscribedShows: Flowable<List<CatchupShowEntity>>

    fun isSubscribed(showId: String): Flowable<Boolean>

    fun setSubscribed(show: CatchUpShow, subscribed: Boolean): Completable

    fun setAutoDownload(showId: String, enabled: Boolean): Completable

    fun setAllAutoDownloads(enabled: Boolean): Completable

    /** Downloads the published episodes not stored yet, when the show is subscribed with auto-download on. */
    fun autoDownload(showId: String, episodes: List<CatchUpEpisode>): Completable

    class Impl(
        private val showsDao: CatchupShowsDao,
        private val episodesDao: CatchupEpisodesDao,
        private val downloadsModel: IDownloadsModel,
        private val analytics: CatchUpAnalytics
    ) : ShowSubscriptionsModel {

        override val subscribedShows: Flowable<List<CatchupShowEntity>>
            get() = showsDao.loadSubscribedShowsAsFlowable()

        /**
         * The list re-emits on any change, but distinctUntilChanged passes on only flips of this
         * show's own flag.
         */
        override fun isSubscribed(showId: String): Flowable<Boolean> =
            subscribedShows.map { shows -> shows.any { it.showId == showId } }.distinctUntilChanged()

        /**
         * The show row is written before its subscribed flag is set, both inside one io action.
         */
        override fun setSubscribed(show: CatchUpShow, subscribed: Boolean): Completable = io {
            episodesDao.insertShow(
                CatchupShowEntity(show.id, show.title, show.description, show.imageUrl,
                    Brand.getBrandById(show.brandId).name, show.stationId.toLong())
            )
            showsDao.updateSubscribed(show.id, subscribed)
        }

        override fun setAutoDownload(showId: String, enabled: Boolean): Completable = io {
            showsDao.updateAutoDownload(showId, enabled)
            analytics.showAutodownloadToggled(showId, enabled)
        }

        /**
         * Reads the current list once, then updates each show and logs once; with no subscribed
         * shows it only logs.
         */
        override fun setAllAutoDownloads(enabled: Boolean): Completable =
            subscribedShows.firstOrError().flatMapCompletable { shows ->
                io {
                    shows.forEach { showsDao.updateAutoDownload(it.showId, enabled) }
                    analytics.allAutodownloadsToggled(enabled)
                }
            }

        /**
         * If the first list has no row for showId with auto-download on, filter yields an empty
         * Maybe and the Completable completes without downloading.
         */
        override fun autoDownload(showId: String, episodes: List<CatchUpEpisode>): Completable =
            subscribedShows.firstOrError()
                .filter { shows -> shows.any { it.showId == showId && it.autoDownload } }
                .flatMapCompletable {
                    // Only PUBLISHED episodes are candidates; for example, of 5 episodes with 3
                    // published and 1 of those already stored, 2 downloads start.
                    val published = episodes.filter { it.status == CatchUpEpisode.StatusType.PUBLISHED }
                    episodesDao.loadByEpisodesIds(published.map { it.id }).flatMapCompletable { stored ->
                        io {
                            // A set keeps each membership test cheap while published is filtered.
                            val storedIds = stored.map(CatchupEpisodeEntity::episodeId).toSet()
                            published.filterNot { it.id in storedIds }.forEach {
                                // Named after the episode, as a podcast download is; the mapping leaves the name empty.
                                val item = it.mapToDownloadItemModel(brand = Brand.getBrandById(it.brandId))
                                downloadsModel.download(item.copy(episodeDownloadItem = item.episodeDownloadItem.copy(filename = it.id)))
                            }
                        }
                    }
                }

        /**
         * Runs a blocking DAO action on the io scheduler when subscribed; a thrown error reaches
         * the subscriber as onError.
         */
        private fun io(action: () -> Unit): Completable = Completable.fromAction(action).subscribeOn(Schedulers.io())
    }
}
