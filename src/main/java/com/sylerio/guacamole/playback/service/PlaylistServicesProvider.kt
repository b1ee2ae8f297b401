/*
 * Builds no cache: each call makes a new PlaylistServices, has the playlist's injector fill it,
 * and returns only its tracklist.
 */
package com.sylerio.guacamole.playback.service

import com.global.corecontracts.ITracklistObservable
import com.global.corecontracts.playlists.IPlaylistServicesProvider
import com.sylerio.guacamole.injection.InjectorProvider

/** Each playlist's [PlaylistServices], filled from the playlist's graph. */
class PlaylistServicesProvider : IPlaylistServicesProvider {
    override fun getTracklistModel(playlistLink: String): ITracklistObservable =
        PlaylistServices().also { InjectorProvider.getPlaylistInjector(playlistLink).inject(it) }.tracklistModel
}
