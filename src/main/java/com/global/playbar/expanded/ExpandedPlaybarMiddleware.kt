package com.global.playbar.expanded

import com.global.guacamole.mvi.MviCore

internal object ExpandedPlaybarMiddleware {

    /** Adds the sign-in gate reset to [core] and gives the registration of every intent resolver. */
    fun makeCore(core: MviCore<ExpandedPlaybarState, ExpandedPlaybarIntent, ExpandedPlaybarAction>): (MviCore.IntentsBuilder) -> Unit {
        core.applySequentialProcessor(ResetSignInGateMapper)
        return ExpandedPlaybarIntentConfigurator(core)
    }
}
