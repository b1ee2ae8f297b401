/*
 * Creates a new UpcomingTracksTracker for Koin on each call, with no dependencies taken from the
 * scope or parameters.
 */
package com.sylerio.guacamole

import com.global.myradio.models.UpcomingTracksTracker
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpcomingTracksTrackerFactory :
    Function2<Scope, DefinitionParameters, UpcomingTracksTracker> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UpcomingTracksTracker =
        UpcomingTracksTracker()
}
