/*
 * Koin factory that builds MediaStreamInteractor, resolving all eight constructor arguments from
 * the scope and ignoring the definition parameters.
 */
package com.global.playbar

import com.global.playbar.playback.MediaStreamInteractor

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MediaStreamInteractorDefinition : Function2<Scope, DefinitionParameters, MediaStreamInteractor> {
    override fun invoke(scope: Scope, params: DefinitionParameters): MediaStreamInteractor {
        // Each argument is looked up by its parameter type, so every one of those types needs a
        // binding in the scope or creation fails.
        return MediaStreamInteractor(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
