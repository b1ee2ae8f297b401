/*
 * Resolves VariableUrlsProvider for Koin by calling variableUrlsProvider() on the main injector
 * each time this definition runs; nothing is constructed here.
 */
package com.sylerio.guacamole

import com.global.core.player.models.VariableUrlsProvider
import com.sylerio.guacamole.injection.InjectorProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VariableUrlsProviderDefinition : Function2<Scope, DefinitionParameters, VariableUrlsProvider> {
    override fun invoke(scope: Scope, it: DefinitionParameters): VariableUrlsProvider {
        return InjectorProvider.getMainInjector().variableUrlsProvider()
    }
}
