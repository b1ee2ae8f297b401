/*
 * Bridges Koin to the main injector: the Dax is not built here but read from
 * InjectorProvider.getMainInjector() each time this definition runs.
 */
package com.sylerio.guacamole

import com.global.ads.inaudio.dax.Dax
import com.sylerio.guacamole.injection.InjectorProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DaxDefinition : Function2<Scope, DefinitionParameters, Dax> {
    override fun invoke(scope: Scope, it: DefinitionParameters): Dax {
        return InjectorProvider.getMainInjector().dax
    }
}
