/*
 * Plays a catch-up episode on an attached stream player and keeps the episode's saved playback
 * position up to date. `play` builds a track from `streamModel` data and registers its URL. It
 * then replaces the previous subscriptions with a new set: one reads the saved position once and
 * starts playback from a chosen offset, one polls the player position every ten seconds while
 * playing, one saves on status changes of this stream, and one stores a first position record when
 * none exists. `attach` must run before `play`, because every player call goes through the
 * nullable `streamPlayer`. `detach` disposes all of these subscriptions.
 */
package com.global.catchup.playback.player

import android.net.Uri
import com.global.catchup.CatchUpAnalytics
import com.global.core.analytics.crashlytics.CrashlyticsLogger
import com.global.core.injection.SchedulersProvider
import com.global.core.player.IStreamPlayer
import com.global.core.player.IStreamPlayerModel
import com.global.core.player.PlayerTrack
import com.global.core.player.models.VariableUrlsProvider
import com.global.guacamole.injection.scopes.CatchUpBackgroundScope
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.CatchUpStreamModel
import com.global.guacamole.playback.streams.IStreamMultiplexer
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.global.guacamole.playback.streams.isStreamException
import com.global.guacamole.storage.db.IEpisodePlayerModel
import com.global.guacamole.utils.rx2.CustomSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java8.util.Optional
import java.io.Serializable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@CatchUpBackgroundScope
class CatchUpPlayerModel @Inject constructor() : IStreamPlayerModel {


	@Inject lateinit var streamObservable: IStreamObservable
	@Inject lateinit var streamMultiplexer: IStreamMultiplexer
	@Inject lateinit var streamModel: CatchUpStreamModel
	@Inject lateinit var schedulers: SchedulersProvider
	@Inject lateinit var variableUrlsProvider: VariableUrlsProvider
	@Inject lateinit var analytics: CatchUpAnalytics
	@Inject lateinit var crashlyticsLogger: CrashlyticsLogger
	@Inject lateinit var episodePositionsModel: IEpisodePlayerModel

	/**
	 * Null until attach is called; because every call uses ?., calls made before attach do
	 * nothing.
	 */
	private var streamPlayer: IStreamPlayer? = null
	/**
	 * Starts as an empty disposable so that play and detach can always dispose it without a null
	 * check.
	 */
	private var compositeDisposable: Disposable = Disposables.empty()




	/**
	 * A null argument is stored as given, which turns later player calls into no-ops.
	 */
	override fun attach(streamPlayer: IStreamPlayer?) {
		this.streamPlayer = streamPlayer
	}

	override fun <T : Serializable?> play(identifier: StreamIdentifier<T>, offsetMs: Long) {
		val url = streamModel.data.playUrl
		val streamUrl = Uri.parse(url)
		val playerTrack = PlayerTrack(
				url = streamUrl,
				title = streamModel.data.title)

		variableUrlsProvider.set(streamUrl, url)

		// Disposing first stops the previous episode's polling and saving before the new
		// subscriptions start, so two episodes' positions are never written together.
		compositeDisposable.dispose()
		compositeDisposable = CompositeDisposable(
				episodePositionsModel
						.getEpisodePositionObservable(streamModel.model.id)
						.take(1)
						.subscribeOn(Schedulers.io())
						.subscribe({
							it.ifPresentOrElse({
								// With duration 60000: offsetMs 5000 gives 5000; offsetMs 0 and
								// progress 30000 gives 30000; progress 60000 gives 0, so a
								// finished episode restarts.
								val seekInMs = when {
									offsetMs != 0L && offsetMs < it.duration -> offsetMs
									it.progress < it.duration -> it.progress
									else -> 0L
								}
								// Without a saved position, offsetMs is passed unchanged, even
								// when it is 0.
								play(playerTrack, identifier, seekInMs)
									   }, { play(playerTrack, identifier, offsetMs) })
								   }, { e -> crashlyticsLogger.log("Error in CatchUpPlayerModel stream: Did you try playing before attaching? ${e.message}") }),

				streamObservable
						.isPlaying()
						.switchMap {
							// switchMap drops the running interval when playback stops, and each
							// restart begins a fresh interval whose first tick comes ten seconds
							// later.
							when (it) {
								true -> Observable.interval(
										EPISODE_POSITION_UPDATE_INTERVAL_SECS,
										TimeUnit.SECONDS,
										CustomSchedulers.delay())
								false -> Observable.empty<Long>()
							}
						}
						.map { Optional.ofNullable<Long>(streamPlayer?.currentPositionMs) }
						.filter { it.isPresent }
						.map { it.get() }
						.distinctUntilChanged()
						.observeOn(Schedulers.io())
						.subscribe({ currentPosition ->
							episodePositionsModel.updateEpisodePosition(streamModel.model.id,
																		currentPosition)
								   }, { e -> crashlyticsLogger.log("Error in CatchUpPlayerModel stream: Did you try playing before attaching? ${e.message}") }),

				// Saves the position whenever the status of this stream changes, besides the polling above
				streamObservable
						.onStreamStatusChanged()
						.filter { it.streamIdentifier == identifier }
						.map { Optional.ofNullable<Long>(streamPlayer?.currentPositionMs) }
						.filter { it.isPresent }
						.map { it.get() }
						.distinctUntilChanged()
						.filter { currentPosition -> currentPosition > 0 }
						.observeOn(Schedulers.io())
						.subscribe({ currentPosition ->
							episodePositionsModel.updateEpisodePosition(streamModel.model.id,
																		currentPosition)
								   }, { e -> crashlyticsLogger.log("Error in CatchUpPlayerModel stream: Did you try playing before attaching? ${e.message}") }),

				// Once playing starts, stores a first position if none is saved yet
				streamObservable.onStreamStatusChanged()
						.filter {
							it.state == StreamStatus.State.PLAYING &&
									it.streamIdentifier.id == streamModel
						}
						.flatMap { episodePositionsModel.getEpisodePositionObservable(streamModel.model.id).take(1) }
						.filter { optionalEpisodePosition -> !optionalEpisodePosition.isPresent }
						.observeOn(Schedulers.io())
						.subscribe({
							// Both values are null if no player is attached at that moment.
							episodePositionsModel.putEpisodePosition(streamModel.model.id,
																	 streamPlayer?.currentPositionMs,
																	 streamPlayer?.durationMs)
								   }, { e -> crashlyticsLogger.log("Error in CatchUpPlayerModel stream: ${e.message}")  })
													)
	}

	/**
	 * The four cases differ only in whether to crossfade (already playing) or start fresh, and
	 * whether to pass a start position. A null startPositionMs uses the overloads that take no
	 * start position.
	 */
	private fun <T : Serializable?> play(track: PlayerTrack,
										streamIdentifier: StreamIdentifier<T>,
										startPositionMs: Long? = null) {
		streamPlayer?.let {
			// Buffers are cleared before either crossfade or play.
			it.clearTrackBuffers()
			when {
				it.isPlaying && startPositionMs == null -> it.crossfade(
						playerTrack = track,
						streamIdentifier = streamIdentifier)

				it.isPlaying && startPositionMs != null -> it.crossfade(
						playerTrack = track,
						streamIdentifier = streamIdentifier,
						startPositionMs = startPositionMs)

				!it.isPlaying && startPositionMs == null -> it.play(
						playerTrack = track,
						streamIdentifier = streamIdentifier)

				!it.isPlaying && startPositionMs != null -> it.play(
						playerTrack = track,
						streamIdentifier = streamIdentifier,
						startPositionMs = startPositionMs)
			}
		}
	}

	companion object {

		/**
		 * Polling period for position saves, in seconds, on the delay scheduler.
		 */
		const val EPISODE_POSITION_UPDATE_INTERVAL_SECS = 10L
	}

	override fun skip(fromNotification: Boolean) {
		// Catch-up episodes do not support skipping, so any caller must avoid invoking this.
		throw UnsupportedOperationException("CatchUpPlayerModel::skip")
	}

	override fun error(e: Exception) {
		// Only stream exceptions are reported and stop the multiplexer; any other exception is
		// ignored here.
		if(e.isStreamException()) {
			analytics.streamError(streamModel.data)
			streamMultiplexer.stop()
		}
	}

	override fun complete(currentTimeMs: Int) {
		// currentTimeMs is not used; completion just stops audio through the multiplexer.
		streamMultiplexer.stopAudio()
	}

	override fun resume() {
			streamPlayer?.resume()
	}

	override fun pause() {
			streamPlayer?.pause()
	}

	/**
	 * Subscriptions stop, but the player reference stays, so resume and pause still reach it.
	 */
	override fun detach() {
		compositeDisposable.dispose()
	}
}
