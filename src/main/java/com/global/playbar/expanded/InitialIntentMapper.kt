/*
 * Maps the initial intent to the GetMetadataAction object; the intent's contents are not read.
 */
package com.global.playbar.expanded

internal object InitialIntentMapper : Function1<ExpandedPlaybarIntent.InitialIntent, ExpandedPlaybarAction.GetMetadataAction> {
    override fun invoke(intent: ExpandedPlaybarIntent.InitialIntent): ExpandedPlaybarAction.GetMetadataAction {
       return ExpandedPlaybarAction.GetMetadataAction
    }
}
