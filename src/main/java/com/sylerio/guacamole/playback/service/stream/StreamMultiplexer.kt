package com.sylerio.guacamole.playback.service.stream

import com.global.core.player.IStreamPlayer
import com.global.core.player.IStreamPlayerModel
import com.global.corecontracts.ITracklistObservableFactory
import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.streams.IStreamMultiplexer
import com.global.guacamole.playback.streams.StreamModel
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.identifiers.BrandStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.GenericStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.LiveStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.LiveVideoStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.MyRadioStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.global.guacamole.types.Logger
import com.sylerio.audioservice.client.MediaSessionConnection
import com.sylerio.guacamole.injection.InjectorProvider
import com.sylerio.guacamole.injection.InjectorResolver
import com.sylerio.guacamole.playback.TracklistObservableFactory
import com.sylerio.guacamole.playback.live.models.LivePlayerModel
import com.sylerio.guacamole.playback.players.PlayerAnalytics
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import org.koin.java.KoinJavaComponent

/**
 * Plays one stream at a time: finds the player model of the stream's kind, attaches it to the
 * audio player and passes the player's errors and ends of stream on to it.
 */
class StreamMultiplexer(
        private val connection: AudioPlayerConnection,
        private val mediaSessionConnection: MediaSessionConnection
) : IStreamMultiplexer {

    private var model: IStreamPlayerModel? = null
    /** A stopped episode's model: attached until the next play, so that it saves where its stream stopped. */
    private var stopped: IStreamPlayerModel? = null
    private var streamIdentifier: StreamIdentifier<*>? = null
    /** The audio that was playing when the live video started: what [resumeAudio] goes back to. */
    private var audioBeforeVideo: StreamIdentifier<*>? = null
    private var stationChanges = Disposables.disposed()
    private val tracklists by lazy { KoinJavaComponent.get(ITracklistObservableFactory::class.java) as TracklistObservableFactory }
    private val analytics by lazy { PlayerAnalytics().also { InjectorProvider.getBackgroundInjector().inject(it) } }

    init {
        mediaSessionConnection.onError().subscribe({
            analytics.streamFailed(streamIdentifier, it)
            model?.error(it)
        }, { LOG.e("Error stream failed", it) })
        mediaSessionConnection.onComplete().subscribe({ model?.complete(it) }, { LOG.e("Completion stream failed", it) })
        // A stream the audio service reports stopped (its notification's or media session's Stop, an end, a failure)
        // is let go here as well, as the app's own Stop does. A paused live stream (My Radio's too) is held off the
        // audio player until it plays again: its model plays the stream anew whenever the stream's settings change
        // (a station picked), which would start it by itself.
        mediaSessionConnection.onStatus()
                .filter { it.streamIdentifier == streamIdentifier }
                .subscribe({
                    if (it.state == StreamStatus.State.STOPPED) release()
                    else if (model is LivePlayerModel) model?.attach(if (it.state == StreamStatus.State.PAUSED) IStreamPlayer.EMPTY else connection.player)
                }, { LOG.e("Status stream failed", it) })
    }

    override fun play(streamIdentifier: StreamIdentifier<*>, offsetMs: Long) {
        if (streamIdentifier is LiveVideoStreamIdentifier && this.streamIdentifier !is LiveVideoStreamIdentifier) {
            audioBeforeVideo = this.streamIdentifier.takeIf { connection.player.isPlaying }
        }
        val next = InjectorResolver.streamPlayerModel(streamIdentifier)
        // Also the same model is let go and taken again: each play() of a model starts its savers afresh.
        model?.detach()
        stopped?.detach()
        stopped = null
        next.attach(connection.player)
        model = next
        this.streamIdentifier = streamIdentifier
        stationChanges.dispose()
        if (streamIdentifier is BrandStreamIdentifier) stationChanges = followStation(streamIdentifier)
        connection.preparing(streamIdentifier)
        analytics.streamStarted(streamIdentifier)
        next.play(streamIdentifier, offsetMs)
    }

    override fun play(streamModel: StreamModel<*>) = play(GenericStreamIdentifier(streamModel), 0L)

    override fun playLive(brand: Brand) =
            play(LiveStreamIdentifier(brand, InjectorProvider.getMainInjector().localizationModel.getCurrentLocalizationId(brand)), 0L)

    override fun playLiveVideo(brand: Brand, videoUrl: String, title: String, thumbnail: String) =
            play(LiveVideoStreamIdentifier(brand, videoUrl), 0L)

    /** A live model can't pause or resume (My Radio plays through it): the audio player itself does. */
    override fun resume() {
        if (model is LivePlayerModel) connection.player.resume() else model?.resume()
    }

    override fun pause() {
        if (model is LivePlayerModel) connection.player.pause() else model?.pause()
    }

    override fun stop() {
        release()
        connection.stopping()
        mediaSessionConnection.stop()
    }

    /** Lets the model go at once, but an episode's the service was handed only when the next stream plays. */
    private fun release() {
        stationChanges.dispose()
        val keep = streamIdentifier is GenericStreamIdentifier && connection.streamStatus.state != StreamStatus.State.PRELOADING
        model?.let { if (keep) stopped = it else it.detach() }
        model = null
    }

    /** A My Radio skip takes the current track off its tracklist first. */
    override fun skip() {
        (streamIdentifier as? MyRadioStreamIdentifier)?.let { tracklists.getMyRadioTracklistManipulator(it.brand).removeTrack(0) }
        model?.skip(false)
    }

    override fun seekForward() = seekBy(SEEK_STEP_MS)

    override fun seekBack() = seekBy(-SEEK_STEP_MS)

    override fun seekTo(positionMs: Int) = mediaSessionConnection.seekTo(positionMs.toLong())

    override fun stopAudio() = mediaSessionConnection.stop()

    override fun resumeAudio() {
        audioBeforeVideo?.let { play(it, 0L) }
    }

    /**
     * The station picked for the brand while its live stream or My Radio plays is played under its own name and id;
     * one picked while either is paused stops it. My Radio's own station picked again changes nothing.
     */
    private fun followStation(current: BrandStreamIdentifier): Disposable =
            InjectorProvider.getMainInjector().localizationModel.getCurrentLocalizationIdObservable(current.brand)
                    .skip(1)
                    .filter { current !is MyRadioStreamIdentifier || it != current.stationId }
                    .subscribe({
                        if (connection.streamStatus.state == StreamStatus.State.PAUSED) stop()
                        else play(LiveStreamIdentifier(current.brand, it), 0L)
                    }, { LOG.e("Station changes failed", it) })

    private fun seekBy(deltaMs: Int) {
        val position = connection.getStreamProgressObservable().blockingFirst().first
        seekTo(maxOf(0, position + deltaMs))
    }

    companion object {
        private const val SEEK_STEP_MS = 30_000
        private val LOG = Logger.FACTORY.create(StreamMultiplexer::class)
    }
}
