/*
 * Builds a BatteryInfoProvider for Koin from the Context found in the resolving scope; the
 * definition parameters passed in are not used.
 */
package com.sylerio.guacamole

import android.content.Context
import com.global.core.device.battery.BatteryInfoProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BatteryInfoProviderDefinition : Function2<Scope, DefinitionParameters, BatteryInfoProvider> {
    override fun invoke(scope: Scope, it: DefinitionParameters): BatteryInfoProvider {
        return BatteryInfoProvider(scope.get<Context>())
    }
}
