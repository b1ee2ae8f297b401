package com.global.guacamole.mvi

import io.reactivex.Observable
import kotlin.reflect.KClass

/**
 * Turns intents into states: each intent is resolved by the resolver registered for its class,
 * every processor gets the action stream, and the reducers they emit are applied in turn to the
 * current state. Other items processors emit are ignored.
 */
class MviCore<S : Any, I : MviIntent, A : MviAction>(initialState: S) {

    val intentResolverMap: MutableMap<KClass<out MviIntent>, (MviIntent) -> MviAction> = HashMap()

    val processorStreamList: MutableList<(Observable<MviAction>) -> Observable<out Any>> = ArrayList()

    /** The last state emitted, where the next [states] stream starts from. */
    var state: S = initialState
        private set

    fun registerIntentResolvers(register: (IntentsBuilder) -> Unit) = register(IntentsBuilder)

    /** Each action of type [T] becomes one reducer. */
    inline fun <reified T : A> applySequentialProcessor(noinline processor: (T) -> (S) -> S) {
        processorStreamList.add { actions -> actions.ofType(T::class.java).map { processor(it) } }
    }

    /** Each action of type [T] starts a reducer stream, replacing the one the previous action started. */
    inline fun <reified T : A> applyRxProcessor(noinline processor: (T) -> Observable<out (S) -> S>) {
        processorStreamList.add { actions -> actions.ofType(T::class.java).switchMap { processor(it) } }
    }

    /** Starts with the current state. An intent without a resolver ends the stream with an error. */
    fun states(intents: Observable<I>): Observable<S> =
        intents.map { intent ->
            intentResolverMap[intent::class]?.invoke(intent) ?: error("No resolver for ${intent::class}")
        }
            .publish { actions -> Observable.merge(processorStreamList.map { it(actions) }) }
            .ofType(Function1::class.java)
            .scan(state) { current, reducer ->
                @Suppress("UNCHECKED_CAST")
                (reducer as (S) -> S)(current)
            }
            .doOnNext { state = it }

    /** The scope handed to intent resolver registrations. */
    object IntentsBuilder
}
