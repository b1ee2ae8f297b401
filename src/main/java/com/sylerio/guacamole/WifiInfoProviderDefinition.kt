/*
 * Builds a WifiInfoProvider for Koin from the Context in the resolving scope; resolution fails if
 * no Context is registered there.
 */
package com.sylerio.guacamole

import android.content.Context
import com.global.core.device.wifi.WifiInfoProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WifiInfoProviderDefinition : Function2<Scope, DefinitionParameters, WifiInfoProvider> {
    override fun invoke(scope: Scope, it: DefinitionParameters): WifiInfoProvider {
        return WifiInfoProvider(scope.get<Context>())
    }
}
