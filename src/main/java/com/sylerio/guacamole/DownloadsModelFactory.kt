/*
 * Resolves the downloads model for Koin from the main injector instead of building it from the
 * scope, so both paths share the injector's instance.
 */
package com.sylerio.guacamole

import com.global.guacamole.playback.download.models.IDownloadsModel
import com.sylerio.guacamole.injection.InjectorProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DownloadsModelFactory : Function2<Scope, DefinitionParameters, IDownloadsModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IDownloadsModel =
        InjectorProvider.getMainInjector().getDownloadsModel()
}
