/*
 * An MVI view that emits intents and renders each state it receives.
 */
package com.global.guacamole.mvi

import io.reactivex.Observable

interface MviView<I : MviIntent, in S> {
    fun getIntentObservable(): Observable<I>

    fun render(state: S)
}
