/*
 * Plays one item at a time, routed to either the local ExoPlayer preparer or the cast preparer,
 * and keeps all listeners and outputs in step with whichever is current. Commands from intents and
 * the media session callback both run through play, resume and stopPlayback. Those act on target
 * and on the player it gives. Every state change of either player is funneled into
 * onPlayerStateChanged, which maps it to a StreamStatus. publish then sends that status both to
 * the connection and to the media session. showNotification joins the stream's metadata with the
 * statuses the connection reports for it and rebuilds the foreground notification from each pair.
 * The preparing flag, read by onPlayerStateChanged, and the two Disposables are the shared state.
 * onCreate must run before anything else, since it sets mediaSession and registers the listeners.
 */
package com.sylerio.audioservice.service

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.global.guacamole.UrlLengthValidator
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.global.guacamole.types.Logger
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener
import com.sylerio.audioservice.client.MediaSessionConnection
import com.sylerio.audioservice.client.legacy.AudioPlayerData
import com.sylerio.audioservice.notification.NotificationMetadata
import com.sylerio.audioservice.service.playback.DefaultPlaybackPreparer
import com.sylerio.audioservice.service.playback.PlayBundle
import com.sylerio.audioservice.service.playback.cast.CastPlaybackPreparer
import com.sylerio.audioservice.service.playback.exo.ExoPlaybackPreparer
import com.sylerio.guacamole.audio.AudioFocusCoordinator_Factory
import com.global.core.analytics.IBackgroundAnalytics
import com.sylerio.guacamole.injection.InjectorProvider
import com.sylerio.guacamole.playback.service.IAudioPlayer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import org.koin.android.ext.android.get
import java.util.concurrent.TimeUnit

/**
 * The playback service. It plays one item at a time on ExoPlayer, or on the cast device while a cast
 * session is connected (the item playing moves over when a session starts, and back, paused, when
 * it ends). It keeps its media session and foreground notification up to date, and reports status,
 * position, errors and stream metadata through the [MediaSessionConnection]. Commands arrive as
 * intents (see the ACTION constants) and through the media session (headset and system controls).
 */
class AudioService : Service() {

    /**
     * Resolved from Koin on first use. It receives status, progress, errors and completion, and
     * its onStatus stream also drives the notification.
     */
    private val connection: MediaSessionConnection by lazy { get<MediaSessionConnection>() }
    private val mainInjector by lazy { InjectorProvider.getMainInjector() }
    /**
     * Tracking is started in onCreate and stopped in onDestroy.
     */
    private val playbackAnalytics by lazy { mainInjector.backgroundLegacyAnalytics as IBackgroundAnalytics }
    private val preparer by lazy { ExoPlaybackPreparer(applicationContext, get<UrlLengthValidator>()) }
    internal val castPreparer by lazy { CastPlaybackPreparer(applicationContext, get<UrlLengthValidator>()) }
    private val castSessions by lazy { CastContext.getSharedInstance(applicationContext).sessionManager }
    /**
     * True only while a current session exists and reports connected. A session that is still
     * starting, or is suspended, counts as not casting, so target stays on the local preparer.
     */
    private val casting get() = castSessions.currentSession?.isConnected == true
    /** Where playback goes now. */
    private val target: DefaultPlaybackPreparer get() = if (casting) castPreparer else preparer
    /**
     * Re-read on every access, so it follows target as casting changes. Code that must reach one
     * specific player, such as listener registration and handOver, calls a preparer's getPlayer()
     * directly.
     */
    private val player: Player get() = target.getPlayer()
    /**
     * Every focus request and release passes audioPlayer, so focus changes come back as resume,
     * pause, duck or unduck.
     */
    private val focus by lazy { AudioFocusCoordinator_Factory.newInstance(this) }
    /**
     * Assigned in onCreate. publish and updateNotification throw
     * UninitializedPropertyAccessException if they run before that.
     */
    private lateinit var mediaSession: MediaSessionCompat

    /** While a new item is prepared the player passes through IDLE; that is not a stop. */
    private var preparing = false
    /**
     * Both Disposables start out already disposed, so dispose() in onDestroy, stopPlayback or
     * showNotification before the first subscription does nothing.
     */
    private var progress: Disposable = Disposables.disposed()
    private var notification: Disposable = Disposables.disposed()

    /**
     * Each method acts on whichever player target gives at the moment of the call.
     */
    private val audioPlayer = object : IAudioPlayer {
        override fun resume() = player.play()
        override fun pause() = player.pause()
        // Ducking drops the volume to DUCK_VOLUME (0.2 of full). unduck restores 1f.
        override fun duck() {
            player.volume = DUCK_VOLUME
        }
        override fun unduck() {
            player.volume = 1f
        }
    }

    /**
     * Only start and end move playback. On start the item moves from local to cast and keeps
     * playing. On end it comes back with playWhenReady false, so local playback resumes paused.
     * All other callbacks are ignored.
     */
    private val castListener = object : SessionManagerListener<Session> {
        override fun onSessionStarted(session: Session, sessionId: String) = handOver(preparer, castPreparer, true)
        override fun onSessionEnded(session: Session, error: Int) = handOver(castPreparer, preparer, false)
        override fun onSessionStarting(session: Session) {}
        override fun onSessionStartFailed(session: Session, error: Int) {}
        override fun onSessionEnding(session: Session) {}
        override fun onSessionResuming(session: Session, sessionId: String) {}
        override fun onSessionResumed(session: Session, wasSuspended: Boolean) {}
        override fun onSessionResumeFailed(session: Session, error: Int) {}
        override fun onSessionSuspended(session: Session, reason: Int) {}
    }

    /**
     * One listener is added to both players, and onPlayerStateChanged reads the current player,
     * not the one whose event fired.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) = onPlayerStateChanged()

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = onPlayerStateChanged()

        // The error reaches clients before stopPlayback publishes STOPPED and ends the service.
        override fun onPlayerError(error: ExoPlaybackException) {
            LOG.w("Playback failed", error)
            connection.publishError(error)
            stopPlayback()
        }

        // Every entry is scanned. Only IcyInfo entries are forwarded, each one's url in order.
        override fun onMetadata(metadata: Metadata) {
            for (i in 0 until metadata.length()) {
                (metadata.get(i) as? IcyInfo)?.let { mainInjector.iceCastMetadataModel().onMetadata(it.url) }
            }
        }
    }

    /**
     * Injection runs before anything reads injected members. The media session exists before the
     * listeners are added, because listener callbacks can reach publish, which writes to
     * mediaSession.
     */
    override fun onCreate() {
        super.onCreate()
        InjectorProvider.getBackgroundInjector().inject(this)
        playbackAnalytics.startTracking()
        mediaSession = MediaSessionCompat(this, TAG).apply {
            setCallback(SessionCallback())
            isActive = true
        }
        preparer.getPlayer().addListener(playerListener)
        castPreparer.getPlayer().addListener(playerListener)
        castSessions.addSessionManagerListener(castListener, Session::class.java)
        // Ticks every second on the main thread. Ticks while the player is not playing (paused,
        // buffering, idle) are dropped, so progress is only pushed during audible playback. The
        // subscription is disposed in onDestroy.
        progress = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .filter { player.isPlaying }
                .subscribe { publishProgress() }
    }

    /**
     * A null intent or an unknown action does nothing. START_NOT_STICKY keeps the system from
     * recreating the service after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            // An ACTION_PLAY intent with no extras is ignored.
            ACTION_PLAY -> intent.extras?.let { play(it) }
            ACTION_PAUSE -> player.pause()
            ACTION_RESUME -> resume()
            // A seek intent without EXTRA_POSITION seeks to 0.
            ACTION_SEEK -> player.seekTo(intent.getLongExtra(EXTRA_POSITION, 0L))
            ACTION_STOP -> stopPlayback()
        }
        return START_NOT_STICKY
    }

    /**
     * Binding is refused. Clients reach the service only through intents and the media session.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Undoes onCreate: subscriptions, listeners, the local player and the media session.
     */
    override fun onDestroy() {
        playbackAnalytics.stopTracking()
        progress.dispose()
        notification.dispose()
        castSessions.removeSessionManagerListener(castListener, Session::class.java)
        preparer.getPlayer().removeListener(playerListener)
        castPreparer.getPlayer().removeListener(playerListener)
        preparer.getPlayer().release()
        mediaSession.release()
        super.onDestroy()
    }

    /**
     * Reports BUFFERING and the new position before preparing, then prepares on the current
     * target, then starts the notification and publishes the real state.
     */
    private fun play(extras: Bundle) {
        // unpack gives null when the URI or stream identifier is missing. Then nothing happens: no
        // focus request and no status.
        val data = PlayBundle.unpack(extras) ?: return
        // Clears the previous stream's ICY metadata before the new item starts.
        mainInjector.iceCastMetadataModel().onMetadata("")
        // The focus result is ignored here, unlike in resume, so the item is prepared even when
        // focus is refused.
        focus.requestFullFocus(audioPlayer)
        // The new item's progress, so that nothing reads the previous one's while it buffers.
        connection.publishProgress(data.position.coerceAtLeast(0L), 0L)
        connection.publishStatus(StreamStatus(data.streamIdentifier, StreamStatus.State.BUFFERING))
        // Set so that the IDLE states passed through during prepare are not published as STOPPED.
        // The finally block clears it on success and on failure.
        preparing = true
        try {
            target.onPrepareFromUri(data.track.uri, true, extras)
        } catch (e: IllegalArgumentException) {
            connection.publishError(e)
            stopPlayback()
            return
        } finally {
            preparing = false
        }
        // The state is published right after the notification subscription exists, instead of
        // waiting for the next player event.
        showNotification(data)
        onPlayerStateChanged()
    }

    /** Moves the item [from] has to [to], if there is one. */
    private fun handOver(from: DefaultPlaybackPreparer, to: DefaultPlaybackPreparer, playWhenReady: Boolean) {
        // Nothing moves when the source never prepared an item or has already been emptied, for
        // example when a cast session ends after a previous hand-over cleared the cast player.
        val data = from.lastPrepared()
        if (data == null || from.getPlayer().mediaItemCount == 0) return
        val position = from.getPlayer().currentPosition
        // Only on-demand items are seeked after preparing on the new target. An episode at 90000
        // ms resumes at 90000 ms, while a live item starts wherever the new player begins it.
        val live = from.getPlayer().isCurrentWindowLive
        // Suppresses the IDLE publishes caused by preparing the new target.
        preparing = true
        to.onPrepareFromUri(data.track.uri, playWhenReady, PlayBundle.create(data))
        if (!live) to.getPlayer().seekTo(position)
        preparing = false
        // The old player is emptied only after the new one is prepared. A later hand-over from it
        // then returns early at the mediaItemCount check.
        from.getPlayer().run {
            stop()
            clearMediaItems()
        }
    }

    /**
     * Serves ACTION_RESUME and the media session's onPlay. If focus is refused, the player stays
     * as it was.
     */
    private fun resume() {
        if (focus.requestFullFocus(audioPlayer)) {
            player.play()
        }
    }

    /**
     * The player is cleared and focus released. The notification subscription is dropped before
     * STOPPED is published, so STOPPED never reaches updateNotification; foreground is removed
     * directly instead. Finally the service stops itself.
     */
    private fun stopPlayback() {
        player.stop()
        player.clearMediaItems()
        focus.dispatchFinished(audioPlayer, true)
        notification.dispose()
        stopForeground(true)
        publish(StreamStatus.State.STOPPED)
        stopSelf()
    }

    private fun onPlayerStateChanged() {
        // BUFFERING with playWhenReady false reports PAUSED. READY and ENDED push fresh progress
        // first, and ENDED also reports completion at the end position. Any other state, such as
        // IDLE, returns without publishing while a prepare or hand-over is running or while
        // casting; otherwise it counts as STOPPED.
        val state = when (player.playbackState) {
            Player.STATE_BUFFERING -> if (player.playWhenReady) StreamStatus.State.BUFFERING else StreamStatus.State.PAUSED
            Player.STATE_READY -> {
                publishProgress()
                if (player.playWhenReady) StreamStatus.State.PLAYING else StreamStatus.State.PAUSED
            }
            Player.STATE_ENDED -> {
                publishProgress()
                connection.publishComplete(player.currentPosition)
                StreamStatus.State.STOPPED
            }
            // While casting, the local player is idle.
            else -> if (preparing || casting) return else StreamStatus.State.STOPPED
        }
        publish(state)
    }

    /**
     * When the duration is unknown, as for a live stream, Player.duration is C.TIME_UNSET and is
     * passed on unchanged.
     */
    private fun publishProgress() = connection.publishProgress(player.currentPosition, player.duration)

    /**
     * Nothing is published, to the connection or the session, until the current target has
     * prepared an item.
     */
    private fun publish(state: StreamStatus.State) {
        val streamIdentifier = target.lastPrepared()?.streamIdentifier ?: return
        connection.publishStatus(StreamStatus(streamIdentifier, state))
        // The advertised actions are play/pause, stop and the current target's prepare actions.
        // The session position comes from the current player at normal speed 1f.
        mediaSession.setPlaybackState(PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_STOP or target.getSupportedPrepareActions())
                .setState(state.toSessionState(), player.currentPosition, 1f)
                .build())
    }

    /** Keeps the notification showing what the stream's strategy tells, while it is not stopped. */
    private fun showNotification(data: AudioPlayerData) {
        // Drops any earlier pipeline, so only the latest item drives the notification.
        notification.dispose()
        val streamIdentifier = data.streamIdentifier
        // The track title, with empty text, is emitted first, so a notification can be built
        // before the strategy emits anything.
        val metadata = strategyMetadata(streamIdentifier).startWith(NotificationMetadata(data.track.title, ""))
        // combineLatest emits only once both sources have emitted, and again on each change of
        // either. Statuses for other streams are filtered out, and repeated identical metadata
        // causes no rebuild.
        notification = Observable.combineLatest(
                metadata.distinctUntilChanged(),
                connection.onStatus().filter { it.streamIdentifier == streamIdentifier }.map { it.state },
                BiFunction { m: NotificationMetadata, state: StreamStatus.State -> m to state })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (m, state) -> updateNotification(m, state) }, { LOG.e("Notification failed", it) })
    }

    /**
     * Lookup failures and stream errors are logged and turned into an empty stream, so the
     * notification keeps the starting title instead of failing.
     */
    private fun strategyMetadata(streamIdentifier: StreamIdentifier<*>): Observable<NotificationMetadata> =
            try {
                mainInjector.notificationStrategyFactory().getStrategy(streamIdentifier).getMetadata(streamIdentifier)
                        .doOnError { LOG.w("No notification metadata for $streamIdentifier", it) }
                        .onErrorResumeNext(Observable.empty())
            } catch (e: RuntimeException) {
                LOG.w("No notification strategy for $streamIdentifier", e)
                Observable.empty()
            }

    /**
     * STOPPED removes the foreground state and its notification. Any other state updates the
     * session metadata and posts under NOTIFICATION_ID, so each call replaces the previous
     * notification.
     */
    private fun updateNotification(metadata: NotificationMetadata, state: StreamStatus.State) {
        if (state == StreamStatus.State.STOPPED) {
            stopForeground(true)
            return
        }
        mediaSession.setMetadata(MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, metadata.title)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, metadata.text)
                .build())
        // BUFFERING is passed as playing, PAUSED as not.
        val isPlaying = state == StreamStatus.State.PLAYING || state == StreamStatus.State.BUFFERING
        startForeground(NOTIFICATION_ID, mainInjector.notificationBuilder()
                .buildNotification(this, mediaSession.sessionToken, metadata, isPlaying))
    }

    /**
     * Session commands reuse the intent paths. onPlay goes through resume, so focus is requested,
     * and onPlayFromUri ignores the uri and uses only the packed extras.
     */
    private inner class SessionCallback : MediaSessionCompat.Callback() {
        override fun onPlay() = resume()
        override fun onPause() = player.pause()
        override fun onStop() = stopPlayback()
        override fun onSeekTo(pos: Long) = player.seekTo(pos)
        override fun onPlayFromUri(uri: Uri?, extras: Bundle?) {
            extras?.let { play(it) }
        }
    }

    /**
     * PRELOADING shows as buffering, and every other state, including STOPPED, maps to
     * STATE_STOPPED.
     */
    private fun StreamStatus.State.toSessionState(): Int = when (this) {
        StreamStatus.State.PLAYING -> PlaybackStateCompat.STATE_PLAYING
        StreamStatus.State.PAUSED -> PlaybackStateCompat.STATE_PAUSED
        StreamStatus.State.BUFFERING, StreamStatus.State.PRELOADING -> PlaybackStateCompat.STATE_BUFFERING
        else -> PlaybackStateCompat.STATE_STOPPED
    }

    /**
     * The action strings and EXTRA_POSITION form the intent interface. Every startForeground call
     * uses NOTIFICATION_ID.
     */
    companion object {
        const val ACTION_PLAY = "com.sylerio.audioservice.PLAY"
        const val ACTION_PAUSE = "com.sylerio.audioservice.PAUSE"
        const val ACTION_RESUME = "com.sylerio.audioservice.RESUME"
        const val ACTION_STOP = "com.sylerio.audioservice.STOP"
        const val ACTION_SEEK = "com.sylerio.audioservice.SEEK"
        const val EXTRA_POSITION = "position"
        const val NOTIFICATION_ID = 4106
        private const val DUCK_VOLUME = 0.2f
        private const val TAG = "AudioService"
        private val LOG = Logger.FACTORY.create(AudioService::class)
    }
}
