/*
 * Picks CastAction values out of an action stream and emits the result of processorFunc for each
 * one.
 */
package com.global.playbar.expanded

import com.global.guacamole.mvi.MviAction
import io.reactivex.Observable

class CastActionProcessor(
        private val processorFunc: (MviAction) -> Any
) : (Observable<MviAction>) -> Observable<out Any> {
    override fun invoke(it: Observable<MviAction>): Observable<out Any> =
            it.ofType(ExpandedPlaybarAction.CastAction::class.java)
                    .switchMap { action -> Observable.just(processorFunc(action)) }
}
