/*
 * Retrofit service fetching one track's details, with its id percent-encoded into the path.
 */
package com.global.guacamole.data.tracks

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface TrackApi {

    @GET("tracks/{id}")
    fun trackDetails(@Path("id") trackId: String): Single<TrackDetailsDTO>
}
