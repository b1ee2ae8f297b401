/*
 * Hands Koin the brand inter-process preferences by asking the main injector for them, so Koin
 * returns whatever instance that injector provides and ignores its scope and parameters.
 */
package com.sylerio.guacamole

import com.global.guacamole.preferences.IBrandPreferences
import com.sylerio.guacamole.injection.InjectorProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BrandPreferencesFactory : Function2<Scope, DefinitionParameters, IBrandPreferences> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IBrandPreferences =
        InjectorProvider.getMainInjector().getBrandInterProcessPreferences();
}
