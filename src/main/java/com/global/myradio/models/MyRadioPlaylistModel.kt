package com.global.myradio.models

import com.global.guacamole.data.myradio.types.MyRadioTrackDTO
import com.global.myradio.injection.MyRadioId
import com.global.myradio.injection.MyRadioParameterProvider
import io.reactivex.Observable

/**
 * The playable MyRadio playlist of an id. Subscribing keeps the session alive, expires tracks and
 * adverts, and replenishes the list as it runs low.
 */
class MyRadioPlaylistModel(
    private val myRadioParameterProvider: MyRadioParameterProvider,
    private val sessionModel: MyRadioSessionModel,
    private val expiryService: MyRadioExpiryService,
    private val keepPlaylistReplenishedService: MyRadioKeepPlaylistReplenishedService
) {

    private val playlistObservables = HashMap<MyRadioId, Observable<List<MyRadioTrackDTO>>>()

    @Synchronized
    fun getPlaylistObservable(id: MyRadioId): Observable<List<MyRadioTrackDTO>> =
        playlistObservables.getOrPut(id) {
            Observable.merge(
                listOf(
                    myRadioParameterProvider.getPlaylist(id).validPlaylistObservable,
                    sessionModel.getSessionObservable(id).ignoreElements().toObservable(),
                    expiryService.getExpiry(id).toObservable(),
                    expiryService.getAdvertExpiry(id).toObservable(),
                    keepPlaylistReplenishedService.getKeepPlaylistReplenished(id).toObservable()
                )
            ).replay(1).refCount()
        }

    /** Removes the track at the given tracklist index, reporting it as skipped. */
    fun removeTrack(index: Int) {
        val playlist = myRadioParameterProvider.getPlaylist(myRadioParameterProvider.id)
        playlist.validPlaylistObservable.blockingFirst().getOrNull(index)?.let { playlist.removeTrack(it.id) }
    }
}
