/*
 * Keeps one ExoPlayer across view recreations. When init is asked for the URI already playing, it
 * reuses the current player and only rebinds the view; otherwise it releases that player and
 * prepares a new HLS player. Player state changes and errors go to whichever listener the latest
 * init supplied.
 */
package com.global.core.video

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

/** Owns the one video player; it outlives the activity so a recreated view re-attaches to it. */
class ExoPlayerManager {

    private var player: SimpleExoPlayer? = null
    private var playingUri: Uri? = null
    private var eventListener: PlaybackEventListener? = null

    /**
     * True when the player is set to play and is buffering or ready; paused, idle, ended or no
     * player all give false.
     */
    val playing: Boolean
        get() = player?.let { it.playWhenReady && it.playbackState != Player.STATE_IDLE && it.playbackState != Player.STATE_ENDED } ?: false

    /**
     * Needs an http or https scheme plus a non-empty host and path, so a URI with a host but no
     * path fails.
     */
    fun isStreamUrlValid(context: Context, uri: Uri): Boolean =
        (uri.scheme == "http" || uri.scheme == "https") && !uri.host.isNullOrEmpty() && !uri.path.isNullOrEmpty()

    fun init(
        context: Context,
        playerView: PlayerView,
        uri: Uri,
        playWhenReady: Boolean,
        useController: Boolean,
        controllerShowTimeoutMs: Int,
        controllerAutoShow: Boolean,
        controllerHideOnTouch: Boolean,
        repeat: Boolean,
        listener: PlaybackEventListener
    ) {
        playerView.useController = useController
        playerView.controllerShowTimeoutMs = controllerShowTimeoutMs
        playerView.controllerAutoShow = controllerAutoShow
        playerView.controllerHideOnTouch = controllerHideOnTouch
        // This is set before the reuse check because the player's listener reads this field when
        // an event arrives, so a reused player reports to the newest listener.
        eventListener = listener
        // On reuse, playWhenReady and repeat are not applied again, and the player keeps its
        // position and state.
        if (player != null && uri == playingUri) {
            attachExoPlayerView(playerView)
            return
        }
        release()
        val newPlayer = SimpleExoPlayer.Builder(context).build()
        newPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_BUFFERING -> eventListener?.onBuffering()
                    Player.STATE_READY -> eventListener?.onReady()
                    Player.STATE_IDLE -> eventListener?.onIdle()
                    Player.STATE_ENDED -> eventListener?.onPlaybackFinished()
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                eventListener?.onError(error)
            }
        })
        val dataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, context.packageName))
        // The URI is loaded as an HLS stream.
        newPlayer.setMediaSource(HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri)))
        newPlayer.repeatMode = if (repeat) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
        newPlayer.playWhenReady = playWhenReady
        newPlayer.prepare()
        player = newPlayer
        // The reuse check in init compares against this URI.
        playingUri = uri
        attachExoPlayerView(playerView)
    }

    fun attachExoPlayerView(playerView: PlayerView) {
        playerView.player = player
    }

    /**
     * The given player gets no event listener here, and release clears playingUri, so the next
     * init builds a new player whatever its URI.
     */
    fun attachPlayer(newPlayer: SimpleExoPlayer) {
        release()
        player = newPlayer
    }

    fun release() {
        player?.release()
        player = null
        playingUri = null
    }
}
