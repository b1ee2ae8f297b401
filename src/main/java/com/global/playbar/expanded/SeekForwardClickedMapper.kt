/*
 * Converts a seek-forward click intent into the single SeekForwardAction object; nothing in the
 * intent is read.
 */
package com.global.playbar.expanded

internal object SeekForwardClickedMapper : Function1<ExpandedPlaybarIntent.SeekForwardClicked, ExpandedPlaybarAction.SeekForwardAction> {
    override fun invoke(clicked: ExpandedPlaybarIntent.SeekForwardClicked): ExpandedPlaybarAction.SeekForwardAction {
        return ExpandedPlaybarAction.SeekForwardAction
    }
}
