/*
 * Koin module for playlists that provides one analytics logger and one playlist info interactor.
 */
package com.global.playlists

import com.global.core.analytics.AnalyticsLogger
import com.global.guacamole.data.bff.config.BffApiFactory
import com.global.guacamole.data.bff.playlists.PlaylistsApi
import com.global.playlists.data.PlaylistInfoInteractor
import org.koin.dsl.module

val playlistsModule = module {
    single<PlaylistsAnalytics> { PlaylistsAnalytics.Impl(get<AnalyticsLogger>()) }
    // The second get() resolves the tracklist observable factory from the same container.
    single { PlaylistInfoInteractor(get<BffApiFactory>().create(PlaylistsApi::class.java), get()) }
}
