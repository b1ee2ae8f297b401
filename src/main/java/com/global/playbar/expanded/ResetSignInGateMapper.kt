/*
 * Maps any ResetSignInGateAction to the reducer from showSignInGateReducer(false), ignoring the
 * action's contents.
 */
package com.global.playbar.expanded

import com.global.playbar.expanded.ExpandedPlaybarAction.ResetSignInGateAction

internal object ResetSignInGateMapper : (ResetSignInGateAction) -> (ExpandedPlaybarState) -> ExpandedPlaybarState {
    override fun invoke(it: ResetSignInGateAction) = ExpandedPlaybarReducers.showSignInGateReducer(false)
}
