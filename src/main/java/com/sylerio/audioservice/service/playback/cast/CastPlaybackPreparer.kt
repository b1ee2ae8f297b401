/*
 * Plays prepared items on a Cast receiver through a lazily created CastPlayer. After the base
 * class records the item, onPrepareFromUri wraps the URI, the original extras and the track title
 * in a MediaItem and loads it as the only queue entry. The inner converter later turns that
 * MediaItem into a Cast queue item and reads the extras back from its tag to find the cast link,
 * so the tag must stay the PlayBundle extras.
 */
package com.sylerio.audioservice.service.playback.cast

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat

import com.global.guacamole.UrlLengthValidator
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.ext.cast.MediaItemConverter
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.framework.CastContext
import com.sylerio.audioservice.client.legacy.AudioPlayerData
import com.sylerio.audioservice.service.playback.DefaultPlaybackPreparer
import com.sylerio.audioservice.service.playback.PlayBundle

class CastPlaybackPreparer(
        applicationContext: Context,
        urlLengthValidator: UrlLengthValidator
) : DefaultPlaybackPreparer(urlLengthValidator) {

    override fun getPlayer(): CastPlayer = player

    /**
     * Built on first use with the shared CastContext; the JvmName keeps its getter from clashing
     * with getPlayer().
     */
    @get:JvmName("lazyPlayer") private val player by lazy {
        CastPlayer(CastContext.getSharedInstance(applicationContext), CustomCastConverter())
    }

    override fun getSupportedPrepareActions(): Long = PlaybackStateCompat.ACTION_PLAY_FROM_URI

    override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) {
        super.onPrepareFromUri(uri, playWhenReady, extras)

        // If the extras hold no item, the cast player's queue is left as it was.
        PlayBundle.unpack(extras)?.let {
            val mediaItem = MediaItem.Builder()
                    .setUri(uri)
                    .setTag(extras)
                    .setMediaMetadata(
                            MediaMetadata.Builder()
                                    .setTitle(it.track.title)
                                    .build()
                    )
                    .build()
            // Replaces the queue with this single item, starting at index 0 from position 0 ms.
            player.setMediaItems(listOf(mediaItem), 0, 0L)

            player.repeatMode = Player.REPEAT_MODE_OFF
        }
    }

    inner class CustomCastConverter : MediaItemConverter {
        override fun toMediaQueueItem(mediaItem: MediaItem): MediaQueueItem {
            val castLink = getCastLinkFromMediaItem(mediaItem)
            // The item's URI string and the stripped cast link make up the MediaInfo; autoplay
            // starts the item once it is loaded.
            val mediaInfo = MediaInfo.Builder(mediaItem.playbackProperties?.uri.toString(), castLink)
                    .build()
            return MediaQueueItem.Builder(mediaInfo).setAutoplay(true).build()
        }

        override fun toMediaItem(mediaQueueItem: MediaQueueItem): MediaItem {
            // Only the Cast queue item is kept, as the tag; the resulting MediaItem has no URI.
            return MediaItem.Builder().setTag(mediaQueueItem).build()
        }

        // The cast link is passed on without its host prefix
        private fun getCastLinkFromMediaItem(mediaItem: MediaItem): String {
            val audioPlayerData = PlayBundle.unpack(mediaItem.playbackProperties?.tag as Bundle) as AudioPlayerData
            // replace removes every occurrence of the prefix, and a link without it comes back
            // unchanged.
            return audioPlayerData.track.castLink.replace("https://audio.example", "")
        }
    }

}
