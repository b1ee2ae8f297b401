/*
 * Gives access to the podcast and episode BFF services.
 */
package com.global.podcasts.api

import com.global.guacamole.data.bff.config.BffApiFactory
import com.global.guacamole.data.bff.podcasts.EpisodesApi
import com.global.guacamole.data.bff.podcasts.PodcastsApi

interface Api {

    val podcasts: PodcastsApi

    val episodes: EpisodesApi

    /**
     * Both services are created once, when Impl is built, from the given factory, and the same
     * instances are returned every time.
     */
    class Impl(bffRetrofit: BffApiFactory) : Api {
        override val podcasts: PodcastsApi = bffRetrofit.create(PodcastsApi::class.java)
        override val episodes: EpisodesApi = bffRetrofit.create(EpisodesApi::class.java)
    }
}
