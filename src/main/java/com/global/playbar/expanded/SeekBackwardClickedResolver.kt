/*
 * Narrows a general MviIntent to SeekBackwardClicked before handing it to the wrapped resolver
 * function.
 */
package com.global.playbar.expanded

import com.global.guacamole.mvi.MviAction
import com.global.guacamole.mvi.MviIntent
import com.global.playbar.expanded.ExpandedPlaybarIntent.SeekBackwardClicked

class SeekBackwardClickedResolver(
        private val resolver: (SeekBackwardClicked) -> MviAction
) : (MviIntent) -> MviAction {
    override fun invoke(i: MviIntent): MviAction {
        // Any other intent type throws, and the is-check smart-casts i so resolver gets the
        // narrowed type.
        if (i !is SeekBackwardClicked) {
            throw Exception("Intent type ${i::class} is trying to be resolved with ${SeekBackwardClicked::class} intent resolver")
        }
        return resolver(i)
    }
}
