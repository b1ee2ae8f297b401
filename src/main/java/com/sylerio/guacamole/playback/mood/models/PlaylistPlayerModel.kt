/*
 * Plays a playlist stream. play loads the playlist for an identifier, reads its station title and
 * radio feature, and builds a decorated live radio URL from Nielsen segments and the last known
 * location. It then hands the resulting track to the attached player. attach must come before
 * play, since until then the player is the EMPTY placeholder. detach cancels any load in progress
 * and drops the player. Pause, resume and skip throw, and completion is only logged.
 */
package com.sylerio.guacamole.playback.mood.models

import android.net.Uri

import com.global.core.NielsenProvider
import com.global.core.injection.SchedulersProvider
import com.global.core.location.GetLastKnownLocationInteractor
import com.global.core.player.IStreamPlayer
import com.global.core.player.IStreamPlayerModel
import com.global.core.player.PlayerTrack
import com.global.core.player.models.VariableUrlsProvider
import com.global.corecontracts.ads.InAudioStreamAdsCoordinator
import com.global.corecontracts.error.rx.IRetryHandler
import com.global.error.rx2.RetryHandler
import com.global.guacamole.data.NielsenUserData
import com.global.guacamole.data.bff.playlists.PlaylistRadio
import com.global.guacamole.data.bff.playlists.PlaylistService
import com.global.guacamole.data.bff.playlists.PlaylistsApi
import com.global.guacamole.data.location.Location
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.identifiers.PlaylistStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.global.guacamole.types.Mapper
import com.global.playlists.PlaylistsAnalytics
import com.sylerio.guacamole.analytics.InstallationIdProvider
import com.sylerio.guacamole.playback.live.utils.LiveRadioUrlBuilder
import com.sylerio.guacamole.playback.players.NotCompletableException

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction

import java.io.Serializable

import javax.inject.Inject

class PlaylistPlayerModel @Inject constructor() : IStreamPlayerModel {

    @Inject
    internal lateinit var playlistsApi: PlaylistsApi
    @Inject
    internal lateinit var rx2RetryHandler: RetryHandler
    @Inject
    internal lateinit var schedulersProvider: SchedulersProvider
    @Inject
    internal lateinit var analytics: PlaylistsAnalytics
    @Inject
    internal lateinit var retryHandler: IRetryHandler
    @Inject
    internal lateinit var streamObservable: IStreamObservable
    @Inject
    internal lateinit var variableUrlsProvider: VariableUrlsProvider

    @Inject
    internal lateinit var lastKnownLocationInteractor: GetLastKnownLocationInteractor
    @Inject
    internal lateinit var inAudioStreamAdsCoordinator: InAudioStreamAdsCoordinator
    @Inject
    internal lateinit var installationIdProvider: InstallationIdProvider
    @Inject
    internal lateinit var nielsen: NielsenProvider

    /**
     * Holds the subscription from the latest play call. It is disposed at the start of each play
     * and on detach, so at most one load is active.
     */
    private var compositeDisposable: Disposable = Disposables.empty()

    /**
     * Starts as the EMPTY placeholder so calls made before attach, or after detach, never reach a
     * null player.
     */
    private var mStreamPlayer: IStreamPlayer = IStreamPlayer.EMPTY

    override fun pause() {
        throw UnsupportedOperationException("PlaylistPlayerModel::pause")
    }

    override fun resume() {
        throw UnsupportedOperationException("PlaylistPlayerModel::resume")
    }

    override fun skip(fromNotification: Boolean) {
        throw RuntimeException("Skip not supported")
    }

    // Turns a stream URL string into the Uri handed to the player
    var mTrackUriMapper: Mapper<String, Uri> = Mapper { Uri.parse(it) }

    /**
     * The builder starts from the feature's stream URL, and the decorator then lets the ads
     * coordinator add Nielsen and location data to it.
     */
    private fun buildLiveRadioUrl(
            radioFeature: PlaylistRadio, nielsenUserData: NielsenUserData, location: Location?): String = LiveRadioUrlBuilder(installationIdProvider)
            .withStreamUrl(radioFeature.streamUrl)
            .withDecorator { url: String ->
                inAudioStreamAdsCoordinator.decorateUrl(url, nielsenUserData, location)
            }
            .build()

    /**
     * Waits for both the first Nielsen segments emission and the location lookup, then pairs the
     * built URL with the station title. If the playlist has no radio feature, the !! throws inside
     * the zipper, and the error reaches play's error handler.
     */
    private fun createStreamUrl(moodDTO: RadioPlaybackItem): Observable<Pair<String, String>> =
            Single.zip(
                    nielsen.loadSegments().firstOrError(),
                    lastKnownLocationInteractor.getLastKnownLocation(150L),
                    BiFunction<NielsenUserData, Location, Pair<String, String>> { nielsenUserData, location ->
                        moodDTO.radio?.let { liveRadioFeature ->
                            Pair(buildLiveRadioUrl(liveRadioFeature, nielsenUserData, location), moodDTO.title)
                        }!!
                    }
            ).toObservable()

    /**
     * A null player is ignored, so the previously attached player stays in place.
     */
    override fun attach(streamPlayer: IStreamPlayer?) {
        streamPlayer?.let {
            this@PlaylistPlayerModel.mStreamPlayer = streamPlayer
        }
    }

    override fun <T : Serializable?> play(identifier: StreamIdentifier<T>, offsetMs: Long) {
        compositeDisposable.dispose()
        // Calls preload when the request is subscribed and retries it with connectivity and
        // backoff handling. switchMap drops URL building for an older playlist emission once a
        // newer one arrives. The error handler only logs to analytics.
        compositeDisposable = CompositeDisposable(playlistsApi.playlist(PlaylistStreamIdentifier.getPlaylistLink(identifier))
                .doOnSubscribe { mStreamPlayer.preload() }
                .retryWhen(rx2RetryHandler.handleWithConnectivityAndBackoff())
                .map(::RadioPlaybackItem)
                .switchMap(::createStreamUrl)
                .subscribeOn(schedulersProvider.background)
                .subscribe({
                    // Registers the Uri alongside its raw string with the variable URL provider
                    // before buffers are cleared and the track starts.
                    val uri = mTrackUriMapper.map(it.first)
                    variableUrlsProvider.set(uri, it.first)
                    mStreamPlayer.clearTrackBuffers()
                    it.second?.let { title ->
                        val track: PlayerTrack = PlayerTrack(uri, title)
                        // A player that is already playing crossfades into the new track, and an
                        // idle one starts it directly.
                        if (mStreamPlayer.isPlaying) mStreamPlayer.crossfade(track, identifier)
                        else mStreamPlayer.play(track, identifier)
                    }
                }, { analytics.logException(it) }))
    }

    /**
     * Cancels any pending load and detaches the player, so later results cannot reach it.
     */
    override fun detach() {
        compositeDisposable.dispose()
        mStreamPlayer = IStreamPlayer.EMPTY
    }

    override fun error(e: Exception) {
    }

    /**
     * A playlist stream never advances on completion, and reaching the end is only reported to
     * analytics as an exception.
     */
    override fun complete(currentTimeMs: Int) {
        analytics.logException(NotCompletableException())
    }

    /**
     * The title comes from the station's display name. radio is null when either features or its
     * radio entry is absent.
     */
    private class RadioPlaybackItem(playlistService: PlaylistService) {

        val title = playlistService.station.displayName
        val radio: PlaylistRadio? = playlistService.features?.radio
    }
}
