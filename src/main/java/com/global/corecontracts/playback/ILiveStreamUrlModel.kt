package com.global.corecontracts.playback

import io.reactivex.Observable

interface ILiveStreamUrlModel {
    /** The URL to play the brand's live radio from, again whenever it changes. */
    fun getLiveStreamUrlObservable(): Observable<String>
}
