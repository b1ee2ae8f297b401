/*
 * Narrows a general MviIntent to CollapseButtonClicked before handing it to the wrapped resolver
 * function.
 */
package com.global.playbar.expanded

import com.global.guacamole.mvi.MviAction
import com.global.guacamole.mvi.MviIntent
import com.global.playbar.expanded.ExpandedPlaybarIntent.CollapseButtonClicked

class CollapseButtonClickedResolver(
        private val resolver: (CollapseButtonClicked) -> MviAction
) : (MviIntent) -> MviAction {
    override fun invoke(i: MviIntent): MviAction {
        // Any other intent type throws here, and the is-check smart-casts i so resolver receives
        // the narrowed type.
        if (i !is CollapseButtonClicked) {
            throw Exception("Intent type ${i::class} is trying to be resolved with ${CollapseButtonClicked::class} intent resolver")
        }
        return resolver(i)
    }
}
