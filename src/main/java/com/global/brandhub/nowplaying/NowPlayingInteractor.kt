package com.global.brandhub.nowplaying

import com.global.corecontracts.stations.ILocalizationModel
import io.reactivex.Observable

/** What a cast device shows for a station that is playing: the station's brand image. */
class NowPlayingInteractor(private val localizationModel: ILocalizationModel) {

    fun getCastLinkObservable(stationId: Int): Observable<String> =
        localizationModel.getDetailsObservable(stationId)
            .map { it.station.brandImage }
            .onErrorReturnItem("")
}
