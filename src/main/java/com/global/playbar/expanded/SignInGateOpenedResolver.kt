/*
 * Checks that an MviIntent is SignInGateOpened, then passes it to the wrapped resolver function.
 */
package com.global.playbar.expanded

import com.global.guacamole.mvi.MviAction
import com.global.guacamole.mvi.MviIntent
import com.global.playbar.expanded.ExpandedPlaybarIntent.SignInGateOpened

class SignInGateOpenedResolver(
        private val resolver: (SignInGateOpened) -> MviAction
) : (MviIntent) -> MviAction {
    override fun invoke(i: MviIntent): MviAction {
        // Any other intent throws a plain Exception; passing the check smart-casts i for resolver.
        if (i !is SignInGateOpened) {
            throw Exception("Intent type ${i::class} is trying to be resolved with ${SignInGateOpened::class} intent resolver")
        }
        return resolver(i)
    }
}
