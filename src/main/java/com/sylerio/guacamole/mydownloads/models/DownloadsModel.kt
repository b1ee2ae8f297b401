/*
 * Records, tracks and removes episode downloads for two kinds of show, routing each call by
 * ShowType: RADIO episodes go to the catchup DAOs and every other type goes to the radio episode
 * download DAO. A download starts with storageModel.downloadFile, and the id and local path it
 * returns are then saved with the show and episode rows. Status queries watch the stored row and,
 * while a download is in progress, switch to the storage model's live status, writing a failed
 * state back to the database when that stream errors. Deletion first looks up the owning show for
 * analytics, then removes the stored file, the database row and any visible notification.
 */
package com.sylerio.guacamole.mydownloads.models

import com.global.core.download.DownloadException
import com.global.core.download.DownloadingStatus
import com.global.db.CatchupEpisodeEntity
import com.global.db.CatchupEpisodesDao
import com.global.db.CatchupShowEntity
import com.global.db.CatchupShowsDao
import com.global.db.EpisodesEntity
import com.global.db.MyLibraryDao
import com.global.db.RadioEpisodeDownloadDao
import com.global.db.ShowDownload
import com.global.db.ShowsEntity
import com.global.guacamole.download.DownloadItemModel
import com.global.guacamole.download.DownloadState
import com.global.guacamole.download.ShowType
import com.global.guacamole.playback.download.models.DownloadEpisodeFailed
import com.global.guacamole.playback.download.models.IDownloadsModel
import com.global.guacamole.utils.rx2.firstInListOrDefault
import com.sylerio.guacamole.analytics.DownloadsAnalytics
import com.sylerio.guacamole.notification.NotificationStateManager
import com.sylerio.guacamole.storage.StorageModel
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.util.Date
import java8.util.Optional
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadsModel @Inject constructor(
    private val storageModel: StorageModel,
    private val radioEpisodeDownloadDao: RadioEpisodeDownloadDao,
    private val catchupShowsDao: CatchupShowsDao,
    private val catchupEpisodesDao: CatchupEpisodesDao,
    private val myLibraryDao: MyLibraryDao,
    private val notificationHelper: NotificationStateManager
) : IDownloadsModel {

    /**
     * Field-injected after construction, so it is set only once injection has run; reading a
     * lateinit property before then throws. The delete paths read it inside their show lookup
     * chains.
     */
    @Inject
    lateinit var downloadsAnalytics: DownloadsAnalytics

    /**
     * Enqueues the file first and then saves the rows, so the stored episode carries the id and
     * local path that the storage model returned.
     */
    override fun download(downloadItem: DownloadItemModel) {

        val (downloadId: Long, localFileUrl: String) = downloadEpisode(
            downloadItem.episodeDownloadItem.remoteUrl,
            downloadItem.episodeDownloadItem.filename,
            downloadItem.episodeDownloadItem.title
        )

        saveDownloadingEpisode(downloadItem, downloadId, localFileUrl)
    }

    private fun downloadEpisode(
        fileUrl: String,
        localFilename: String,
        title: String
    ): Pair<Long, String> {
        // Returns a pair of download id and local file path, which download() destructures.
        return storageModel.downloadFile(
            fileUrl,
            localFilename,
            title
        )
    }

    /**
     * Removes the previous download entry and its file before enqueuing again, then points the
     * episode row at the new id with state NONE and the current date.
     */
    override fun retryDownloadEpisode(episode: DownloadEpisodeFailed) {
        storageModel.deleteFromDownloads(episode.downloadManagerId, episode.filePath)

        val downloadId = storageModel.retryDownloadFile(episode)

        // The id returned by the retry replaces the old one on the row, so later status queries
        // track the new download.
        updateDownloadFailed(episode.episodeId, episode.showType, downloadId)
    }

    private fun updateDownloadFailed(episodeId: String, showType: ShowType, downloadId: Long) {
        // RADIO episodes are updated through the catchup episode DAO; every other show type is
        // updated through the radio episode download DAO.
        if (showType == ShowType.RADIO) {
            catchupEpisodesDao.updateDownloadId(
                episodeId = episodeId,
                downloadManagerId = downloadId,
                downloadState = DownloadState.NONE.dbCode,
                downloadDate = Date())
        } else {
            radioEpisodeDownloadDao.updateDownloadId(
                episodeId = episodeId,
                downloadManagerId = downloadId,
                downloadState = DownloadState.NONE.dbCode,
                downloadDate = Date())
        }
    }

    private fun saveDownloadingEpisode(
        model: DownloadItemModel,
        downloadId: Long,
        localFileUrl: String
    ) {
        // A download id of -1 is stored as DONE and any other id as NONE. For example, id 42 gives
        // NONE, so a later status query asks the storage model for progress instead of checking
        // the file.
        val state = if (downloadId == -1L) DownloadState.DONE else DownloadState.NONE

        // RADIO items are stored as a catchup show plus episode pair. The computed state is passed
        // only to the non-RADIO episode row, while the catchup episode row gets the download id,
        // local path, date and seen flag.
        if (model.showDownloadItem.showType == ShowType.RADIO) {
            when (model.showDownloadItem.showType) {
                ShowType.RADIO -> {
                    catchupEpisodesDao.insert(
                        CatchupShowEntity(
                            model.showDownloadItem.showId,
                            model.showDownloadItem.title,
                            description = model.showDownloadItem.description,
                            imageUrl = model.showDownloadItem.imageUrl,
                            brand = model.showDownloadItem.brand.name
                        ), CatchupEpisodeEntity(
                            model.episodeDownloadItem.episodeId,
                            model.showDownloadItem.showId,
                            model.episodeDownloadItem.startDate,
                            model.episodeDownloadItem.endDate,
                            model.episodeDownloadItem.remoteUrl,
                            localFileUrl,
                            downloadId,
                            downloadDate = Date(),
                            seen = model.episodeDownloadItem.seen
                        )
                    )
                }

                else -> {
                }
            }
        } else {

            // Inserts the show and its episode together, copying the item's show and episode
            // metadata and adding the download id, state, local path and save date.
            radioEpisodeDownloadDao.insert(
                ShowsEntity(
                    scheduleShowId = model.showDownloadItem.scheduleShowId,
                    showId = model.showDownloadItem.showId,
                    href = model.showDownloadItem.href,
                    brand = model.showDownloadItem.brand.name,
                    title = model.showDownloadItem.title,
                    author = model.showDownloadItem.author,
                    showType = model.showDownloadItem.showType,
                    imageUrl = model.showDownloadItem.imageUrl,
                    description = model.showDownloadItem.description,
                    categories = model.showDownloadItem.categories
                ), EpisodesEntity(
                    author = model.episodeDownloadItem.author,
                    episodeId = model.episodeDownloadItem.episodeId,
                    href = model.episodeDownloadItem.href,
                    startDate = model.episodeDownloadItem.startDate,
                    title = model.episodeDownloadItem.title,
                    size = model.episodeDownloadItem.size,
                    duration = model.episodeDownloadItem.duration,
                    pubDate = model.episodeDownloadItem.pubDate,
                    extPubDate = model.episodeDownloadItem.extPubDate,
                    remoteFilePath = model.episodeDownloadItem.remoteUrl,
                    downloadManagerId = downloadId,
                    downloadState = state,
                    downloadDate = Date(),
                    filePath = localFileUrl,
                    imageUrl = model.episodeDownloadItem.imageUrl
                )
            )
        }
    }

    /**
     * Resolves to the stored local path of the episode, read from the table that matches the show
     * type.
     */
    override fun getDownloadedEpisodeUrl(episodeId: String, showType: ShowType): Single<String> {
        return if (showType == ShowType.RADIO) {
            catchupEpisodesDao.loadEpisodeById(episodeId).map { it.filePath }
        } else radioEpisodeDownloadDao.loadEpisodeById(episodeId).map {
            it.filePath
        }
    }


    /**
     * Emits a new status each time the stored row changes. switchMap drops the previous status
     * stream, so a row update such as a new download id replaces progress tracking for the old
     * one.
     */
    override fun getDownloadStatus(
        episodeId: String,
        showType: ShowType
    ): Observable<Optional<DownloadingStatus>> {
        return if (showType == ShowType.RADIO) {
            // The dao emits lists; take the first item of each, or NONE when empty
            catchupEpisodesDao.loadByEpisodeIdAsFlowableList(episodeId).toObservable()
                .firstInListOrDefault(CatchupEpisodeEntity.NONE)
                .switchMap { episode ->
                    if (episode == CatchupEpisodeEntity.NONE) {
                        // No stored row means there is no download record for the episode, so NONE
                        // is reported.
                        Observable.just(Optional.of(DownloadingStatus.NONE))
                    } else {
                        getDownloadStatusFromDownloads(episode)
                    }
                }
        } else {
            // The dao emits lists; take the first item of each, or NONE when empty
            radioEpisodeDownloadDao.loadByEpisodeIdAsFlowableList(episodeId).toObservable()
                .firstInListOrDefault(EpisodesEntity.NONE)
                .switchMap { episode ->
                    if (episode == EpisodesEntity.NONE) {
                        Observable.just(Optional.of(DownloadingStatus.NONE))
                    } else {
                        getDownloadStatusFromDownloads(episode)
                    }
                }
        }
    }

    /**
     * Picks the source of status from the stored state: DONE and failed rows answer from the
     * database and the file system, and any other state asks the storage model by download id and
     * path.
     */
    fun getDownloadStatusFromDownloads(download: EpisodesEntity): Observable<Optional<DownloadingStatus>> {

        return when (download.downloadState) {
            DownloadState.DONE -> {
                // A DONE row whose file is gone is treated as stale: the row is deleted and an
                // empty Optional is emitted instead of a status.
                if (!File(download.filePath).exists()) {
                    delete(download)
                    Observable.just(Optional.empty())
                } else {
                    Observable.just(Optional.of(DownloadingStatus.COMPLETE))
                }
            }

            // Failed rows report their stored failure reason without querying the storage model.
            DownloadState.FAILED_UNKNOWN, DownloadState.FAILED_INSUFFICIENT_SPACE -> Observable.just(
                Optional.of(DownloadingStatus.builder().downloadState(download.downloadState).build()))

            else -> {
                // Progress for an in-flight download comes from the storage model and is mapped to
                // the app's status type.
                storageModel.getDownloadingStatus(
                    download.downloadManagerId,
                    download.filePath
                )
                    .map { downloadingStatus -> DownloadStatusMapper(downloadingStatus) }
                    .doOnError {
                        // doOnError runs before onErrorReturn, so the failure is written to the
                        // row and the download entry is removed before the stream is turned into a
                        // failed status.
                        radioEpisodeDownloadDao.updateDownloadState(
                            download.downloadManagerId,
                            downloadState = getFailedState(it)
                        )
                        storageModel.deleteFromDownloads(
                            download.downloadManagerId,
                            download.filePath
                        )
                    }
                    .onErrorReturn {
                        // The error ends here: subscribers receive a status carrying the failed
                        // state, and the stream completes instead of erroring.
                        Optional.of(DownloadingStatus.builder().downloadState(getFailedState(it)).build())
                    }
            }
        }
    }

    /**
     * Same flow as the EpisodesEntity overload but for catchup rows, with one extra case: a row
     * with an empty file path reports NONE without asking the storage model.
     */
    override fun getDownloadStatusFromDownloads(download: CatchupEpisodeEntity): Observable<Optional<DownloadingStatus>> {

        val filePath = download.filePath

        return when (download.downloadState) {
            DownloadState.DONE -> {
                if (!File(filePath).exists()) {
                    delete(download)
                    Observable.just(Optional.empty())
                } else {
                    Observable.just(Optional.of(DownloadingStatus.COMPLETE))
                }
            }

            DownloadState.FAILED_UNKNOWN, DownloadState.FAILED_INSUFFICIENT_SPACE -> Observable.just(
                Optional.of(DownloadingStatus.builder().downloadState(download.downloadState).build())
            )

            else -> {
                // Without a local path there is nothing for the storage model to look up, so NONE
                // is emitted.
                if (filePath.isNotEmpty()) {
                    // Returns early from the when branch and maps with the catchup variant of the
                    // status mapper.
                    return storageModel.getDownloadingStatus(
                        download.downloadManagerId,
                        filePath
                    )
                        .map { downloadingStatus -> CatchupDownloadStatusMapper(downloadingStatus) }
                        .doOnError {
                            catchupEpisodesDao.updateDownloadState(
                                download.downloadManagerId,
                                downloadState = getFailedState(it)
                            )
                            storageModel.deleteFromDownloads(
                                download.downloadManagerId,
                                download.filePath
                            )
                        }
                        .onErrorReturn {
                            Optional.of(DownloadingStatus.builder().downloadState(getFailedState(it)).build())
                        }
                } else
                    Observable.just(Optional.of(DownloadingStatus.NONE))
            }
        }
    }

    /**
     * Keeps the reason carried by a DownloadException. For example, a DownloadException whose
     * failedState is FAILED_INSUFFICIENT_SPACE yields that state, while any other Throwable yields
     * FAILED_UNKNOWN.
     */
    private fun getFailedState(it: Throwable): DownloadState =
        (it as? DownloadException)?.failedState ?: DownloadState.FAILED_UNKNOWN

    /**
     * Reads only the radio episode download table and emits the show's episode list again whenever
     * the DAO's flowable emits.
     */
    override fun getEpisodeDownloadsByShowId(showId: String): Observable<List<EpisodesEntity>> {
        return radioEpisodeDownloadDao.loadEpisodeDownloadsByShowIdAsFlowable(showId)
            .toObservable()
    }

    /**
     * Only rows stored as FAILED_UNKNOWN are returned; rows in FAILED_INSUFFICIENT_SPACE are not
     * matched by this query. The summaries are mapped to DownloadEpisodeFailed items, the type
     * that retryDownloadEpisode takes.
     */
    override fun getFailedEpisodesDownloads(showType: ShowType): Observable<List<DownloadEpisodeFailed>> {
        return (if (showType == ShowType.RADIO)
            catchupEpisodesDao.loadEpisodeDownloadSummaryByDownloadState(DownloadState.FAILED_UNKNOWN.dbCode)
        else radioEpisodeDownloadDao.loadEpisodeDownloadSummaryByDownloadState(DownloadState.FAILED_UNKNOWN.dbCode))
            .toObservable()
            .map { FailedEpisodesDownloadsMapper(it) }
    }

    /**
     * A null showType takes the non-RADIO branch. The RADIO branch loads and deletes
     * asynchronously once subscribed, while the other branch looks the row up directly and skips
     * deletion when none is found.
     */
    override fun delete(episodeId: String, showType: ShowType?) {
        if (showType == ShowType.RADIO) {
            catchupEpisodesDao.loadEpisodeById(episodeId).doOnSuccess { episode ->
                delete(episode)
            }.subscribe()
        } else {
            val entity = radioEpisodeDownloadDao.loadByEpisodeId(episodeId)
            entity?.let { delete(it) }
        }
    }


    /**
     * Only RADIO episodes are handled, and for any other show type the call does nothing. Each
     * loaded episode goes through the same per-episode delete as a single removal.
     */
    override fun deleteAll(episodesIds: List<String>, showType: ShowType) {
        if (showType == ShowType.RADIO) {
            catchupEpisodesDao.loadByEpisodesIds(episodesIds).doOnSuccess { episodes ->
                for (e in episodes) {
                    delete(e)
                }
            }.subscribe()
        }
    }

    /**
     * Deletion is driven by the show lookup: analytics first receives the episode and its show,
     * and the file, download entry, row and notification are removed only once that lookup
     * succeeds.
     */
    private fun delete(episode: EpisodesEntity) {
        radioEpisodeDownloadDao
            .loadShowByEpisodeId(episode.episodeId).map {
                downloadsAnalytics.delete(episode, it)
            }.doOnSuccess {
                storageModel.deleteFromDownloads(
                    episode.downloadManagerId,
                    episode.filePath
                )
                radioEpisodeDownloadDao.deleteEpisode(episode)
                // Clears any notification shown for this episode so that it does not remain after
                // the download is gone.
                notificationHelper.clearNotificationIfVisible(episode.episodeId)
            }.subscribe()
    }

    private fun delete(episode: CatchupEpisodeEntity) {
        catchupShowsDao
            .loadShowByEpisodeId(episode.episodeId).map {
                downloadsAnalytics.delete(episode, it)
            }.doOnSuccess {
                // Catchup rows can have an empty file path; in that case there is nothing in
                // storage to remove and only the row is deleted.
                if (episode.filePath.isNotEmpty()) {
                    storageModel.deleteFromDownloads(
                        episode.downloadManagerId,
                        episode.filePath
                    )
                }
                catchupEpisodesDao.deleteEpisode(episode)
                notificationHelper.clearNotificationIfVisible(episode.episodeId)
            }.subscribe()
    }

    /**
     * Looks up stored downloads for all the given schedule show ids in one library DAO query and
     * returns the result as a single list.
     */
    override fun getDownloadedEpisodes(scheduleIds: List<String>): Single<List<ShowDownload>> {
        return myLibraryDao.loadEpisodesByScheduleShowsIds(scheduleIds)
    }
}
