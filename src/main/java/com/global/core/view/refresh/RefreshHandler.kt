package com.global.core.view.refresh

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The shared [RefreshHandlable]: [refresh] is fed by the pull-to-refresh gesture and turns the
 * indicator on; presenters reload on [getObservable] and turn it off with [setLoading].
 */
class RefreshHandler : RefreshHandlable {

    private val refreshes = PublishSubject.create<Unit>()
    private val loadingState = BehaviorSubject.createDefault(false)

    /** Whether the refresh indicator should show; replays the current state. */
    val loading: Observable<Boolean> = loadingState

    fun refresh() {
        loadingState.onNext(true)
        refreshes.onNext(Unit)
    }

    override fun getObservable(): Observable<Unit> = refreshes

    override fun setLoading(isLoading: Boolean) = loadingState.onNext(isLoading)
}
