/*
 * Koin factory that builds the default badge manager, resolving the catch-up shows DAO from the
 * scope and ignoring the definition parameters.
 */
package com.global.navigation

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BottomNavBadgesManagerDefinition : Function2<Scope, DefinitionParameters, BottomNavBadgesManager> {
    override fun invoke(scope: Scope, params: DefinitionParameters): BottomNavBadgesManager {
        return BottomNavBadgesManager.Impl(
            catchupShowsDao = scope.get()
        )
    }
}
