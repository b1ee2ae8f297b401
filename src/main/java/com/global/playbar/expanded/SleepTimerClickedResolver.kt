/*
 * Narrows a general MviIntent to SleepTimerClicked before passing it to the wrapped resolver
 * function.
 */
package com.global.playbar.expanded

import com.global.guacamole.mvi.MviAction
import com.global.guacamole.mvi.MviIntent
import com.global.playbar.expanded.ExpandedPlaybarIntent.SleepTimerClicked

class SleepTimerClickedResolver(
        private val resolver: (SleepTimerClicked) -> MviAction
) : (MviIntent) -> MviAction {
    override fun invoke(i: MviIntent): MviAction {
        // A wrong intent type throws here, and the is-check smart-casts i so resolver takes
        // SleepTimerClicked.
        if (i !is SleepTimerClicked) {
            throw Exception("Intent type ${i::class} is trying to be resolved with ${SleepTimerClicked::class} intent resolver")
        }
        return resolver(i)
    }
}
