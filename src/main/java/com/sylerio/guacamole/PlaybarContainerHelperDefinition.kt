/*
 * Builds a PlaybarContainerHelper from parameters supplied with each Koin request, not from scope
 * lookups.
 */
package com.sylerio.guacamole

import com.global.guacamole.playback.playbar.view.IPlaybarContainer
import com.global.guacamole.playback.playbar.view.IPlaybarContainerHelper
import com.sylerio.guacamole.playback.playbar.views.PlaybarContainerHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PlaybarContainerHelperDefinition : Function2<Scope, DefinitionParameters, IPlaybarContainerHelper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IPlaybarContainerHelper {
        // Parameters are read by position, the IPlaybarContainer first and then the String, so a
        // missing or swapped value makes resolution fail.
        return PlaybarContainerHelper(
            parameters.component1<IPlaybarContainer>(),
            parameters.component2<String>(),
        )
    }
}
