package com.global.guacamole.api

import okhttp3.OkHttpClient

interface IHttpClientProvider {

    /**
     * The app's client: response cache, user agent, brand header and URL length check.
     */
    fun get(): OkHttpClient

    /**
     * A client with none of the app's interceptors and no cache.
     */
    fun getSimpleClient(): OkHttpClient
}
