/*
 * Binds the brands' playback providers in Koin; all but the playback behavior are singletons,
 * while the behavior is a factory, so each lookup builds a new one.
 */
package com.sylerio.guacamole

import com.global.corecontracts.brand.IBrandedServicesProvider
import com.global.corecontracts.playlists.IPlaylistServicesProvider
import com.global.guacamole.playback.tracks.models.ITrackDetailsModelProvider
import com.sylerio.guacamole.playback.TrackDetailsModelProvider
import com.sylerio.guacamole.playback.service.BrandedServicesProvider
import com.sylerio.guacamole.playback.service.PlaylistServicesProvider
import org.koin.dsl.module

/** The brands' playback services for the app's screens. */
val playbackModule = module {
    single<IBrandedServicesProvider> { BrandedServicesProvider() }
    single<IPlaylistServicesProvider> { PlaylistServicesProvider() }
    // Both get() calls resolve by the constructor's parameter types, each of which must be defined
    // in Koin.
    single<ITrackDetailsModelProvider> { TrackDetailsModelProvider(get(), get()) }
    single(definition = LiveEpisodeObservableFactory)
    factory(definition = PlaybackBehaviorFactory)
}
