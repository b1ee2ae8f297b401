package com.sylerio.audioservice.client

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The in-stream (ICY) metadata of the stream being played, as the audio service reads it. The
 * value is the raw StreamUrl field, empty when the stream has none (yet).
 */
@Singleton
class IceCastMetadataModel @Inject constructor() {

    private val metadata = BehaviorSubject.createDefault("")

    fun onMetadata(streamUrl: String?) = metadata.onNext(streamUrl.orEmpty())

    fun getMetadataObservable(): Observable<String> = metadata.distinctUntilChanged()
}
