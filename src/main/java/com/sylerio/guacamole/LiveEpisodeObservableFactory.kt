/*
 * Supplies the live episode observable to Koin by delegating to the main injector's getter, so the
 * scope and any definition parameters never affect the result.
 */
package com.sylerio.guacamole

import com.global.guacamole.playback.live.models.ILiveEpisodeObservable
import com.sylerio.guacamole.injection.InjectorProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LiveEpisodeObservableFactory : Function2<Scope, DefinitionParameters, ILiveEpisodeObservable> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ILiveEpisodeObservable =
        InjectorProvider.getMainInjector().getLiveEpisodeObservable()
}
