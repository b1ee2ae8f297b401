/*
 * Turns a collapse-button click intent into ClosePlaybarAction, the same object returned for every
 * click whatever the intent holds.
 */
package com.global.playbar.expanded

internal object CollapseButtonClickedMapper : Function1<ExpandedPlaybarIntent.CollapseButtonClicked, ExpandedPlaybarAction.ClosePlaybarAction> {
    override fun invoke(clicked: ExpandedPlaybarIntent.CollapseButtonClicked): ExpandedPlaybarAction.ClosePlaybarAction {
        return ExpandedPlaybarAction.ClosePlaybarAction
    }
}
