package com.global.stations

import com.global.guacamole.data.services.LocalizationDetailsDTO
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/** The content API's stations: each brand's local stations, and the details of one. */
interface StationsApi {
    @GET("stations")
    fun stations(): Single<List<BrandStationsDTO>>

    @GET("localizations/{id}")
    fun localization(@Path("id") localizationId: Int): Single<LocalizationDetailsDTO>
}
