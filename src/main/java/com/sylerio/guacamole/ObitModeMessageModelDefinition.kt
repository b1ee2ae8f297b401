/*
 * Builds an ObitModeMessageModel, typed as IObitModeMessageModel, from two dependencies resolved
 * in the Koin scope.
 */
package com.sylerio.guacamole

import com.global.guacamole.playback.service.IStreamObservable
import com.global.myradio.models.IObitModeModel
import com.sylerio.guacamole.playback.live.models.IObitModeMessageModel
import com.sylerio.guacamole.playback.live.models.ObitModeMessageModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ObitModeMessageModelDefinition : Function2<Scope, DefinitionParameters, IObitModeMessageModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): IObitModeMessageModel {
        // Both the obit mode model and the stream observable must be registered in the scope, or
        // Koin resolution throws here.
        return ObitModeMessageModel(
            scope.get<IObitModeModel>(),
            scope.get<IStreamObservable>(),
        )
    }
}
