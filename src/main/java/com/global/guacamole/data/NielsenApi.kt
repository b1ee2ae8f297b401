/*
 * Retrofit service that loads a Nielsen user's segments, sending params as query parameters.
 */
package com.global.guacamole.data

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface NielsenApi {

    @GET("load/")
    fun loadSegments(@QueryMap params: Map<String, String>): Single<NielsenUserData>
}
