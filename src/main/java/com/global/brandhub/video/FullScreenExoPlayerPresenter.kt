/*
 * Drives the full-screen live video screen in MVI style: each view intent is resolved into an
 * action, and each action processor turns that action into a stream of state reducers, starting
 * from a loading state and the InitialIntent. Behaviour forks on isBrandLiveVideoEnabled. With the
 * flag off, the live video status from the interactor drives the state, and socket lifecycle state
 * follows attach and detach. With the flag on, the player's stream status changes drive the state.
 * Every route that ends the screen goes through the shared closeView lambda.
 */
package com.global.brandhub.video

import com.global.brandhub.BrandHubAnalytics
import com.global.brandhub.lifecycle.SocketLifecycleRepository
import com.global.brandhub.lifecycle.SocketLifecycleState
import com.global.brandhub.livevideo.LiveVideoInteractor
import com.global.brandhub.state.LiveVideoStatus
import com.global.corecontracts.configuration.IFeaturesConfigModel
import com.global.guacamole.brand.Brand
import com.global.guacamole.mvi.BaseMviPresenter
import com.global.guacamole.mvi.Effects
import com.global.guacamole.mvi.MviView
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.IStreamMultiplexer
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.identifiers.LiveVideoStreamIdentifier
import io.reactivex.Observable
import io.reactivex.Observable.empty
import io.reactivex.Observable.just
import io.reactivex.Observable.merge

/**
 * The initial state is built from getBrand() when the presenter is constructed, so the brand
 * supplier must already return a usable brand at that point.
 */
class FullScreenExoPlayerPresenter(
    private val liveVideoInteractor: LiveVideoInteractor,
    private val getBrand: () -> Brand,
    private val streamMultiplexer: IStreamMultiplexer,
    private val streamObservable: IStreamObservable,
    private val lifecycleRepository: SocketLifecycleRepository,
    private val analytics: BrandHubAnalytics,
    private val featuresConfigModel: IFeaturesConfigModel
) : BaseMviPresenter<MviView<FullScreenExoPlayerIntent, FullScreenExoPlayerState>, FullScreenExoPlayerState, FullScreenExoPlayerIntent, FullScreenExoPlayerAction>(
    FullScreenExoPlayerState.loadingState(getBrand()),
    FullScreenExoPlayerIntent.InitialIntent,
    {

        /**
         * Returns a fresh reducer stream each time it is called. With the flag off, publish shares
         * the single closing reducer between the navigation effect and the reducer output, so
         * closeActivity and the state change both come from one emission, and analytics then
         * records the close. With the flag on, only the closing reducer is emitted, with no
         * navigation or analytics here.
         */
        val closeView = {
            if (!featuresConfigModel.isBrandLiveVideoEnabled()) {
                // Emits the closing reducer and closes the activity as a navigation side effect
                just(FullScreenExoPlayerReducer.closingViewReducer())
                    .publish<(FullScreenExoPlayerState) -> FullScreenExoPlayerState> { upstream ->
                        merge(
                            Effects(upstream, Function1::class).navigation {
                                // Runs as a side effect when the published upstream emits,
                                // alongside the reducer that passes through merge.
                                closeActivity()
                            }.toObservable(),
                            upstream
                        )
                    }.compose(analytics.liveVideoViewClosed())
            } else {
                just(FullScreenExoPlayerReducer.closingViewReducer())
            }
        }

        // GetDataAction
        registerIntentResolvers {
            // Each resolver re-checks the intent type and throws on a mismatch, so a resolver
            // registered under the wrong key fails loudly instead of producing the wrong action.
            intentResolverMap[FullScreenExoPlayerIntent.InitialIntent::class] = { i ->
                if (i !is FullScreenExoPlayerIntent.InitialIntent) {
                    throw Exception("Intent type ${i::class} is trying to be resolved with ${FullScreenExoPlayerIntent.InitialIntent::class} intent resolver")
                }
                FullScreenExoPlayerAction.GetDataAction
            }
        }
        processorStreamList.add {
            // switchMap drops the previous data subscription whenever a new GetDataAction arrives,
            // so only one status source feeds the state at a time.
            it.ofType(FullScreenExoPlayerAction.GetDataAction::class.java)
                .switchMap { _ ->
                    if (!featuresConfigModel.isBrandLiveVideoEnabled()) {
                        // Each ACTIVE status emits the loading reducer and then the success
                        // reducer built from that status. An INACTIVE status closes the view
                        // instead.
                        liveVideoInteractor.liveVideo(getBrand())
                            .switchMap {
                                when (it) {
                                    is LiveVideoStatus.ACTIVE -> just(it)
                                        .map(FullScreenExoPlayerReducer::successVideoReducer)
                                        .onErrorReturn(FullScreenExoPlayerReducer::errorVideoReducer)
                                        .startWith(FullScreenExoPlayerReducer.loadingReducer())
                                    is LiveVideoStatus.INACTIVE ->
                                        closeView()
                                }
                            }
                    } else {
                        // Only status changes for the live video stream are used. scan pairs each
                        // raw state with a playback status that remembers whether playback has
                        // ever started.
                        streamObservable.onStreamStatusChanged()
                            .filter { it.streamIdentifier is LiveVideoStreamIdentifier }
                            .map { it.state }
                            .scan(StreamStatus.State.UNKNOWN to PlaybackStatus.NOT_YET_STARTED) { accumulator, state ->
                                val playbackStatus = when {
                                    // Buffering counts as playing, so the remembered status
                                    // becomes PLAYING as soon as the stream starts loading.
                                    listOf(StreamStatus.State.BUFFERING, StreamStatus.State.PLAYING).contains(state) -> PlaybackStatus.PLAYING
                                    // STOPPED is only recorded after playback has begun. For
                                    // example, UNKNOWN then STOPPED stays NOT_YET_STARTED, while
                                    // BUFFERING, PLAYING, STOPPED ends at STOPPED. In any other
                                    // case the previous status is carried forward.
                                    state == StreamStatus.State.STOPPED && accumulator.second == PlaybackStatus.PLAYING -> PlaybackStatus.STOPPED
                                    else -> accumulator.second
                                }
                                return@scan state to playbackStatus
                            }
                            .switchMap {
                                // scan also emits its seed pair (UNKNOWN, NOT_YET_STARTED) first.
                                // That pair falls to the else branch and emits nothing.
                                return@switchMap when (it.first) {
                                    StreamStatus.State.BUFFERING -> just(
                                        FullScreenExoPlayerReducer.loadingReducer()
                                    )
                                    StreamStatus.State.PLAYING -> just(
                                        FullScreenExoPlayerReducer.videoPlayerReadyReducer()
                                    )
                                    else -> when {
                                        // Only a stop that follows real playback closes the
                                        // screen. Stops before playback and unknown states emit
                                        // nothing.
                                        it.second == PlaybackStatus.STOPPED -> {
                                            // Audio playback is resumed before the close reducer
                                            // is returned, so leaving the video hands playback
                                            // back to audio.
                                            streamMultiplexer.resumeAudio()
                                            closeView()
                                        }
                                        else -> Observable.empty()
                                    }
                                }
                            }
                            .onErrorReturn(FullScreenExoPlayerReducer::errorVideoReducer)
                    }
                }
        }

        // SendVideoDataAction
        registerIntentResolvers {
            intentResolverMap[FullScreenExoPlayerIntent.SendVideoDataIntent::class] = { i ->
                if (i !is FullScreenExoPlayerIntent.SendVideoDataIntent) {
                    throw Exception("Intent type ${i::class} is trying to be resolved with ${FullScreenExoPlayerIntent.SendVideoDataIntent::class} intent resolver")
                }
                FullScreenExoPlayerAction.SendVideoDataAction(i.videoUrl, i.title, i.thumbnail)
            }
        }

        processorStreamList.add {
            // Playback is started on the multiplexer as a side effect with the brand and the
            // action's URL, title and thumbnail. The processor itself changes no state.
            it.ofType(FullScreenExoPlayerAction.SendVideoDataAction::class.java)
                .switchMap { action: FullScreenExoPlayerAction.SendVideoDataAction ->
                    streamMultiplexer.playLiveVideo(
                        getBrand(),
                        action.videoUrl,
                        action.title,
                        action.thumbnail
                    )
                    // The explicit reducer type lets this empty stream match the processor's
                    // reducer stream type.
                    empty<(FullScreenExoPlayerState) -> FullScreenExoPlayerState>()
                }
        }

        // BackgroundViewAction
        registerIntentResolvers {
            intentResolverMap[FullScreenExoPlayerIntent.BackgroundViewIntent::class] = { i ->
                if (i !is FullScreenExoPlayerIntent.BackgroundViewIntent) {
                    throw Exception("Intent type ${i::class} is trying to be resolved with ${FullScreenExoPlayerIntent.BackgroundViewIntent::class} intent resolver")
                }
                FullScreenExoPlayerAction.BackgroundViewAction(i.videoTitle, i.brandId)
            }
        }
        processorStreamList.add {
            // The empty reducer leaves the state unchanged. It exists so the analytics transformer
            // can record the backgrounding with the video title and brand id.
            it.ofType(FullScreenExoPlayerAction.BackgroundViewAction::class.java)
                .switchMap { action: FullScreenExoPlayerAction.BackgroundViewAction ->
                    just(FullScreenExoPlayerReducer.emptyReducer())
                        .compose(analytics.liveVideoViewBackgrounded(action.videoTitle, action.brandId))
                }
        }

        // CloseViewAction
        registerIntentResolvers {
            intentResolverMap[FullScreenExoPlayerIntent.CloseViewIntent::class] = { i ->
                if (i !is FullScreenExoPlayerIntent.CloseViewIntent) {
                    throw Exception("Intent type ${i::class} is trying to be resolved with ${FullScreenExoPlayerIntent.CloseViewIntent::class} intent resolver")
                }
                FullScreenExoPlayerAction.CloseViewAction
            }
        }
        processorStreamList.add {
            // The multiplexer is stopped before the close reducer stream is built, so playback
            // halts whatever the flag is. Only with the flag off does closeView also close the
            // activity.
            it.ofType(FullScreenExoPlayerAction.CloseViewAction::class.java)
                .switchMap { _ ->
                    streamMultiplexer.stop()
                    closeView()
                }
        }

        // PlayLiveVideoAction
        registerIntentResolvers {
            intentResolverMap[FullScreenExoPlayerIntent.StartVideoPlaybackIntent::class] = { i ->
                if (i !is FullScreenExoPlayerIntent.StartVideoPlaybackIntent) {
                    throw Exception("Intent type ${i::class} is trying to be resolved with ${FullScreenExoPlayerIntent.StartVideoPlaybackIntent::class} intent resolver")
                }
                FullScreenExoPlayerAction.PlayLiveVideoAction
            }
        }

        processorStreamList.add {
            // With the flag on, starting playback just marks the player ready. With the flag off,
            // audio is stopped first so it does not play over the video, then the play reducer is
            // emitted.
            it.ofType(FullScreenExoPlayerAction.PlayLiveVideoAction::class.java)
                .switchMap { _ ->
                    if (featuresConfigModel.isBrandLiveVideoEnabled()) {
                        just(FullScreenExoPlayerReducer.videoPlayerReadyReducer())
                    } else {
                        streamMultiplexer.stopAudio()
                        just(FullScreenExoPlayerReducer.playVideoReducer())
                    }
                }
        }

        // PauseViewAction
        registerIntentResolvers {
            intentResolverMap[FullScreenExoPlayerIntent.PauseViewIntent::class] = { i ->
                if (i !is FullScreenExoPlayerIntent.PauseViewIntent) {
                    throw Exception("Intent type ${i::class} is trying to be resolved with ${FullScreenExoPlayerIntent.PauseViewIntent::class} intent resolver")
                }
                FullScreenExoPlayerAction.PauseViewAction
            }
        }

        processorStreamList.add {
            // The action carries no data. It is mapped straight to the pause reducer.
            it.ofType(FullScreenExoPlayerAction.PauseViewAction::class.java)
                .switchMap { action ->
                    just(action).map {
                        FullScreenExoPlayerReducer.pauseVideoReducer()
                    }
                }
        }
    }
) {

    // The base attach runs first. The socket lifecycle is marked Started only when the flag is
    // off, matching the interactor-driven path.
    override fun onAttach(view: MviView<FullScreenExoPlayerIntent, FullScreenExoPlayerState>) {
        super.onAttach(view)
        if (!featuresConfigModel.isBrandLiveVideoEnabled()) {
            lifecycleRepository.updateState(SocketLifecycleState.Started)
        }
    }

    // The lifecycle is marked Stopped before the base detach runs, mirroring onAttach, and again
    // only when the flag is off.
    override fun onDetach(view: MviView<FullScreenExoPlayerIntent, FullScreenExoPlayerState>) {
        if (!featuresConfigModel.isBrandLiveVideoEnabled()) {
            lifecycleRepository.updateState(SocketLifecycleState.Stopped)
        }
        super.onDetach(view)
    }
}
