package com.global.core.view

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * A view that shows whether its content is loading.
 */
interface LoadingView {

    fun setLoading(isLoading: Boolean)

    /**
     * Each value pushed in is passed to [setLoading].
     */
    val loadingSubject: Subject<Boolean>
        get() = PublishSubject.create<Boolean>().apply { subscribe { setLoading(it) } }
}
