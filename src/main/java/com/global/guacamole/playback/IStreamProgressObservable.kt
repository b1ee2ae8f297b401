package com.global.guacamole.playback

import io.reactivex.Observable

interface IStreamProgressObservable {
    /** Emits (current position, duration) in milliseconds of the stream being played. */
    fun getStreamProgressObservable(): Observable<Pair<Int, Int>>
}
