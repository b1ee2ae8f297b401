/*
 * Drives a podcast show detail screen: it loads the show, renders a header, category chips and an
 * episode list, plays episodes, and tracks which episode is playing. onAttach wires view event
 * streams to the repository, the player, the downloads model and the navigator, and ties every
 * subscription to the view's lifetime. A download request passes through an offline check, a
 * sign-in gate, a dialog for mobile-data downloads and then the download itself. These steps hand
 * work to each other through the shared downloadItemSubject. Helpers at the bottom map the
 * repository's podcast and episode types into adapter items and stream models.
 */
package com.global.podcasts.views.showdetail

import com.global.core.ConnectivityManagerWrapper
import com.global.core.ConnectivityStatus
import com.global.core.analytics.AnalyticsStreamType
import com.global.core.injection.SchedulersProvider
import com.global.core.view.refresh.RefreshHandlable
import com.global.corecontracts.error.rx2.IErrorHandler
import com.global.guacamole.data.bff.podcasts.Podcast
import com.global.guacamole.data.bff.podcasts.PodcastItem
import com.global.guacamole.download.DownloadItemModel
import com.global.guacamole.download.DownloadState
import com.global.guacamole.download.DownloadState.DONE
import com.global.guacamole.download.DownloadState.FAILED_INSUFFICIENT_SPACE
import com.global.guacamole.download.DownloadState.FAILED_UNKNOWN
import com.global.guacamole.download.DownloadState.NONE
import com.global.guacamole.download.DownloadState.PAUSED
import com.global.guacamole.download.DownloadState.PENDING
import com.global.guacamole.download.DownloadState.RUNNING
import com.global.guacamole.download.EpisodeDownloadItem
import com.global.guacamole.download.ShowDownloadItem
import com.global.guacamole.download.ShowType
import com.global.guacamole.mvp.Presenter
import com.global.guacamole.navigation.INavigator
import com.global.guacamole.playback.download.models.IDownloadsModel
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.AudioPlaybackOrigin
import com.global.guacamole.playback.streams.IStreamMultiplexer
import com.global.guacamole.playback.streams.PodcastModel
import com.global.guacamole.playback.streams.PodcastStreamModel
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.storage.Preferences
import com.global.guacamole.utils.DateUtils
import com.global.guacamole.utils.rx2.filterPair
import com.global.guacamole.utils.time.TimeUtils
import com.global.navigation.subscribeWithNavigation
import com.global.podcasts.toDataCategoryItems
import com.global.podcasts.PodcastsAnalytics
import com.global.podcasts.api.IPodcastsRepo
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import java.security.InvalidParameterException
import java.util.Date
import java.util.concurrent.TimeUnit
import java8.util.Optional
import kotlin.Pair

class ShowDetailPresenter(
    private val href: String,
    private val podcastsRepo: IPodcastsRepo,
    private val schedulers: SchedulersProvider,
    private val errorHandler: IErrorHandler,
    private val streamObservable: IStreamObservable,
    private val refreshHandler: RefreshHandlable,
    private val player: IStreamMultiplexer,
    private val navigator: INavigator,
    private val downloadsModel: IDownloadsModel,
    private val connectivityManager: ConnectivityManagerWrapper,
    private val preferences: Preferences,
    private val analytics: PodcastsAnalytics
) : Presenter<ShowDetailView>() {

    /**
     * Sets up every subscription for one attached view. Each one is released when the view
     * detaches, so a later attach builds fresh chains.
     */
    override fun onAttach(view: ShowDetailView) {

        // The first load happens only when the view has no items yet, and every refresh triggers
        // another. switchMapSingle drops an in-flight fetch when a newer trigger arrives.
        // doOnEvent turns the spinner off on success and on error alike. replay(1).refCount(2)
        // connects only once both consumers below have subscribed, then replays the last result to
        // any later subscriber.
        val loadDataObservable =
            Observable.merge(
                Observable.just<Any>(Unit).filter { !hasItems(view) }.doOnNext { view.loadingSubject.onNext(true) },
                refreshHandler.getObservable().doOnNext { view.loadingSubject.onNext(true) })
                .switchMapSingle { podcastsRepo.getPodcast(href).observeOn(schedulers.background).subscribeOn(schedulers.background).doOnEvent { _, _ -> view.loadingSubject.onNext(false) }.handleErrors(errorHandler = errorHandler, view = view, onRetry = { view.loadingSubject.onNext(true) }) }
                .replay(1).refCount(2)

        // Items are rendered only after the shared-element transition has ended and data has
        // loaded. A later refresh re-renders straight away, because combineLatest keeps the last
        // transition value.
        subscribeUntilDetached(Observable.combineLatest(view.transitionEndSubject
            .toObservable(),
            loadDataObservable,
            BiFunction<Unit, Pair<Podcast, PodcastPlayableItems>, Podcast> { _, pair ->
                pair.first
            })
            .observeOn(schedulers.main),
            { podcast ->

                val listDataWithImages = ShowPageDataWithImages(
                    imageUrl = podcast.imageUrl,
                    episodes = podcast.episodes,
                    title = podcast.title,
                    description = podcast.description,
                    categories = podcast.categories
                )

                // The list order is one header, one chip row, then the episodes.
                view.setItems(podcast.createAdapterItems(view.imageTransitionName))
            })

        view.setTitle(view.initialTitle)

        subscribeUntilDetached(view.subscribeButtonClicks, {
            view.toast("Subscribe button clicked")
        })

        // Clicks are observed on the main scheduler, while the download lookup and the player call
        // run on the background scheduler.
        val playbackObservable = view.episodePlayClicks
            .subscribeOn(schedulers.main)
            .observeOn(schedulers.background)

        subscribeUntilDetached(
            playbackObservable
                .map { it.mapToStreamModel() }
                .flatMapSingle { streamModel ->
                    downloadsModel.getDownloadedEpisodeUrl(streamModel.model.id, ShowType.PODCAST)
                        .map {
                            // When the episode is downloaded, the stream plays from the local
                            // file. If the lookup fails, the untouched remote stream model is
                            // played instead.
                            streamModel.copy(
                                model = streamModel.model.copy(downloadedUrl = it),
                                type = AudioPlaybackOrigin.LOCAL)
                        }
                        .onErrorReturn { streamModel }
                }
                .doOnNext {
                    // Logs the start time in epoch milliseconds, with the episode and show ids
                    // passed twice and a fixed "0".
                    analytics.streamStarted(it.model.id,
                        it.model.parentId,
                        Date().time,
                        AnalyticsStreamType.PODCAST_REMOTE.streamName,
                        it.model.parentId,
                        it.model.id,
                        "0")
                },
            {
                player.play(it)
            })

        // update playback state so the appropriate UI can be displayed
        subscribeUntilDetached(
            Observable.merge(Observable.just(Unit), loadDataObservable)
                .switchMap {
                    // Rebuilt after each load so that the view receives the playing id again. A
                    // click emits its episode id at once, and a PLAYING or BUFFERING podcast
                    // stream emits its model id. An emptied stream emits an empty string, which
                    // the view receives as the playing id.
                    Observable.merge(
                        view.episodePlayClicks.map { it.id },
                        streamObservable.onStreamStatusChanged()
                            .filter { listOf(StreamStatus.State.PLAYING, StreamStatus.State.BUFFERING).contains(it.state) }
                            .map { it.streamIdentifier.id }
                            .filter { it is PodcastStreamModel }
                            .map { it as PodcastStreamModel }
                            .map { it.model.id },
                        streamObservable.onStreamStatusChanged()
                            .filter { it == StreamStatus.EMPTY }
                            .map { "" }
                    )
                },
            { view.playingSubject.onNext(it) })

        clearOnDetached(
            view.chipsClicks
                // only the first chip click navigates, after a short delay
                .take(1).delay(300, TimeUnit.MILLISECONDS)
                .subscribeWithNavigation(navigator))

        // Shared so that the delete, cancel and download chains below use one upstream
        // subscription.
        val episodeDownloadClicks = view.episodeDownloadClicks
            .share()

        clearOnDetached(view.episodeDetailClicks.subscribeWithNavigation(navigator))

        // show snackbar if there is no connection and download action is clicked
        val downloadActionStates = listOf(NONE, PAUSED)
        // A click on an item in one of these states removes the queued or running download.
        val waitingQueueStates = listOf(PENDING, FAILED_UNKNOWN, FAILED_INSUFFICIENT_SPACE, RUNNING)
        // Listens to the unshared click stream, and runs only while offline. The online download
        // chain filters on the opposite status, so one click never triggers both the snackbar and
        // a download.
        subscribeUntilDetached(view.episodeDownloadClicks
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .filter { connectivityManager.getStatus() == ConnectivityStatus.NO_CONNECTION }
            .filter { downloadActionStates.contains(it.state) },
            {
                view.showSnackbar()
            })

        // Dialog confirmations first set the metered preference to true. When such a confirmation
        // re-enters here, the item then passes filterDownloadItemState on mobile data. Each item
        // is paired with its current state, and only NONE or PAUSED items reach the sign-in gate.
        subscribeUntilDetached(
            Observable.merge(
                episodeDownloadClicks
                    .throttleFirst(500, TimeUnit.MILLISECONDS),
                view.downloadDialogClicks
                    .doOnNext { preferences.downloadOverMeteredNetwork.set(true) }
            )
                .map { Pair(it, it.state) }
                .filter { connectivityManager.getStatus() != ConnectivityStatus.NO_CONNECTION }
                .filterPair { _, t2 -> downloadActionStates.contains(t2) },
            {
                view.showSignInGate {
                    // Hands the approved item to both subscribers below through the subject.
                    downloadItemSubject.onNext(Optional.of(it))
                }
            })

        // Handles the case of being connected on mobile data without permission for metered
        // downloads. For example, on NON_WIFI with the preference false, this chain shows the
        // dialog and the download chain filters the item out.
        subscribeUntilDetached(downloadItemSubject
            .filter { it.isPresent && downloadActionStates.contains(it.get().second) }
            .subscribeOn(schedulers.background)
            .observeOn(schedulers.main)
            .filterOverMeteredNetwork(),
            {
                // The subject is cleared only when the dialog is shown, so the item stays pending
                // if the premium check fails.
                if (view.hasAccessToPremiumFeatures()) {
                    view.showDownloadOverMobileNetworkDialog(it.get().first)
                    // Clearing the subject stops the BehaviorSubject from replaying the handled
                    // item to a later subscriber.
                    downloadItemSubject.onNext(Optional.empty())
                }
            })

        // Passes items on Wi-Fi, or on mobile data once the preference is set. It fetches fresh
        // show data, builds the download model and queues it on the background scheduler.
        subscribeUntilDetached(downloadItemSubject
            .filter { it.isPresent && downloadActionStates.contains(it.get().second) }
            .map { it.get().first }
            .filterDownloadItemState()
            .switchMapSingle {
                podcastsRepo.getPodcastData(href)
                    .subscribeOn(schedulers.background)
                    .map { podcast ->
                        createDownloadItemModel(it.episodeId, podcast)
                    }
            }
            .subscribeOn(schedulers.background)
            .observeOn(schedulers.background),
            {
                // The subject is cleared after queueing, for the same replay reason as the dialog
                // chain.
                downloadsModel.download(it)
                downloadItemSubject.onNext(Optional.empty())
            })

        // show delete single podcast episode dialog
        subscribeUntilDetached(
            episodeDownloadClicks
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter { it.state == DONE }
                .subscribeOn(schedulers.background)
                .observeOn(schedulers.main),
            {
                // A completed download opens a delete confirmation for that episode instead of
                // starting a new download.
                view.showDeleteEpisodeDialog(it.episodeId)
            }
        )

        // cancel single episode download
        subscribeUntilDetached(
            episodeDownloadClicks
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter { waitingQueueStates.contains(it.state) }
                .map { it.episodeId }
                .subscribeOn(schedulers.background)
                .observeOn(schedulers.background),
            {
                // Removes a pending, running or failed download through the same delete call used
                // for completed episodes.
                downloadsModel.delete(it, ShowType.PODCAST)
            }
        )

        // delete single episode download
        subscribeUntilDetached(
            view.deleteDialogClicks
                .subscribeOn(schedulers.background)
                .observeOn(schedulers.background),
            {
                // The dialog emits the episode id to delete.
                downloadsModel.delete(it, ShowType.PODCAST)
            }
        )
    }

    /**
     * Lets an item through only when connected, on NON_WIFI and without permission for metered
     * downloads. Each call reads the connection status at the moment it is evaluated.
     */
    private fun <T> Observable<T>.filterOverMeteredNetwork(): Observable<T> =
        this.filter { connectivityManager.isConnected() }
            .filter { connectivityManager.getStatus() == ConnectivityStatus.NON_WIFI }
            .filter { !preferences.downloadOverMeteredNetwork.get() }

    /**
     * Lets an item through only when connected: always on Wi-Fi, and on NON_WIFI only if the
     * metered preference is true. Any other status blocks it.
     */
    private fun <T> Observable<T>.filterDownloadItemState(): Observable<T> =
        this.filter { connectivityManager.isConnected() }
            .filter {
                when {
                    connectivityManager.getStatus() == ConnectivityStatus.WIFI -> true
                    connectivityManager.getStatus() == ConnectivityStatus.NON_WIFI -> {
                        preferences.downloadOverMeteredNetwork.get()
                    }
                    else -> false
                }
            }

    /**
     * Holds the item waiting to download, paired with the state it had when clicked.
     * Optional.empty() marks that nothing is pending, and both consumers filter it out.
     */
    private val downloadItemSubject = BehaviorSubject.create<Optional<Pair<EpisodeDownload, DownloadState>>>()

    /**
     * Finds the episode by id inside the freshly fetched podcast. An unknown id throws, and inside
     * the download chain's map that exception becomes a stream error. The file name is the episode
     * id, and the duration is parsed from the episode's text into milliseconds.
     */
    private fun createDownloadItemModel(episodeId: String, podcast: Podcast): DownloadItemModel {
        val episode = podcast.episodes.find { it.id == episodeId }
            ?: throw InvalidParameterException("episodeId is not found in the podcast list of episodes")
        return DownloadItemModel(
            showDownloadItem = ShowDownloadItem(
                showId = podcast.id,
                href = podcast.link.href,
                title = podcast.title,
                author = podcast.author,
                categories = podcast.categories.toDataCategoryItems(),
                showType = ShowType.PODCAST,
                imageUrl = podcast.imageUrl,
                description = podcast.description),
            episodeDownloadItem = EpisodeDownloadItem(
                episodeId = episode.id,
                href = episode.link.href,
                startDate = DateUtils.createDateFromEpochSeconds(episode.created),
                title = episode.title,
                author = episode.author,
                size = episode.enclosureLength,
                duration = TimeUtils.parseHoursAndMinutesDurationToMillis(episode.duration),
                remoteUrl = episode.enclosureUrl,
                imageUrl = episode.imageUrl,
                filename = episode.id,
                pubDate = episode.pubDate,
                extPubDate = episode.extendedPubDate))
    }

    /**
     * True when the view already lists more than one item. With one item or none, onAttach
     * triggers an initial fetch.
     */
    private fun hasItems(view: ShowDetailView) = view.getListItems().size > 1
}

/**
 * Copies the list item's fields into a PodcastStreamModel with only its model set, so the
 * remaining fields keep their defaults.
 */
fun EpisodeItem.mapToStreamModel(): PodcastStreamModel =
    PodcastStreamModel(
        model = PodcastModel(
            id = id,
            parentId = showId,
            author = showAuthor,
            title = title,
            showTitle = showTitle,
            publishDate = publishDate,
            extPublishDate = extPublishDate,
            imageUrl = imageUrl,
            playUrl = playUrl,
            hasAds = hasAds
        )
    )

/**
 * Builds the list item positionally, so the argument order must match EpisodeItem's constructor.
 * The subtitle joins duration and size, so "45:00" and "30MB" become "45:00 / 30MB".
 */
fun Podcast.EpisodesItem.mapToEpisodeListItem(
    showId: String,
    showTitle: String,
    showAuthor: String = "",
    hasAds: Boolean = false
): EpisodeItem =
    EpisodeItem(
        id,
        showId,
        author,
        title,
        String.format("$duration / $fileSize"),
        pubDate,
        extendedPubDate,
        imageUrl,
        enclosureUrl,
        link,
        duration,
        showTitle,
        showAuthor,
        fileSize,
        hasAds
    )

fun PodcastItem.CategoriesItem.mapToChipItem() =
    ChipItem(name, link)

/**
 * Builds a new mutable list on every call, so each render hands the view its own copy.
 */
internal fun Podcast.createAdapterItems(imageTransitionName: String): MutableList<ShowAdapterItem> =
    mutableListOf<ShowAdapterItem>().apply {
        add(
            ShowHeaderItem(
                id = id,
                title = title,
                author = author,
                description = description,
                imageUrl = imageUrl,
                imageTransitionName = imageTransitionName
            )
        )
        // Every category becomes a chip in the single chip row, and an empty category list gives
        // an empty row.
        add(ChipListItem(categories.map { it.mapToChipItem() }))
        // Episodes keep the podcast's order and receive the show's id, title, author and ads flag.
        addAll(episodes.map {
            it.mapToEpisodeListItem(
                id,
                title,
                author,
                hasAds
            )
        })
    }
