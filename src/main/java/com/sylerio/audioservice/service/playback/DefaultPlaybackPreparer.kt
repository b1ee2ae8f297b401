/*
 * Records the AudioPlayerData carried in MediaSession prepare requests and lets subclasses turn
 * those requests into playback on their own player. onPrepareFromUri validates the URI length and
 * publishes the unpacked item into a BehaviorSubject. Subclasses call it first and then load
 * media. onPrepare replays the stored item through the same method.
 */
package com.sylerio.audioservice.service.playback

import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver

import com.global.guacamole.UrlLengthValidator
import com.global.guacamole.types.Logger
import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.sylerio.audioservice.client.legacy.AudioPlayerData

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

abstract class DefaultPlaybackPreparer(
        private val urlLengthValidator: UrlLengthValidator
) : MediaSessionConnector.PlaybackPreparer {

    /**
     * Empty until an extras bundle first unpacks; each later unpack replaces the held item.
     */
    private var lastPrepared: BehaviorSubject<AudioPlayerData> = BehaviorSubject.create()

    override fun getSupportedPrepareActions(): Long = 0L

    override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) {
        urlLengthValidator.validate(uri.toString())

        PlayBundle.unpack(extras)?.let(lastPrepared::onNext)
    }

    override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) {
        //not used
    }

    override fun onPrepare(playWhenReady: Boolean) {
        // Rebuilds the extras from the stored item and calls onPrepareFromUri, so a subclass
        // override reloads it; does nothing before any item is stored.
        lastPrepared()?.let { onPrepareFromUri(it.track.uri, playWhenReady, PlayBundle.create(it)) }
    }

    override fun onPrepareFromMediaId(query: String, playWhenReady: Boolean, extras: Bundle?) {
        //not used
    }

    override fun onCommand(
            player: Player,
            controlDispatcher: ControlDispatcher,
            command: String,
            extras: Bundle?,
            cb: ResultReceiver?
    ): Boolean = false

    fun lastPrepared(): AudioPlayerData? = if (lastPrepared.hasValue()) lastPrepared.value else null

    /**
     * New subscribers get the current item at once, if there is one, and then every later one.
     */
    fun onItemPrepared(): Observable<AudioPlayerData> = lastPrepared.hide()

    abstract fun getPlayer(): Player

    companion object {
        val LOG = Logger.FACTORY.create(DefaultPlaybackPreparer::class)
    }

}
