/*
 * Resolves NielsenProvider for Koin by delegating to the main injector's nielsen property, so Koin
 * callers get whatever instance that injector exposes.
 */
package com.sylerio.guacamole

import com.global.core.NielsenProvider
import com.sylerio.guacamole.injection.InjectorProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NielsenProviderDefinition : Function2<Scope, DefinitionParameters, NielsenProvider> {
    override fun invoke(scope: Scope, it: DefinitionParameters): NielsenProvider {
        return InjectorProvider.getMainInjector().nielsen
    }
}
