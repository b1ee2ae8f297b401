package com.global.guacamole.data.bff.podcasts

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface EpisodesApi {

    /**
     * href is the episode's link, a BFF path that goes in unescaped.
     */
    @GET("{path}")
    fun episode(@Path("path", encoded = true) href: String): Single<Episode>
}
