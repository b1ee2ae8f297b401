/*
 * The brand is read from brandProvider on every call, so parameters, id and feature streams follow
 * the current brand rather than one fixed at construction. The API and station-name streams come
 * from the brand's localization details and drop repeated values. Playlists are cached per id.
 */
package com.global.myradio.injection

import com.global.corecontracts.stations.ILocalizationModel
import com.global.guacamole.api.ApiFactory
import com.global.guacamole.brand.BrandProvider
import com.global.guacamole.data.myradio.MyRadioApi
import com.global.myradio.MyRadioAnalytics
import com.global.myradio.models.MyRadioEventModel
import com.global.myradio.models.MyRadioPlaylist
import io.reactivex.Observable

/**
 * MyRadio settings of the app's brand: its station, the API at the localization's my_radio
 * api_url, and one playlist per MyRadioId.
 */
class MyRadioParameterProvider(
    private val brandProvider: BrandProvider,
    private val localizationModel: ILocalizationModel,
    private val apiFactory: ApiFactory,
    private val eventModel: MyRadioEventModel,
    private val analytics: MyRadioAnalytics
) {

    /**
     * This map is only touched inside the synchronized getPlaylist.
     */
    private val playlists = HashMap<MyRadioId, MyRadioPlaylist>()

    val myRadioParameters: MyRadioParameters
        get() = brandProvider.get().let { MyRadioParameters(it, localizationModel.getCurrentLocalizationId(it)) }

    val id: MyRadioId
        get() = MyRadioId.fromBrand(brandProvider.get())

    private fun myRadioFeature() = localizationModel.getDetailsObservable(brandProvider.get()).map { it.features.myRadio }

    /**
     * If the details emit the same apiUrl twice, only one API is made; a changed apiUrl makes a
     * new one.
     */
    fun getApi(): Observable<MyRadioApi> =
        myRadioFeature().map { it.apiUrl }.distinctUntilChanged().map { apiFactory.createMyRadioApi(it) }

    fun getStationName(): Observable<String> = myRadioFeature().map { it.name }.distinctUntilChanged()

    /**
     * Synchronized so concurrent callers for one id share a single playlist. The brand is read
     * once, when the playlist is created.
     */
    @Synchronized
    fun getPlaylist(id: MyRadioId): MyRadioPlaylist =
        playlists.getOrPut(id) { MyRadioPlaylist(id, brandProvider.get(), eventModel, analytics) }
}
