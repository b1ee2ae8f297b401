package com.global.guacamole.mvi

import com.global.guacamole.mvp.IPresenter
import io.reactivex.disposables.Disposable

/**
 * MVI presenter: [setup] registers the resolvers and processors on the core. While a view is
 * attached, [initialIntent] and then the view's intents drive the states the view renders; the
 * state is kept across detach.
 */
open class BaseMviPresenter<V : MviView<I, S>, S : Any, I : MviIntent, A : MviAction>(
    initialState: S,
    private val initialIntent: I,
    setup: MviCore<S, I, A>.() -> Unit
) : IPresenter<V> {

    private val core = MviCore<S, I, A>(initialState).apply(setup)
    private var states: Disposable? = null

    override fun onAttach(view: V) {
        states = core.states(view.getIntentObservable().startWith(initialIntent)).subscribe { view.render(it) }
    }

    override fun onDetach(view: V) {
        states?.dispose()
        states = null
    }
}
