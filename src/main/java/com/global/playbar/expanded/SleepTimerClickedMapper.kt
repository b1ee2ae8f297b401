/*
 * Converts a sleep-timer click intent into the single SleepTimerAction object, ignoring the
 * intent's contents.
 */
package com.global.playbar.expanded

internal object SleepTimerClickedMapper : Function1<ExpandedPlaybarIntent.SleepTimerClicked, ExpandedPlaybarAction.SleepTimerAction> {
    override fun invoke(clicked: ExpandedPlaybarIntent.SleepTimerClicked): ExpandedPlaybarAction.SleepTimerAction {
        return ExpandedPlaybarAction.SleepTimerAction
    }
}
