package com.sylerio.audioservice.notification

import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import io.reactivex.Observable

/** What the playback notification shows for one kind of stream. */
interface NotificationStrategy {
    /** The notification's text for [streamIdentifier], again whenever it changes. */
    fun getMetadata(streamIdentifier: StreamIdentifier<*>): Observable<NotificationMetadata>
}

data class NotificationMetadata(val title: String, val text: String)
