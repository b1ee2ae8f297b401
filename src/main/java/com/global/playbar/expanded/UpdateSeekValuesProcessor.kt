/*
 * Selects UpdateSeekValues actions and flattens the observable that processorFunc returns for each
 * one.
 */
package com.global.playbar.expanded

import com.global.guacamole.mvi.MviAction
import io.reactivex.Observable
import io.reactivex.ObservableSource

class UpdateSeekValuesProcessor(
        private val processorFunc: (MviAction) -> ObservableSource<out Any>
) : (Observable<MviAction>) -> Observable<out Any> {
    override fun invoke(it: Observable<MviAction>) = it
            .ofType(ExpandedPlaybarAction.UpdateSeekValues::class.java)
            .switchMap(processorFunc)
}
