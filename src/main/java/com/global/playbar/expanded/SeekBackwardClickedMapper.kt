/*
 * Converts a seek-backward click intent into the single SeekBackwardAction object; nothing in the
 * intent is read.
 */
package com.global.playbar.expanded

internal object SeekBackwardClickedMapper : Function1<ExpandedPlaybarIntent.SeekBackwardClicked, ExpandedPlaybarAction.SeekBackwardAction> {
    override fun invoke(clicked: ExpandedPlaybarIntent.SeekBackwardClicked): ExpandedPlaybarAction.SeekBackwardAction {
        return ExpandedPlaybarAction.SeekBackwardAction
    }
}
