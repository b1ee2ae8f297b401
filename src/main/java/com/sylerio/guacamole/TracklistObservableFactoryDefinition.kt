/*
 * Builds a TracklistObservableFactory for Koin, exposed as ITracklistObservableFactory, from four
 * dependencies resolved in the scope.
 */
package com.sylerio.guacamole

import com.global.corecontracts.ITracklistObservableFactory
import com.global.corecontracts.brand.IBrandedServicesProvider
import com.global.corecontracts.playlists.IPlaylistServicesProvider
import com.global.guacamole.playback.tracks.models.ITrackDetailsModelProvider
import com.sylerio.guacamole.playback.TracklistObservableFactory
import com.sylerio.guacamole.playback.service.stream.AudioPlayerConnection
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TracklistObservableFactoryDefinition : Function2<Scope, DefinitionParameters, ITracklistObservableFactory> {
    override fun invoke(scope: Scope, it: DefinitionParameters): ITracklistObservableFactory {
        // Each lookup fails if its type is unregistered, so all four (connection, track details,
        // branded and playlist services) must be defined before this factory resolves.
        return TracklistObservableFactory(
            scope.get<AudioPlayerConnection>(),
            scope.get<ITrackDetailsModelProvider>(),
            scope.get<IBrandedServicesProvider>(),
            scope.get<IPlaylistServicesProvider>(),
        )
    }
}
