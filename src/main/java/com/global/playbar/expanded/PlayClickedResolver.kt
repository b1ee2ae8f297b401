/*
 * Adapts a PlayClicked handler to the general MviIntent-to-MviAction function type.
 */
package com.global.playbar.expanded

import com.global.guacamole.mvi.MviAction
import com.global.guacamole.mvi.MviIntent
import com.global.playbar.expanded.ExpandedPlaybarIntent.PlayClicked

class PlayClickedResolver(
        private val resolver: (PlayClicked) -> MviAction
) : (MviIntent) -> MviAction {
    override fun invoke(i: MviIntent): MviAction {
        // A wrong intent type throws; passing the check smart-casts i to PlayClicked for resolver.
        if (i !is PlayClicked) {
            throw Exception("Intent type ${i::class} is trying to be resolved with ${PlayClicked::class} intent resolver")
        }
        return resolver(i)
    }
}
