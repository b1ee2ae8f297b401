package com.sylerio.guacamole.playback.service.stream

import com.global.corecontracts.playback.IPlaybackTargetObservable
import com.global.core.player.IStreamPlayer
import com.global.core.player.PlayerTrack
import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.IStreamProgressObservable
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.identifiers.BrandStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.LiveStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.MyRadioStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.sylerio.audioservice.client.MediaSessionConnection
import com.sylerio.audioservice.client.legacy.AudioPlayerData
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The app's connection to the audio player: the [player] that stream models drive, and the status
 * and progress the audio service reports. Before anything plays, the status is the live stream of
 * the station selected, stopped. A stopped live stream follows each station chosen for its brand,
 * so its playbar can start that one; a stopped MyRadio stream does so while another than its own is chosen.
 */
class AudioPlayerConnection(
        private val mediaSessionConnection: MediaSessionConnection,
        private val selectedStream: () -> StreamIdentifier<*>,
        private val chosenStations: (Brand) -> Observable<Int>
) : IStreamObservable, IStreamProgressObservable, IPlaybackTargetObservable {

    private val status = BehaviorSubject.create<StreamStatus>()

    init {
        mediaSessionConnection.onStatus().subscribe(status::onNext)
    }

    override val streamStatus: StreamStatus
        get() = followingStation(status.value ?: stopped(selectedStream())).blockingFirst()

    override fun onStreamStatusChanged(): Observable<StreamStatus> = Observable.defer {
        if (status.hasValue()) status else status.startWith(stopped(selectedStream()))
    }.switchMap(::followingStation).distinctUntilChanged()

    private fun followingStation(reported: StreamStatus): Observable<StreamStatus> {
        val station = reported.streamIdentifier as? BrandStreamIdentifier
        if (station == null || reported.state != StreamStatus.State.STOPPED) return Observable.just(reported)
        return chosenStations(station.brand).map {
            if (station is MyRadioStreamIdentifier && it == station.stationId) reported else stopped(LiveStreamIdentifier(station.brand, it))
        }
    }

    private fun stopped(streamIdentifier: StreamIdentifier<*>) = StreamStatus(streamIdentifier, StreamStatus.State.STOPPED)

    override fun onStreamStatusChanged1(): rx.Observable<StreamStatus> =
            RxJavaInterop.toV1Observable(onStreamStatusChanged(), BackpressureStrategy.LATEST)

    override fun isPlaying(): Observable<Boolean> =
            onStreamStatusChanged().map { it.state == StreamStatus.State.PLAYING }.distinctUntilChanged()

    override fun onStreamError(): Observable<Exception> = mediaSessionConnection.onError()

    override fun getStreamProgressObservable(): Observable<Pair<Int, Int>> = mediaSessionConnection.onProgress()

    /**
     * Shows [streamIdentifier] as being prepared until the audio service reports on it, with no progress yet:
     * the previous stream's is not this one's.
     */
    fun preparing(streamIdentifier: StreamIdentifier<*>) {
        mediaSessionConnection.publishProgress(0L, 0L)
        status.onNext(StreamStatus(streamIdentifier, StreamStatus.State.PRELOADING))
    }

    /** Shows a stream still being prepared as stopped: a service that was never handed it has nothing to report on it. */
    fun stopping() {
        status.value?.takeIf { it.state == StreamStatus.State.PRELOADING }?.let { status.onNext(stopped(it.streamIdentifier)) }
    }

    /** Hands each track to the audio service, which replaces what it plays. */
    val player: IStreamPlayer = object : IStreamPlayer {
        override val isPlaying: Boolean
            get() = streamStatus.state.let { it == StreamStatus.State.PLAYING || it == StreamStatus.State.BUFFERING }
        override val currentPositionMs: Long
            get() = progress().first.toLong()
        override val durationMs: Long
            get() = progress().second.toLong()

        /** The service buffers when it gets the track; nothing is loaded ahead. */
        override fun preload() {}

        override fun play(playerTrack: PlayerTrack, streamIdentifier: StreamIdentifier<*>) =
                play(playerTrack, streamIdentifier, -1L)

        override fun play(playerTrack: PlayerTrack, streamIdentifier: StreamIdentifier<*>, startPositionMs: Long) =
                mediaSessionConnection.play(AudioPlayerData(
                        AudioPlayerData.Track(playerTrack.url, playerTrack.title, playerTrack.castLink.orEmpty()),
                        streamIdentifier,
                        startPositionMs))

        /** The service switches sources at once, so a crossfade is a plain switch. */
        override fun crossfade(playerTrack: PlayerTrack, streamIdentifier: StreamIdentifier<*>) =
                play(playerTrack, streamIdentifier)

        override fun crossfade(playerTrack: PlayerTrack, streamIdentifier: StreamIdentifier<*>, startPositionMs: Long) =
                play(playerTrack, streamIdentifier, startPositionMs)

        override fun resume() = mediaSessionConnection.resume()

        override fun pause() = mediaSessionConnection.pause()

        /** The service drops its buffers itself when the source changes. */
        override fun clearTrackBuffers() {}

        private fun progress() = mediaSessionConnection.onProgress().blockingFirst()
    }
}
