/*
 * Wraps a handler typed for ActionButtonClicked so it can stand wherever any MviIntent must be
 * mapped to an MviAction.
 */
package com.global.playbar.expanded

import com.global.guacamole.mvi.MviAction
import com.global.guacamole.mvi.MviIntent
import com.global.playbar.expanded.ExpandedPlaybarIntent.ActionButtonClicked

class ActionButtonClickedResolver(
        private val resolver: (ActionButtonClicked) -> MviAction
) : (MviIntent) -> MviAction {
    override fun invoke(i: MviIntent): MviAction {
        // Any other intent throws a plain Exception naming both classes; passing the check
        // smart-casts i for resolver.
        if (i !is ActionButtonClicked) {
            throw Exception("Intent type ${i::class} is trying to be resolved with ${ActionButtonClicked::class} intent resolver")
        }
        return resolver(i)
    }
}
