package com.global.catchup.playback.playbar

import com.global.guacamole.playback.playbar.ILegacyPlaybarStrategy
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import io.reactivex.Observable
import javax.inject.Inject

/** The playbar states of one catch-up episode: its stream's status changes only. */
class CatchUpPlaybarStrategy @Inject constructor(private val streamObservable: IStreamObservable) : ILegacyPlaybarStrategy {

    fun stateObservable(identifier: StreamIdentifier<*>): Observable<StreamStatus.State> =
        streamObservable.onStreamStatusChanged()
            .filter { it.streamIdentifier == identifier }
            .map { it.state }
            .distinctUntilChanged()
}
