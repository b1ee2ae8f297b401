/*
 * Converts a skip-track click intent into the single SkipTrackAction object, without reading the
 * intent.
 */
package com.global.playbar.expanded

internal object SkipTrackClickedMapper : Function1<ExpandedPlaybarIntent.SkipTrackClicked, ExpandedPlaybarAction.SkipTrackAction> {
    override fun invoke(clicked: ExpandedPlaybarIntent.SkipTrackClicked): ExpandedPlaybarAction.SkipTrackAction {
        return ExpandedPlaybarAction.SkipTrackAction
    }
}
