/*
 * Adapts a SeekForwardClicked handler to the general MviIntent-to-MviAction function type via a
 * runtime type check.
 */
package com.global.playbar.expanded

import com.global.guacamole.mvi.MviAction
import com.global.guacamole.mvi.MviIntent
import com.global.playbar.expanded.ExpandedPlaybarIntent.SeekForwardClicked

class SeekForwardClickedResolver(
        private val resolver: (SeekForwardClicked) -> MviAction
) : (MviIntent) -> MviAction {
    override fun invoke(i: MviIntent): MviAction {
        // A mismatch throws rather than being skipped, so this resolver must only receive
        // SeekForwardClicked intents.
        if (i !is SeekForwardClicked) {
            throw Exception("Intent type ${i::class} is trying to be resolved with ${SeekForwardClicked::class} intent resolver")
        }
        return resolver(i)
    }
}
