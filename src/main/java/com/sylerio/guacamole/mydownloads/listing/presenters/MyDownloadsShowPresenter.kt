/*
 * The presenter for one show's downloads screen. onAttach starts several streams that all last
 * until detach. The first loads the episode rows from downloads(), adds each saved play position
 * and hands the list to the view, then attaches a download-state observer per episode. For
 * catch-up shows another stream loads the subscription flag. A third reports the id of the podcast
 * episode being played. Play, delete and retry clicks are handled on the background scheduler. The
 * shared downloadIndicatorViewModel is detached before each new list is observed and again on
 * detach.
 */
package com.sylerio.guacamole.mydownloads.listing.presenters

import com.global.catchup.api.CatchUpApi
import com.global.catchup.api.ShowSubscriptionsModel
import com.global.core.ConnectivityManagerWrapper
import com.global.core.ConnectivityStatus
import com.global.core.IFileUtils
import com.global.core.IForegroundAnalytics
import com.global.core.IResourceProvider
import com.global.core.analytics.AnalyticsStreamType
import com.global.core.analytics.crashlytics.CrashlyticsLogger
import com.global.core.download.IDownloadIndicatorViewModel
import com.global.core.injection.SchedulersProvider
import com.global.db.CatchupEpisodeEntity
import com.global.db.CatchupEpisodesDao
import com.global.db.EpisodesEntity
import com.global.guacamole.data.bff.catchup.CatchUpEpisode
import com.global.guacamole.download.DownloadState
import com.global.guacamole.download.ShowType
import com.global.guacamole.messages.ErrorMessage
import com.global.guacamole.messages.IMessageBus
import com.global.guacamole.mvp.Presenter
import com.global.guacamole.playback.download.models.DownloadEpisodeFailed
import com.global.guacamole.playback.download.models.IDownloadsModel
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.AudioPlaybackOrigin
import com.global.guacamole.playback.streams.IStreamMultiplexer
import com.global.guacamole.playback.streams.PodcastModel
import com.global.guacamole.playback.streams.PodcastStreamModel
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.storage.Preferences
import com.global.guacamole.storage.db.IEpisodePlayerModel
import com.global.podcasts.PodcastsAnalytics
import com.sylerio.guacamole.R
import com.sylerio.guacamole.mydownloads.listing.views.IMyDownloadsShowView
import com.sylerio.guacamole.mydownloads.listing.views.MyDownloadsEpisodeItem
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.util.Date
import java8.util.Optional

/**
 * The downloaded episodes of one show with their saved progress and download state: a click plays
 * the local file (the remote one when the file is gone and there is a connection), deletes it or
 * retries a failed download.
 */
class MyDownloadsShowPresenter(
    private val downloadsModel: IDownloadsModel,
    private val catchUpApi: CatchUpApi,
    private val catchupEpisodesDao: CatchupEpisodesDao,
    private val showSubscriptionsModel: ShowSubscriptionsModel,
    private val player: IStreamMultiplexer,
    private val foregroundAnalytics: IForegroundAnalytics,
    private val podcastsAnalytics: PodcastsAnalytics,
    private val streamObservable: IStreamObservable,
    private val episodePlayerModel: IEpisodePlayerModel,
    private val schedulers: SchedulersProvider,
    private val preferences: Preferences,
    private val connectivityManager: ConnectivityManagerWrapper,
    private val downloadIndicatorViewModel: IDownloadIndicatorViewModel,
    private val crashlyticsLogger: CrashlyticsLogger,
    private val fileUtils: IFileUtils,
    private val messageBus: IMessageBus,
    private val resourceProvider: IResourceProvider
) : Presenter<IMyDownloadsShowView>() {

    override fun onAttach(view: IMyDownloadsShowView) {
        // switchMapSingle drops the position lookup of an older list when a new list arrives.
        // concatMapSingle keeps the row order and reads only the first position per episode. An
        // empty Optional becomes 0. For example, a stored position of 125000 gives playProgress
        // 125000.
        downloads(view)
            .switchMapSingle { episodes ->
                Observable.fromIterable(episodes)
                    .concatMapSingle { episode ->
                        episodePlayerModel.getEpisodePositionObservable(episode.episodeId)
                            .first(Optional.empty())
                            .map { position -> episode.copy(playProgress = position.map { it.position }.orElse(0L)) }
                    }
                    .toList()
            }
            .subscribeOn(schedulers.background)
            .observeOn(schedulers.main)
            .subscribeUntilDetached { items ->
                downloadIndicatorViewModel.detach()
                // The observers of the previous list were detached just above, so each episode has
                // one observer. A status with no value shows as NONE.
                view.setEpisodes(items)
                items.forEach { item ->
                    downloadIndicatorViewModel.observe(item.episodeId, item.showType, Consumer { status ->
                        view.setDownloadState(item.episodeId, status.map { it.downloadState }.orElse(DownloadState.NONE))
                    })
                }
            }

        // The subscription flag is loaded only for RADIO (catch-up) shows; for podcast shows
        // setSubscribed is not called.
        if (view.showType == ShowType.RADIO) {
            showSubscriptionsModel.isSubscribed(view.showId).toObservable()
                .subscribeOn(schedulers.background)
                .observeOn(schedulers.main)
                .subscribeUntilDetached(view::setSubscribed)
        }

        streamObservable.onStreamStatusChanged()
            .map { status ->
                val model = (status.streamIdentifier.id as? PodcastStreamModel)?.model
                // Gives the episode id only while a podcast stream is PLAYING or BUFFERING, and an
                // empty id otherwise. distinctUntilChanged then passes only changes, so PLAYING
                // followed by BUFFERING of the same episode reaches the view once.
                if (model != null && status.state in listOf(StreamStatus.State.PLAYING, StreamStatus.State.BUFFERING)) model.id else ""
            }
            .distinctUntilChanged()
            .observeOn(schedulers.main)
            .subscribeUntilDetached(view::setPlayingEpisode)

        // Clicks move to the background scheduler, so play, delete and retry run off the main
        // thread.
        view.playClicks
            .observeOn(schedulers.background)
            .subscribeUntilDetached { play(it) }

        view.deleteClicks
            .observeOn(schedulers.background)
            .subscribeUntilDetached { downloadsModel.delete(it.episodeId, it.showType) }

        view.retryClicks
            .observeOn(schedulers.background)
            .subscribeUntilDetached { retry(it) }
    }

    /**
     * A podcast show's rows; for a catch-up show the stored rows of the episodes the server lists,
     * which also give their titles.
     */
    private fun downloads(view: IMyDownloadsShowView): Observable<List<MyDownloadsEpisodeItem>> =
        if (view.showType != ShowType.RADIO) {
            // Podcast rows are mapped each time the store emits. For catch-up shows, an empty
            // server list is answered with an empty list, because combineLatest over no sources
            // would emit nothing. Otherwise combineLatest waits until every episode's row query
            // has emitted once. It then flattens the rows, keeps the CatchupEpisodeEntity ones and
            // pairs each with the listed episode of the same id. A row whose id is not listed
            // makes first throw.
            downloadsModel.getEpisodeDownloadsByShowId(view.showId).map { episodes -> episodes.map { it.toItem(view) } }
        } else catchUpApi.episodes(view.showId).flatMapObservable { episodes ->
            if (episodes.isEmpty()) Observable.just(emptyList<MyDownloadsEpisodeItem>()) else
            Observable.combineLatest(episodes.map { catchupEpisodesDao.loadByEpisodeIdAsFlowableList(it.id).toObservable() }) { rows ->
                rows.flatMap { it as List<*> }.filterIsInstance<CatchupEpisodeEntity>()
                    .map { row -> row.toItem(view, episodes.first { it.id == row.episodeId }) }
            }
        }

    /**
     * Drops the per-episode download-state observers before the base presenter's detach.
     */
    override fun onDetach(view: IMyDownloadsShowView) {
        downloadIndicatorViewModel.detach()
        super.onDetach(view)
    }

    private fun play(item: MyDownloadsEpisodeItem) {
        // Whether the downloaded file is still on disk decides the source and origin used below.
        val local = fileUtils.fileExists(item.filePath)
        // With no file and no connection nothing can be played, so an error message is posted and
        // playback is not started.
        if (!local && connectivityManager.getStatus() == ConnectivityStatus.NO_CONNECTION) {
            messageBus.postMessage(ErrorMessage(resourceProvider.getString(R.string.my_downloads_file_unavailable)))
            return
        }
        // downloadedUrl is set only when the file exists, and the origin follows the same flag.
        // For example, with the file gone on Wi-Fi, downloadedUrl is null, the origin is REMOTE
        // and playUrl supplies the audio. offsetMs resumes from the saved position.
        val model = PodcastModel(
            id = item.episodeId,
            parentId = item.showId,
            author = item.showAuthor,
            title = item.episodeTitle,
            showTitle = item.showTitle,
            publishDate = item.publishDate.orEmpty(),
            extPublishDate = item.extPublishDate.orEmpty(),
            imageUrl = item.episodeImage.getImageUrl().getImageUrl(0).orEmpty(),
            playUrl = item.remoteUrl,
            offsetMs = item.playProgress,
            downloadedUrl = item.filePath.takeIf { local }
        )
        crashlyticsLogger.log("Playing downloaded episode ${item.episodeId}, local file: $local")
        foregroundAnalytics.logMyDownloadsEpisodeListingPlay()
        // The start time passed is the current epoch time in milliseconds, and the resume position
        // is passed as text.
        podcastsAnalytics.streamStarted(item.episodeId, item.showId, Date().time, AnalyticsStreamType.PODCAST_REMOTE.streamName,
            item.showTitle, item.episodeTitle, item.playProgress.toString())
        player.play(PodcastStreamModel(model, if (local) AudioPlaybackOrigin.LOCAL else AudioPlaybackOrigin.REMOTE))
    }

    /** A failed download is started again unless only mobile data is there and it is not allowed. */
    private fun retry(item: MyDownloadsEpisodeItem) {
        // Retry is refused when there is no connection, or when the connection is non-Wi-Fi and
        // the downloadOverMeteredNetwork preference is off. For example, NON_WIFI with the
        // preference on gives null and the download is retried.
        val status = connectivityManager.getStatus()
        val message = when {
            status == ConnectivityStatus.NO_CONNECTION -> R.string.my_downloads_retry_no_connection
            status == ConnectivityStatus.NON_WIFI && !preferences.downloadOverMeteredNetwork.get() -> R.string.my_downloads_retry_metered
            else -> null
        }
        // postMessage returns Unit, so the error is posted and the method ends in one step.
        if (message != null) return messageBus.postMessage(ErrorMessage(resourceProvider.getString(message)))
        // The retry request reuses the failed download's manager id, file path and remote URL.
        downloadsModel.retryDownloadEpisode(
            DownloadEpisodeFailed(item.episodeId, item.episodeTitle, item.remoteUrl, item.filePath, item.downloadManagerId, item.showType)
        )
    }

    /**
     * Maps a podcast row. Progress is 100 only for DONE and 0 otherwise. playProgress stays 0
     * until onAttach fills it in. A missing author falls back to the view's showAuthor.
     */
    private fun EpisodesEntity.toItem(view: IMyDownloadsShowView) = MyDownloadsEpisodeItem(
        downloadManagerId = downloadManagerId,
        showType = view.showType,
        showId = view.showId,
        episodeId = episodeId,
        filePath = filePath,
        startDate = startDate,
        showTitle = view.showTitle,
        episodeTitle = title,
        imageUrl = imageUrl,
        remoteUrl = remoteFilePath,
        duration = duration,
        size = size,
        downloadTime = downloadDate,
        downloadState = downloadState,
        downloadProgress = if (downloadState == DownloadState.DONE) 100 else 0,
        playProgress = 0L,
        isStreaming = false,
        expiresAt = null,
        showAuthor = author ?: view.showAuthor,
        publishDate = pubDate,
        extPublishDate = extPubDate,
        brand = view.brand
    )

    /**
     * Maps a catch-up row. The title and image come from the server episode. The duration is the
     * episode's end minus its start in milliseconds, for example 10:00 to 11:00 gives 3,600,000.
     * The size is 0, and the download time falls back to the start date.
     */
    private fun CatchupEpisodeEntity.toItem(view: IMyDownloadsShowView, episode: CatchUpEpisode) = MyDownloadsEpisodeItem(
        downloadManagerId = downloadManagerId,
        showType = view.showType,
        showId = view.showId,
        episodeId = episodeId,
        filePath = filePath,
        startDate = startDate,
        endDate = endDate,
        showTitle = view.showTitle,
        episodeTitle = episode.title,
        imageUrl = episode.imageUrl,
        remoteUrl = fileRemoteUrl,
        duration = episode.endDate.time - episode.startDate.time,
        size = 0,
        downloadTime = downloadDate ?: startDate,
        downloadState = downloadState,
        downloadProgress = if (downloadState == DownloadState.DONE) 100 else 0,
        playProgress = 0L,
        isStreaming = false,
        expiresAt = null,
        brand = view.brand
    )
}
