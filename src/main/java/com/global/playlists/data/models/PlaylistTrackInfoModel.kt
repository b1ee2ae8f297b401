/*
 * Fetches a playlist from the BFF API and turns it into a track info that stands in for a playing
 * track.
 */
package com.global.playlists.data.models

import com.global.core.IResourceProvider
import com.global.guacamole.data.bff.playlists.PlaylistsApi
import com.global.guacamole.data.tracks.TrackType
import com.global.guacamole.playback.streams.StreamType
import com.global.guacamole.playback.tracks.data.ITrackInfo
import com.global.guacamole.playback.tracks.data.TrackInfo
import com.global.playbar.R
import io.reactivex.Observable

/** What a playlist shows while no track of it is known: its name, marked as a playlist. */
class PlaylistTrackInfoModel(
    private val playlistsApi: PlaylistsApi,
    private val resourceProvider: IResourceProvider
) {
    fun getPlaylistTrackInfo(playlistLink: String): Observable<ITrackInfo> =
        playlistsApi.playlist(playlistLink).map {
            // Built as a PLAYLIST song from the station's display name and the playlist header
            // string, with empty strings and false for the other fields.
            TrackInfo(StreamType.PLAYLIST, it.station.displayName,
                resourceProvider.getString(R.string.expanded_playbar_header_playlist), "", "", false, TrackType.SONG)
        }
}
