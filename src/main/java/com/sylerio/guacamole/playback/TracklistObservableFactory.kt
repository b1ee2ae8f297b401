/*
 * Hands out tracklists for My Radio and playlists. Each brand gets one MyRadioTracklistModel,
 * built on first request and then kept, and both the brand's tracklist observable and its
 * manipulator are backed by that same model. Playlist tracklists come straight from the playlist
 * services.
 */
package com.sylerio.guacamole.playback

import com.global.corecontracts.ITracklistObservable
import com.global.corecontracts.ITracklistObservableFactory
import com.global.corecontracts.brand.IBrandedServicesProvider
import com.global.corecontracts.myradio.IMyRadioTracklistManipulator
import com.global.corecontracts.playlists.IPlaylistServicesProvider
import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.tracks.models.ITrackDetailsModelProvider
import com.global.myradio.models.MyRadioPlaylistModel
import com.global.myradio.models.MyRadioTracklistModel
import com.sylerio.guacamole.playback.service.stream.AudioPlayerConnection
import org.koin.java.KoinJavaComponent

/** The tracklists of the My Radio stations (one per brand) and of the playlists. */
class TracklistObservableFactory(
        private val connection: AudioPlayerConnection,
        private val trackDetailsModelProvider: ITrackDetailsModelProvider,
        private val brandedServicesProvider: IBrandedServicesProvider,
        private val playlistServicesProvider: IPlaylistServicesProvider
) : ITracklistObservableFactory {

    private val myRadioTracklists = mutableMapOf<Brand, MyRadioTracklistModel>()

    /**
     * Each call on the returned observable runs getTracklist on the cached model rather than
     * holding one stream.
     */
    override fun getMyRadioTracklistObservable(brand: Brand): ITracklistObservable =
            myRadioTracklist(brand).let { model -> ITracklistObservable { model.getTracklist(brand) } }

    /** What removes tracks from the brand's My Radio tracklist. */
    fun getMyRadioTracklistManipulator(brand: Brand): IMyRadioTracklistManipulator = myRadioTracklist(brand)

    @Synchronized
    private fun myRadioTracklist(brand: Brand) = myRadioTracklists.getOrPut(brand) {
        // The playlist model comes from Koin's global container, not from the constructor.
        MyRadioTracklistModel(
                trackDetailsModelProvider.getRadioTrackDetailsModel(brand),
                KoinJavaComponent.get(MyRadioPlaylistModel::class.java))
    }

    override fun getPlaylistTracklistObservable(playlistLink: String): ITracklistObservable =
            playlistServicesProvider.getTracklistModel(playlistLink)
}
