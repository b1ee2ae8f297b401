/*
 * Resolves the current episode's stream URL and any saved position, starts it on an attached
 * IStreamPlayer, and keeps the stored position up to date while it plays. Each call to play()
 * replaces one composite of four subscriptions: one that starts playback, a five-second position
 * saver that runs while playing, a saver driven by status changes for the identifier, and one that
 * creates a first position record when playback starts and none exists. All player calls go
 * through the nullable streamPlayer, so attach() must come before play(), and detach() cancels the
 * subscriptions.
 */
package com.global.podcasts.playback.player

import android.net.Uri
import com.global.core.analytics.crashlytics.CrashlyticsLogger
import com.global.core.injection.SchedulersProvider
import com.global.core.player.IStreamPlayer
import com.global.core.player.IStreamPlayerModel
import com.global.core.player.PlayerTrack
import com.global.core.player.models.VariableUrlsProvider
import com.global.guacamole.injection.scopes.PodcastsBackgroundScope
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.IStreamMultiplexer
import com.global.guacamole.playback.streams.PodcastStreamModel
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.global.guacamole.playback.streams.isStreamException
import com.global.guacamole.storage.db.EpisodePosition
import com.global.guacamole.storage.db.IEpisodePlayerModel
import com.global.guacamole.utils.rx2.CustomSchedulers
import com.global.podcasts.PodcastsAnalytics
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.util.concurrent.TimeUnit
import java8.util.Optional
import javax.inject.Inject

@PodcastsBackgroundScope
class PodcastPlayerModel
@Inject constructor() : IStreamPlayerModel {

    @Inject
    internal lateinit var analytics: PodcastsAnalytics
    @Inject
    internal lateinit var crashlyticsLogger: CrashlyticsLogger
    @Inject
    internal lateinit var episodePositionsModel: IEpisodePlayerModel
    @Inject
    internal lateinit var podcastUrlBuilder: PodcastUrlBuilder
    @Inject
    internal lateinit var schedulers: SchedulersProvider
    @Inject
    internal lateinit var streamModel: PodcastStreamModel
    @Inject
    internal lateinit var streamMultiplexer: IStreamMultiplexer

    // Set only by attach(); while null, every player call here does nothing and position ticks are
    // dropped by the isPresent filters.
    private var streamPlayer: IStreamPlayer? = null

    @Inject
    internal lateinit var streamObservable: IStreamObservable
    @Inject
    internal lateinit var variableUrlsProvider: VariableUrlsProvider

    companion object {
        /**
         * Seconds between position saves while the stream reports it is playing.
         */
        const val EPISODE_POSITION_UPDATE_INTERVAL_SECS = 5L
    }

    // Holds every subscription made by the latest play() call; it starts empty so the first
    // dispose in play() or detach() does nothing.
    private var compositeDisposable: Disposable = Disposables.empty()

    override fun <T: Serializable> play(identifier: StreamIdentifier<T>, offsetMs: Long) {
        // Cancels the previous episode's subscriptions so two episodes never write positions at
        // the same time.
        compositeDisposable.dispose()
        compositeDisposable = CompositeDisposable(
            Observable.combineLatest(
                episodePositionsModel.getEpisodePositionObservable(streamModel.model.id)
                        .take(1),
                podcastUrlBuilder.buildUrl(streamModel.data).toObservable(),
                BiFunction { optionalEpisodePosition: Optional<EpisodePosition>, url: String ->
                    Pair(optionalEpisodePosition, url)
                })
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        val episodePosition = it.first
                        val streamUrl = it.second
                        val uri = Uri.parse(streamUrl)
                        val track = PlayerTrack(uri, streamModel.data.title)
                        // The raw URL string is stored under its parsed Uri in
                        // variableUrlsProvider before playback starts.
                        variableUrlsProvider[uri] = streamUrl
                        // Resume from the saved position if there is one, otherwise from the requested offset
                        episodePosition.ifPresentOrElse(
                                { position -> play(track, identifier, position.position) },
                                { play(track, identifier, offsetMs) }
                        )
                    }, {
                        crashlyticsLogger.log("Error in PodcastPlayerModel stream: " +
                                "Did you try playing before attaching? " + it.message)
                    }),
            streamObservable.isPlaying()
                .switchMap {
                    // switchMap drops the running interval whenever isPlaying changes, so false
                    // stops saving and each true restarts the ticks, with the first save five
                    // seconds later rather than at once.
                    when(it) {
                        true -> Observable.interval(EPISODE_POSITION_UPDATE_INTERVAL_SECS,
                                TimeUnit.SECONDS, CustomSchedulers.delay())
                        else -> Observable.empty()
                    }
                }
                .map { Optional.ofNullable<Long>(streamPlayer?.currentPositionMs) }
                .filter { it.isPresent }
                .map { it.get() }
                .distinctUntilChanged()
                .observeOn(Schedulers.io())
                .subscribe({ currentPosition ->
                    episodePositionsModel.updateEpisodePosition(
                            streamModel.model.id,
                            currentPosition
                    )
                }, {
                    // The periodic save only logs errors; after an error this subscription stays
                    // ended until play() is called again.
                    crashlyticsLogger.log("Error in PodcastPlayerModel stream: " +
                            "Did you try playing before attaching? " + it.message)
                }),
            streamObservable.onStreamStatusChanged()
                .filter { it.streamIdentifier == identifier }
                .map { Optional.ofNullable<Long>(streamPlayer?.currentPositionMs) }
                .filter { it.isPresent }
                .map { it.get() }
                .distinctUntilChanged()
                .filter { currentPosition -> currentPosition > 0 }
                .observeOn(Schedulers.io())
                .subscribe({ currentPosition ->
                    episodePositionsModel.updateEpisodePosition(
                            streamModel.model.id,
                            currentPosition
                    )
                }, {
                    // This saver runs on each status change for the identifier; positions of 0 and
                    // repeats of the last saved value are skipped, so a status change right after
                    // starting writes nothing.
                    crashlyticsLogger.log("Error in PodcastPlayerModel stream: " +
                            "Did you try playing before attaching? " + it.message)
                }),
            streamObservable.onStreamStatusChanged()
                .filter {
                    // Only PLAYING events pass, and only those whose identifier id equals
                    // streamModel.
                    it.state == StreamStatus.State.PLAYING
                            && it.streamIdentifier.id == streamModel
                }
                .flatMap {
                    // Reads the stored position once per PLAYING event; the following filter keeps
                    // only the case where no record exists yet.
                    val podcastModel = streamModel.model
                    episodePositionsModel.getEpisodePositionObservable(podcastModel.id).take(1)
                }
                .filter { !it.isPresent}
                .observeOn(Schedulers.io())
                .subscribe({
                    // Creates the first record from the player's current position and duration;
                    // both are null when no player is attached.
                    episodePositionsModel.putEpisodePosition(
                            streamModel.model.id,
                            streamPlayer?.currentPositionMs,
                            streamPlayer?.durationMs
                    )
                }, {
                    crashlyticsLogger.log("Error in PodcastPlayerModel stream: ${it.message}")
                }))
    }

    override fun skip(fromNotification: Boolean) {
        // Skipping is not supported for podcast episodes, so any call throws.
        throw UnsupportedOperationException("PodcastPlayerModel::skip")
    }

    override fun attach(streamPlayer: IStreamPlayer?) {
        this.streamPlayer = streamPlayer
    }

    // A null position leaves the start point to the player. When it is already playing, the new
    // track is crossfaded in rather than started; for example, a saved position of 120000 with a
    // playing player gives crossfade(track, identifier, 120000).
    private fun <T: Serializable> play(
            track: PlayerTrack,
            identifier: StreamIdentifier<T>,
            position: Long? = null) {

        // Buffered data from the previous track is cleared before either crossfade or play.
        streamPlayer?.let { player ->
            player.clearTrackBuffers()

            when {
                player.isPlaying && position == null -> player.crossfade(
                        track,
                        identifier)

                player.isPlaying && position != null -> player.crossfade(
                        track,
                        identifier,
                        position)

                !player.isPlaying && position == null -> player.play(
                        track,
                        identifier)

                !player.isPlaying && position != null -> player.play(
                        track,
                        identifier,
                        position)
            }
        }
    }

    override fun error(e: Exception) {
        // Only stream exceptions report a stream error to analytics and stop the multiplexer; any
        // other exception is ignored.
        if (e.isStreamException()) {
            val model = streamModel.data
            analytics.streamError(model.parentId, model.id, model.title)
            streamMultiplexer.stop()
        }
    }

    override fun resume() {
        streamPlayer?.resume()
    }

    override fun pause() {
        streamPlayer?.pause()
    }

    // currentTimeMs is not used; completion only stops audio through the multiplexer.
    override fun complete(currentTimeMs: Int) {
        streamMultiplexer.stopAudio()
    }

    // Only the subscriptions are cancelled; streamPlayer keeps its reference, so resume() and
    // pause() still reach it.
    override fun detach() {
        compositeDisposable.dispose()
    }
}
