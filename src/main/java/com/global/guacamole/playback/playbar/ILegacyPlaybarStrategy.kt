package com.global.guacamole.playback.playbar

import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import io.reactivex.Observable

/** Per-content behaviour of the collapsed (legacy) playbar for podcasts and catch-up. */
interface ILegacyPlaybarStrategy {

    val streamObservable: IStreamObservable

    /** The playbar states of one episode: its stream's status changes only. */
    fun stateObservable(identifier: StreamIdentifier<*>): Observable<StreamStatus.State> =
        streamObservable.onStreamStatusChanged()
            .filter { it.streamIdentifier == identifier }
            .map { it.state }
            .distinctUntilChanged()
}
