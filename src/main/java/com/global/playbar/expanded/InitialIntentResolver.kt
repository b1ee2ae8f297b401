/*
 * Checks that an MviIntent is InitialIntent and then delegates it to the wrapped resolver
 * function.
 */
package com.global.playbar.expanded

import com.global.guacamole.mvi.MviAction
import com.global.guacamole.mvi.MviIntent
import com.global.playbar.expanded.ExpandedPlaybarIntent.InitialIntent

class InitialIntentResolver(
        private val resolver: (InitialIntent) -> MviAction
) : (MviIntent) -> MviAction {
    override fun invoke(i: MviIntent): MviAction {
        // Any other intent throws a plain Exception, so this resolver must receive only
        // InitialIntent.
        if (i !is InitialIntent) {
            throw Exception("Intent type ${i::class} is trying to be resolved with ${InitialIntent::class} intent resolver")
        }
        return resolver(i)
    }
}
