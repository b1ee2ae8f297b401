/*
 * Turns each sleep timer flag into the reducer from ExpandedPlaybarReducers.updateSleepTimer.
 */
package com.global.playbar.expanded

import io.reactivex.functions.Function

internal object SleepTimerMapper : Function<Boolean, (ExpandedPlaybarState) -> ExpandedPlaybarState> {
    override fun apply(it: Boolean) = ExpandedPlaybarReducers.updateSleepTimer(it)
}
