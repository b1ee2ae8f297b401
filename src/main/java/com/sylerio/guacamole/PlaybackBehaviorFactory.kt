/*
 * Gives Koin a new PlaybackBehavior per call, built without taking anything from the scope or
 * parameters.
 */
package com.sylerio.guacamole

import com.sylerio.guacamole.behaviors.PlaybackBehavior
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PlaybackBehaviorFactory : Function2<Scope, DefinitionParameters, PlaybackBehavior> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlaybackBehavior = PlaybackBehavior()
}
