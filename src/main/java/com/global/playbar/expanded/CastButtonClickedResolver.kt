/*
 * Lets a CastButtonClicked-only handler act as a general MviIntent-to-MviAction function by
 * checking the runtime type first.
 */
package com.global.playbar.expanded

import com.global.guacamole.mvi.MviAction
import com.global.guacamole.mvi.MviIntent
import com.global.playbar.expanded.ExpandedPlaybarIntent.CastButtonClicked

class CastButtonClickedResolver(
        private val resolver: (CastButtonClicked) -> MviAction
) : (MviIntent) -> MviAction {
    override fun invoke(i: MviIntent): MviAction {
        // A mismatch throws instead of being ignored, so this resolver must only be routed
        // CastButtonClicked intents.
        if (i !is CastButtonClicked) {
            throw Exception("Intent type ${i::class} is trying to be resolved with ${CastButtonClicked::class} intent resolver")
        }
        return resolver(i)
    }
}
