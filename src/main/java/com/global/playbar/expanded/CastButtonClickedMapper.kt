/*
 * Turns a cast-button click intent into the shared CastAction object, without reading the intent's
 * contents.
 */
package com.global.playbar.expanded

internal object CastButtonClickedMapper : Function1<ExpandedPlaybarIntent.CastButtonClicked, ExpandedPlaybarAction.CastAction> {
    override fun invoke(clicked: ExpandedPlaybarIntent.CastButtonClicked): ExpandedPlaybarAction.CastAction {
        return ExpandedPlaybarAction.CastAction
    }
}
