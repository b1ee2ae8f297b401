/*
 * Turns a tracklist's RxJava 1 stream into an RxJava 2 stream of the current track as an Optional,
 * starting empty and repeating nothing. It also maps a track to title and artist text for the
 * live, My Radio and playlist strategies.
 */
package com.sylerio.guacamole.playback.notification.strategies

import com.global.corecontracts.ITracklistObservable
import com.global.guacamole.playback.tracks.data.ITrackInfo
import com.sylerio.audioservice.notification.NotificationMetadata
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Observable
import java8.util.Optional

/** The current track of the tracklist, empty between tracks. */
fun ITracklistObservable.currentTrack(): Observable<Optional<ITrackInfo>> =
        RxJavaInterop.toV2Observable(tracklist)
                .map { Optional.ofNullable(it.currentTrack) }
                .startWith(Optional.empty())
                .distinctUntilChanged()

/**
 * The track title becomes the notification title and the artist its text.
 */
fun ITrackInfo.toMetadata() = NotificationMetadata(title, artist)
