package com.global.guacamole.data.bff.podcasts

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PodcastsApi {

    @GET("podcasts/search")
    fun searchPodcasts(@Query("query") query: String): Single<List<PodcastItem>>

    /**
     * href is the podcast's link, a BFF path that goes in unescaped.
     */
    @GET("{path}")
    fun podcast(@Path("path", encoded = true) href: String): Single<Podcast>
}
