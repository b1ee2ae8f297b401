/*
 * Drives the episode screen from one shared stream of loaded episodes: one load at attach and one
 * per refresh, where a newer request replaces an unfinished one. The other chains hang off that
 * stream. Progress and playing state follow the current episode, play taps look up a downloaded
 * file before starting playback, and show taps open the episode's show. The playing field carries
 * the last playing state from the status chain into the play-click filter.
 */
package com.global.podcasts.views.episodedetail

import com.global.core.ConnectivityManagerWrapper
import com.global.core.ConnectivityStatus
import com.global.core.R
import com.global.core.analytics.AnalyticsStreamType
import com.global.core.injection.SchedulersProvider
import com.global.core.view.refresh.RefreshHandlable
import com.global.corecontracts.error.rx2.IErrorHandler
import com.global.guacamole.data.bff.navigation.Link
import com.global.guacamole.data.bff.navigation.LinkType
import com.global.guacamole.data.bff.podcasts.Episode
import com.global.guacamole.data.bff.podcasts.EpisodesApi
import com.global.guacamole.download.ShowType
import com.global.guacamole.mvp.Presenter
import com.global.guacamole.navigation.INavigator
import com.global.guacamole.playback.IEpisodeProgressbarViewModel
import com.global.guacamole.playback.download.models.IDownloadsModel
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.AudioPlaybackOrigin
import com.global.guacamole.playback.streams.IStreamMultiplexer
import com.global.guacamole.playback.streams.PodcastModel
import com.global.guacamole.playback.streams.PodcastStreamModel
import com.global.guacamole.playback.streams.StreamStatus
import com.global.podcasts.PodcastsAnalytics
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import java.util.Date

/**
 * One episode: loaded from its link (again on refresh), played from its download when there is
 * one, with its progress and playing state; its show title opens the show.
 */
class PodcastEpisodePresenter(
    private val episodeHref: String,
    private val api: EpisodesApi,
    private val schedulers: SchedulersProvider,
    private val errorHandler: IErrorHandler,
    private val refreshHandler: RefreshHandlable,
    private val player: IStreamMultiplexer,
    private val streamObservable: IStreamObservable,
    private val downloadsModel: IDownloadsModel,
    private val progressViewModel: IEpisodeProgressbarViewModel,
    private val navigator: INavigator,
    private val connectivityManager: ConnectivityManagerWrapper,
    private val analytics: PodcastsAnalytics
) : Presenter<PodcastEpisodeView>() {

    private var playing = false

    override fun onAttach(view: PodcastEpisodeView) {
        // The just(Unit) gives the first load at attach; switchMapSingle drops a still-running
        // request's result when a refresh arrives.
        val episodes = Observable.merge(Observable.just(Unit), refreshHandler.observable)
            .observeOn(schedulers.main)
            .doOnNext { view.setLoading(true) }
            .switchMapSingle {
                api.episode(episodeHref)
                    .subscribeOn(schedulers.background)
                    .observeOn(schedulers.main)
                    .doOnEvent { _, _ ->
                        view.setLoading(false)
                        refreshHandler.setLoading(false)
                    }
                    .compose(errorHandler.handleErrorsSingle<Episode>(
                        Consumer { view.showError(R.string.error_network_title, R.string.error_network_description) },
                        Consumer { view.showError() }))
            }
            .replay(1).refCount()

        episodes.subscribeUntilDetached {
            view.hideError()
            view.setEpisode(it)
        }

        episodes.switchMap { progressViewModel.getProgress(it.id) }
            .observeOn(schedulers.main)
            .subscribeUntilDetached(view::setProgress)

        episodes.switchMap { episode ->
            streamObservable.onStreamStatusChanged().map { status ->
                val model = status.streamIdentifier.id as? PodcastStreamModel
                // The result is true only when the current stream is this episode and it is
                // playing or buffering. A paused stream or another episode gives false.
                model?.model?.id == episode.id &&
                    status.state in listOf(StreamStatus.State.PLAYING, StreamStatus.State.BUFFERING)
            }
        }
            .distinctUntilChanged()
            .observeOn(schedulers.main)
            .subscribeUntilDetached {
                playing = it
                view.setPlaying(it)
            }

        view.playClicks
            .filter {
                // A tap while playing pauses and is filtered out; a tap while not playing goes on
                // to start playback.
                if (playing) player.pause()
                !playing
            }
            .withLatestFrom(episodes, BiFunction<Unit, Episode, PodcastStreamModel> { _, episode -> episode.toStreamModel() })
            .observeOn(schedulers.background)
            .flatMapSingle { streamModel ->
                downloadsModel.getDownloadedEpisodeUrl(streamModel.model.id, ShowType.PODCAST)
                    .map { streamModel.copy(model = streamModel.model.copy(downloadedUrl = it), type = AudioPlaybackOrigin.LOCAL) }
                    .onErrorReturnItem(streamModel)
            }
            .observeOn(schedulers.main)
            .subscribeUntilDetached {
                // Only remote playback needs a connection; a local file plays even with no
                // connection.
                if (it.type != AudioPlaybackOrigin.LOCAL && connectivityManager.getStatus() == ConnectivityStatus.NO_CONNECTION) {
                    view.showError(R.string.error_network_title, R.string.error_network_description)
                } else {
                    analytics.streamStarted(it.model.id, it.model.parentId, Date().time,
                        AnalyticsStreamType.PODCAST_REMOTE.streamName, it.model.showTitle, it.model.title, it.model.offsetMs.toString())
                    player.play(it)
                }
            }

        // The link path is built from the show id; for example, show id 42 gives "podcasts/42".
        view.showClicks.withLatestFrom(episodes, BiFunction<Unit, Episode, Link> { _, episode -> Link("podcasts/${episode.show.id}", LinkType.PODCAST) })
            .subscribeUntilDetached(navigator::navigate)
    }

    /**
     * Maps the API episode to the model the player takes, with the show id as parent and the
     * show's ad flag.
     */
    private fun Episode.toStreamModel() = PodcastStreamModel(
        PodcastModel(
            id = id,
            parentId = show.id,
            author = author,
            title = title,
            showTitle = show.title,
            publishDate = pubDate,
            extPublishDate = extendedPubDate,
            imageUrl = imageUrl,
            playUrl = enclosureUrl,
            hasAds = show.hasAds,
            offsetMs = offsetMs
        )
    )
}
