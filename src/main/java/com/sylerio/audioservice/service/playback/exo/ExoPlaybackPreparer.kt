/*
 * Plays prepared items locally on a lazily built SimpleExoPlayer tuned for music streaming.
 * onPrepareFromUri lets the base class record the item and then picks an HLS source for live video
 * streams or a buffered progressive source for everything else. It then resets and prepares the
 * player and seeks to any saved position. The source type comes from the stored item, and the seek
 * position comes from this call's extras.
 */
package com.sylerio.audioservice.service.playback.exo

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat

import com.global.core.AppInfoProvider
import com.global.guacamole.UrlLengthValidator
import com.global.guacamole.playback.streams.identifiers.LiveVideoStreamIdentifier
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.sylerio.audioservice.service.playback.DefaultPlaybackPreparer
import com.sylerio.audioservice.service.playback.PlayBundle
import com.sylerio.audioservice.service.playback.exo.datasource.BufferedDataSourceFactory

class ExoPlaybackPreparer(
        val context: Context,
        urlLengthValidator: UrlLengthValidator
) : DefaultPlaybackPreparer(urlLengthValidator) {

    /**
     * One factory is shared by every progressive source this preparer creates.
     */
    private val bufferedDataSource = BufferedDataSourceFactory(context)

    override fun getPlayer(): SimpleExoPlayer = player

    @get:JvmName("lazyPlayer") private val player by lazy {
        val audioAttributes = AudioAttributes.Builder()
                .setContentType(C.CONTENT_TYPE_MUSIC)
                .setUsage(C.USAGE_MEDIA)
                .build()
        // Buffers at least 5 s and at most 16 s, starts after 2.5 s, and resumes after a rebuffer
        // once 5 s are held; the allocator uses 65536-byte segments (2 shl 15).
        val loadControl = DefaultLoadControl.Builder()
                .setBufferDurationsMs(5_000, 16_000, 2_500, 5_000)
                .setAllocator(DefaultAllocator(true, 2 shl 15))
                .build()
        SimpleExoPlayer.Builder(context, DefaultRenderersFactory(context))
                .setTrackSelector(DefaultTrackSelector(context))
                .setLoadControl(loadControl)
                .build()
                .apply {
                    // false leaves audio focus unhandled by the player.
                    setAudioAttributes(audioAttributes, false)
                    // Holds wake and Wi-Fi locks during playback so network streaming continues
                    // with the screen off.
                    setWakeMode(C.WAKE_MODE_NETWORK)
                }
    }

    override fun getSupportedPrepareActions(): Long =
            PlaybackStateCompat.ACTION_PLAY_FROM_URI

    override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) {
        // Must run first, because it stores this call's item, which the source choice below reads
        // through lastPrepared(); if the extras don't unpack, the earlier item decides.
        super.onPrepareFromUri(uri, playWhenReady, extras)

        val mediaItem = MediaItem.Builder()
                .setUri(uri)
                .setTag(extras)
                .build()
        // Live video streams are played as HLS, everything else as progressive audio
        val mediaSource: BaseMediaSource =
                if (lastPrepared()?.streamIdentifier is LiveVideoStreamIdentifier) {
                    DefaultDataSourceFactory(
                            context,
                            Util.getUserAgent(context, AppInfoProvider(context).applicationName)
                    ).run {
                        // DefaultMediaSourceFactory picks the source type from the item's URI, and
                        // the user agent is built from the app name.
                        DefaultMediaSourceFactory(this).createMediaSource(mediaItem) as HlsMediaSource
                    }
                } else {
                    // Reads through the shared buffered factory and checks whether to keep loading
                    // after every 1,048,576 bytes.
                    ProgressiveMediaSource.Factory(
                            bufferedDataSource,
                            DefaultExtractorsFactory()
                    ).setContinueLoadingCheckIntervalBytes(1024 * 1024)
                            .setLoadErrorHandlingPolicy(CustomLoadErrorHandlingPolicy())
                            .createMediaSource(mediaItem)
                }

        player.run {
            // Stopping and clearing drops the previous item before the new source is set.
            stop()
            clearMediaItems()
            setPlayWhenReady(playWhenReady)
            // false keeps the current position instead of resetting it; play-when-ready is already
            // set, so playback starts as soon as prepare() makes the player ready.
            setMediaSource(mediaSource, false)
            prepare()
        }
        PlayBundle.unpack(extras)?.takeIf {
            // -1 means no saved position, so the default start is kept; any other value is passed
            // to seekTo as milliseconds after prepare().
            it.position != -1L
        }?.let {
            player.seekTo(it.position)
        }
    }

}
