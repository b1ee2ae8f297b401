/*
 * Round-trips an AudioPlayerData through a Bundle under fixed keys. create writes all five fields.
 * unpack needs the URI and a StreamIdentifier, and fills the rest with defaults. AudioService uses
 * create for hand-overs and unpack for play requests.
 */
package com.sylerio.audioservice.service.playback

import android.net.Uri
import android.os.Bundle
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.sylerio.audioservice.client.legacy.AudioPlayerData

/** Packs an [AudioPlayerData] into the extras of a prepare call and back. */
object PlayBundle {
    private const val URI = "play_uri"
    private const val TITLE = "play_title"
    private const val CAST_LINK = "play_cast_link"
    private const val STREAM_ID = "play_stream_id"
    private const val POSITION = "play_position"

    /**
     * The stream identifier is stored with putSerializable, so it must be Serializable at runtime.
     */
    fun create(data: AudioPlayerData): Bundle = Bundle().apply {
        putParcelable(URI, data.track.uri)
        putString(TITLE, data.track.title)
        putString(CAST_LINK, data.track.castLink)
        putSerializable(STREAM_ID, data.streamIdentifier)
        putLong(POSITION, data.position)
    }

    /** Null when the extras hold no packed item. */
    fun unpack(extras: Bundle?): AudioPlayerData? {
        val uri = extras?.getParcelable<Uri>(URI) ?: return null
        val streamIdentifier = extras.getSerializable(STREAM_ID) as? StreamIdentifier<*> ?: return null
        return AudioPlayerData(
                AudioPlayerData.Track(uri, extras.getString(TITLE, ""), extras.getString(CAST_LINK, "")),
                streamIdentifier,
                extras.getLong(POSITION, -1L)
        )
    }
}
