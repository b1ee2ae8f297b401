package com.global.brandhub.lifecycle

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/** Holds the latest socket lifecycle state; the socket is open only while Started. */
class SocketLifecycleRepository {

    private val state = BehaviorSubject.createDefault<SocketLifecycleState>(SocketLifecycleState.Stopped)

    fun updateState(newState: SocketLifecycleState) = state.onNext(newState)

    fun stateObservable(): Observable<SocketLifecycleState> = state.distinctUntilChanged()
}
