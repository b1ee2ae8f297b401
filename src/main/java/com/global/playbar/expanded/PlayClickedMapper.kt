/*
 * Converts a play-button click intent into the shared PlayAction object, ignoring the intent's
 * contents.
 */
package com.global.playbar.expanded

internal object PlayClickedMapper : Function1<ExpandedPlaybarIntent.PlayClicked, ExpandedPlaybarAction.PlayAction> {
    override fun invoke(clicked: ExpandedPlaybarIntent.PlayClicked): ExpandedPlaybarAction.PlayAction {
        return ExpandedPlaybarAction.PlayAction
    }
}
