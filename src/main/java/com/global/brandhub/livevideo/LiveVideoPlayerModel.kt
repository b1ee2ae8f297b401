/*
 * Stream player model for live video. attach and detach swap the underlying IStreamPlayer. play
 * starts the identifier's URL and, while the shared lifecycle is Started, watches the brand hub
 * status socket. The first status other than ACTIVE stops the stream multiplexer, and playback
 * completion and stream errors stop it too. detach disposes the status watch, so a detached model
 * never stops playback on its own.
 */
package com.global.brandhub.livevideo

import android.net.Uri
import com.global.brandhub.BrandHubAnalytics
import com.global.brandhub.api.BrandHubSocketController
import com.global.brandhub.lifecycle.SocketLifecycleRepository
import com.global.brandhub.lifecycle.SocketLifecycleState
import com.global.brandhub.state.LiveVideoStatus
import com.global.core.analytics.crashlytics.CrashlyticsLogger
import com.global.core.injection.SchedulersProvider
import com.global.core.player.IStreamPlayer
import com.global.core.player.IStreamPlayerModel
import com.global.core.player.PlayerTrack
import com.global.core.player.models.VariableUrlsProvider
import com.global.corecontracts.stations.ILocalizationModel
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.IStreamMultiplexer
import com.global.guacamole.playback.streams.identifiers.LiveVideoStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.global.guacamole.playback.streams.isStreamException
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.io.Serializable
import javax.inject.Inject

/** Plays a brand's HLS live video and stops it once the brand hub socket says it is over. */
class LiveVideoPlayerModel @Inject constructor(
    private val variableUrlsProvider: VariableUrlsProvider,
    private val streamMultiplexer: IStreamMultiplexer,
    private val streamObservable: IStreamObservable,
    private val schedulers: SchedulersProvider,
    private val crashlyticsLogger: CrashlyticsLogger,
    private val analytics: BrandHubAnalytics,
    private val socketController: BrandHubSocketController,
    private val localizationModel: ILocalizationModel,
    private val lifecycleRepository: SocketLifecycleRepository
) : IStreamPlayerModel {

    /**
     * Before attach and after detach, every call goes to IStreamPlayer.EMPTY.
     */
    private var streamPlayer: IStreamPlayer = IStreamPlayer.EMPTY
    private var statusDisposable: Disposable = Disposables.empty()

    override fun attach(streamPlayer: IStreamPlayer) {
        this.streamPlayer = streamPlayer
    }

    override fun detach() {
        statusDisposable.dispose()
        streamPlayer = IStreamPlayer.EMPTY
    }

    override fun <T : Serializable?> play(streamIdentifier: StreamIdentifier<T>, offsetMs: Long) {
        // Only a LiveVideoStreamIdentifier is accepted; any other type fails the cast with
        // ClassCastException.
        val identifier = streamIdentifier as LiveVideoStreamIdentifier
        val uri = Uri.parse(identifier.id)
        variableUrlsProvider.set(uri, identifier.id)
        streamPlayer.clearTrackBuffers()
        streamPlayer.play(PlayerTrack(uri, identifier.brand.title), identifier)
        // The previous watch is disposed first, so repeated play calls keep a single socket watch.
        statusDisposable.dispose()
        // take(1) ends the watch after the first non-ACTIVE status and closes the socket. For
        // example, ACTIVE, ACTIVE, INACTIVE stops playback on the third message.
        statusDisposable = lifecycleRepository.stateObservable()
            .switchMap {
                // A socket failure ends the watch after being logged to Crashlytics. Playback then
                // continues unwatched until play is called again.
                if (it == SocketLifecycleState.Started) socketController.liveVideoData(identifier.brand.brandId)
                else Observable.empty()
            }
            .filter { it.toStatus() !is LiveVideoStatus.ACTIVE }
            .take(1)
            .observeOn(schedulers.main)
            .subscribe({ streamMultiplexer.stop() },
                { crashlyticsLogger.log("Error in LiveVideoPlayerModel status: ${it.message}") })
    }

    override fun resume() = streamPlayer.resume()

    override fun pause() = streamPlayer.pause()

    override fun skip(fromNotification: Boolean) {
        // Live video has no next item, so callers must not offer skip for this model.
        throw UnsupportedOperationException("LiveVideoPlayerModel::skip")
    }

    override fun complete(currentTimeMs: Int) = streamMultiplexer.stop()

    override fun error(error: Exception) {
        // Only stream exceptions stop playback; any other exception is ignored here.
        if (error.isStreamException()) {
            crashlyticsLogger.log("Live video stream error: ${error.message}")
            streamMultiplexer.stop()
        }
    }
}
