package com.global.guacamole.playback.service

import com.global.guacamole.playback.streams.StreamStatus
import io.reactivex.Observable

/** Status of the stream being played. The "1" variant is the RxJava 1 form of the same source. */
interface IStreamObservable {
    val streamStatus: StreamStatus
    fun onStreamStatusChanged(): Observable<StreamStatus>
    fun onStreamStatusChanged1(): rx.Observable<StreamStatus>
    fun isPlaying(): Observable<Boolean>

    /** Errors of the player while it plays the stream. */
    fun onStreamError(): Observable<Exception> = Observable.never()
}
