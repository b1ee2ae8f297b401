/*
 * Retrofit service returning Pages as an RxJava Single for a pre-encoded relative path given by
 * the caller.
 */
package com.global.guacamole.data.bff.layout

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface PagesApi {

    @GET("{path}")
    fun page(@Path("path", encoded = true) path: String): Single<Pages>

}
