package com.sylerio.guacamole.playback

import com.global.corecontracts.stations.ILocalizationModel
import com.global.guacamole.api.ApiFactory
import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.tracks.models.ITrackDetailsModelProvider
import com.global.guacamole.playback.tracks.models.TrackDetailsModel

/** A brand's live track details, from the track API that the brand's radio details name. */
class TrackDetailsModelProvider(
        private val localizationModel: ILocalizationModel,
        private val apiFactory: ApiFactory
) : ITrackDetailsModelProvider {

    override fun getRadioTrackDetailsModel(brand: Brand) = TrackDetailsModel(
            localizationModel.getDetailsObservable(brand).map { apiFactory.createTrackApi(it.features.radio.currentTrackApi) })
}
