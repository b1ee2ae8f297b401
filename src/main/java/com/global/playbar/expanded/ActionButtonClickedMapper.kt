/*
 * Maps an action-button click intent to the single InvokeButtonAction object, ignoring anything
 * the intent carries.
 */
package com.global.playbar.expanded

internal object ActionButtonClickedMapper : Function1<ExpandedPlaybarIntent.ActionButtonClicked, ExpandedPlaybarAction.InvokeButtonAction> {
    override fun invoke(clicked: ExpandedPlaybarIntent.ActionButtonClicked): ExpandedPlaybarAction.InvokeButtonAction {
        return ExpandedPlaybarAction.InvokeButtonAction
    }
}
