/*
 * Maps a sign-in-gate-opened intent to ResetSignInGateAction, the same object each time, without
 * reading the intent.
 */
package com.global.playbar.expanded

internal object SignInGateOpenedMapper : Function1<ExpandedPlaybarIntent.SignInGateOpened, ExpandedPlaybarAction.ResetSignInGateAction> {
    override fun invoke(clicked: ExpandedPlaybarIntent.SignInGateOpened): ExpandedPlaybarAction.ResetSignInGateAction {
        return ExpandedPlaybarAction.ResetSignInGateAction
    }
}
