package com.global.catchup.api

import com.global.guacamole.data.bff.catchup.CatchUpEpisode
import com.global.guacamole.data.bff.catchup.CatchUpShow
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/** The catch-up paths of the BFF. */
interface CatchUpApi {

    @GET("catchup/brands/{brandId}/shows")
    fun shows(@Path("brandId") brandId: Int): Single<List<CatchUpShow>>

    @GET("catchup/shows/{showId}/episodes")
    fun episodes(@Path("showId") showId: String): Single<List<CatchUpEpisode>>

    /** A station's schedule; the href is a BFF path and goes in unescaped. */
    @GET("{path}")
    fun schedule(@Path("path", encoded = true) href: String): Single<List<CatchUpEpisode>>
}
