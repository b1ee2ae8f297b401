/*
 * Keeps in one CompositeDisposable the subscriptions made while a view is attached, and disposes
 * them when onDetach runs. Subclasses implement onAttach and register each subscription through
 * these helpers.
 */
package com.global.guacamole.mvp

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Presenter whose subscriptions made while attached are disposed on detach. */
abstract class Presenter<V : IView> : IPresenter<V> {

    private val untilDetached = CompositeDisposable()

    override fun onDetach(view: V) {
        // clear disposes the held subscriptions but keeps the container usable, so the next attach
        // can add more; after dispose, every later add would be disposed at once.
        untilDetached.clear()
    }

    protected fun clearOnDetached(disposable: Disposable) {
        untilDetached.add(disposable)
    }

    /**
     * The JvmName is needed because this extension compiles to the same JVM signature as the
     * member clearOnDetached(Disposable).
     */
    @JvmName("clearThisOnDetached")
    protected fun Disposable.clearOnDetached() = clearOnDetached(this)

    protected fun <T> subscribeUntilDetached(observable: Observable<T>, onNext: (T) -> Unit) =
        clearOnDetached(observable.subscribe { onNext(it) })

    /**
     * The JvmName is needed because this extension compiles to the same JVM signature as the
     * member subscribeUntilDetached above.
     */
    @JvmName("subscribeThisUntilDetached")
    protected fun <T> Observable<T>.subscribeUntilDetached(onNext: (T) -> Unit) = subscribeUntilDetached(this, onNext)
}
