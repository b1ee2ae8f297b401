/*
 * Lets Koin resolve InAudioStreamAdsCoordinator by reading the main injector's inAudioStreamAds
 * property instead of constructing a coordinator; the scope and parameters are unused.
 */
package com.sylerio.guacamole

import com.global.corecontracts.ads.InAudioStreamAdsCoordinator
import com.sylerio.guacamole.injection.InjectorProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InAudioStreamAdsCoordinatorDefinition : Function2<Scope, DefinitionParameters, InAudioStreamAdsCoordinator> {
    override fun invoke(scope: Scope, it: DefinitionParameters): InAudioStreamAdsCoordinator {
        return InjectorProvider.getMainInjector().inAudioStreamAds
    }
}
