/*
 * Retrofit service fetching a PageItem from a caller-given path; encoded = true leaves its slashes
 * unescaped.
 */
package com.global.guacamole.data.bff.layout

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface ListsApi {

    @GET("{path}")
    fun items(@Path("path", encoded = true) path: String): Single<PageItem>
}
