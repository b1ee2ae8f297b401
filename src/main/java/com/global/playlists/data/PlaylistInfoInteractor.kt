/*
 * Reads playlist details from the BFF playlists API and the playlist tracklist from the factory,
 * bridging the RxJava 1 tracklist to RxJava 2.
 */
package com.global.playlists.data

import com.global.corecontracts.ITracklistObservableFactory
import com.global.guacamole.data.bff.playlists.PlaylistsApi
import com.global.guacamole.playback.tracks.models.Tracklist
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Observable

/** A playlist's details and the tracklist of its stream. */
class PlaylistInfoInteractor(
    private val playlistsApi: PlaylistsApi,
    private val tracklistObservableFactory: ITracklistObservableFactory
) : IPlaylistObservable {

    /**
     * The details echo the link back as the id and take the title from the station's display name.
     */
    override fun getPlaylistDetails(playlistLink: String): Observable<IPlaylistObservable.Details> =
        playlistsApi.playlist(playlistLink)
            .map { IPlaylistObservable.Details(IPlaylistObservable.Details.Model(playlistLink, it.station.displayName)) }

    fun getTracklistDetails(playlistLink: String): Observable<Tracklist> =
        RxJavaInterop.toV2Observable(tracklistObservableFactory.getPlaylistTracklistObservable(playlistLink).tracklist)
}
