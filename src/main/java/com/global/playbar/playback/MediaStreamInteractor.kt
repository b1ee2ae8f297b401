/*
 * Adapts the stream, connectivity, progress, sleep-timer and user services into calls and Rx
 * streams that a playbar can consume. Playback commands go to the multiplexer, and flags choose
 * whether to resume before playing and whether to pause or stop. Seek state runs in a loop.
 * getSeekInfo turns progress pairs into SeekInfo and caches current and duration.
 * updateSeekInfoFromUser uses the cached duration for previews and raises the dragging flag, which
 * mutes progress. updateStreamFromUser clears the flag and seeks. The cached fields stay 0 until
 * getSeekInfo's stream has emitted, so a user seek made before then targets position 0.
 */
package com.global.playbar.playback

import com.global.core.IResourceProvider
import com.global.guacamole.brand.Brand
import com.global.guacamole.network.rx2.IConnectivityObservable
import com.global.guacamole.playback.IStreamProgressObservable
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.IStreamMultiplexer
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.global.guacamole.storage.UserPreferences
import com.global.guacamole.utils.time.TimeUtils
import com.global.playbar.R
import com.global.user.models.ISignInUserModel
import com.sylerio.audioservice.notification.SleepNotificationBuilder

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject

import kotlin.Pair

class MediaStreamInteractor(
    private val streamObservable: IStreamObservable,
    private val streamMultiplexer: IStreamMultiplexer,
    private val connectivityObservable: IConnectivityObservable,
    private val streamProgressObservable: IStreamProgressObservable,
    private val sleepNotificationHelper: SleepNotificationBuilder,
    private val userModel: ISignInUserModel,
    private val userPreferences: UserPreferences,
    private val resources: IResourceProvider
) {

    val streamState: StreamStatus.State
        get() = streamObservable.streamStatus.state

    fun getLabelStatus(state: StreamStatus.State): String =
        if (state == StreamStatus.State.PLAYING) {
            resources.getString(R.string.expanded_playbar_label_status_playing)
        } else {
            resources.getString(R.string.expanded_playbar_label_status_stopped)
        }

    /**
     * Passes on only the statuses whose identifier equals the given one. The switchMap over
     * Observable.just passes each status through unchanged.
     */
    fun onStreamStatusChanged(streamIdentifier: StreamIdentifier<*>): Observable<StreamStatus> {
        return streamObservable.onStreamStatusChanged()
            .filter { it.streamIdentifier == streamIdentifier }
            .switchMap { status ->
                Observable.just(status)
            }
    }

    /**
     * This is computed on each access rather than stored, so every read calls the connectivity
     * observable again.
     */
    val connectivityChanged: Observable<Boolean> get() = connectivityObservable.internetConnectivityWithStartObservable()

    /**
     * When canResume is true the multiplexer is resumed first. play is then issued for the
     * identifier in every case.
     */
    fun play(streamIdentifier: StreamIdentifier<*>, canResume: Boolean) {
        if (canResume) {
            streamMultiplexer.resume()
        }
        streamMultiplexer.play(streamIdentifier)
    }

    /**
     * canPause chooses pause over stop, and no path calls both.
     */
    fun stop(canPause: Boolean) {
        if (canPause) {
            streamMultiplexer.pause()
        } else {
            streamMultiplexer.stop()
        }
    }

    fun seekForward() {
        streamMultiplexer.seekForward()
    }

    fun seekBackward() {
        streamMultiplexer.seekBack()
    }

    fun skipTrack() {
        streamMultiplexer.skip()
    }

    /**
     * A null brand does nothing.
     */
    fun playLive(brand: Brand?) {
        brand?.let {
            streamMultiplexer.playLive(it)
        }
    }

    fun hasMyRadioCompliance(): Boolean {
        return userPreferences.myRadioCompliance.get()
    }

    fun shouldShowSignInGate(): Boolean {
        return userModel.shouldShowSignInGate()
    }

    /**
     * An error from the timer stream becomes a single false, and the stream then completes.
     */
    fun isSleepTimerActive(): Observable<Boolean> {
        return sleepNotificationHelper.isTimerActiveObservable()
            .onErrorReturn { false }
    }

    /**
     * These hold the last progress values seen by getSeekInfo. The user-seek methods read
     * streamDuration to turn a percentage back into a position.
     */
    private var streamCurrent: Int = 0
    private var streamDuration: Int = 0
    /**
     * This is true while the user drags the seek bar. It starts false, so progress is shown until
     * a drag begins.
     */
    private val seekBarChangedFromUserObservable = BehaviorSubject.createDefault(false)

    /**
     * Without playback, a single EMPTY is emitted. Otherwise each (current, duration) pair is
     * joined with the latest drag flag and dropped while that flag is true.
     */
    fun getSeekInfo(hasPlayback: Boolean): Observable<SeekInfo> = if (!hasPlayback) {
        Observable.just(SeekInfo.EMPTY)
    } else {
        streamProgressObservable.getStreamProgressObservable()
            .withLatestFrom(
                seekBarChangedFromUserObservable,
                BiFunction<Pair<Int, Int>, Boolean, Pair<Pair<Int, Int>, Boolean>> { progress, fromUser ->
                    Pair(progress, fromUser)
                }
            )
            // Ignore stream progress while the user is moving the seek bar
            .filter { !it.second }
            .map(object : Function<Pair<Pair<Int, Int>, Boolean>, SeekInfo> {
                // The position is current as a percentage of duration: current 30 and duration 120
                // give 100 / (120 / 30) = 25. A current of 0 short-circuits to 0. With a duration
                // of 0 and a nonzero current, the division yields infinity, which capAt100 clamps
                // to 100.
                override fun apply(it: Pair<Pair<Int, Int>, Boolean>): SeekInfo {
                    val (progress) = it
                    // These writes happen inside map, so the cached values update only while
                    // something subscribes to this stream.
                    streamCurrent = progress.first
                    streamDuration = progress.second
                    return SeekInfo(
                        true,
                        capAt100(if (streamCurrent == 0) 0f else 100 / (streamDuration.toFloat() / streamCurrent)),
                        TimeUtils.parseTimestampToTimeWithSeconds(streamCurrent.toLong()),
                        TimeUtils.parseTimestampToTimeWithSeconds(streamDuration.toLong())
                    )
                }

            })
            .onErrorReturn { SeekInfo.EMPTY }
    }

    /**
     * The position is a percentage: with a duration of 120 and a position of 25, progress is 30.
     * Emitting this value raises the drag flag, so getSeekInfo stops overwriting the preview until
     * updateStreamFromUser runs.
     */
    fun updateSeekInfoFromUser(position: Float): Observable<SeekInfo> {
        val progress = streamDuration * position / 100
        return Observable.just(
            SeekInfo(
                true,
                capAt100(position),
                TimeUtils.parseTimestampToTimeWithSeconds(progress.toLong()),
                TimeUtils.parseTimestampToTimeWithSeconds(streamDuration.toLong())
            )
        ).doOnNext { seekBarChangedFromUserObservable.onNext(true) }
    }

    /**
     * The drag flag is cleared before seeking so that progress updates resume. The target uses the
     * same percentage formula, truncated to Int.
     */
    fun updateStreamFromUser(position: Float) {
        seekBarChangedFromUserObservable.onNext(false)
        streamMultiplexer.seekTo((streamDuration * position / 100).toInt())
    }

    /**
     * Only the top is clamped, so negative values pass through unchanged.
     */
    private fun capAt100(position: Float) = if (position > 100) 100f else position
}
