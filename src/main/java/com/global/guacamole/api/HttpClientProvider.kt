/*
 * Hands out two OkHttp clients, each built lazily on first use: a bare one, and one derived from
 * it that adds the cache and an interceptor. The interceptor checks each URL's length, sets the
 * User-Agent and brand-id headers, and forces cache use whenever isNetworkAvailable returns false.
 */
package com.global.guacamole.api

import com.global.guacamole.UrlLengthValidator
import com.global.guacamole.utils.okhttp.UserAgentProvider
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.OkHttpClient

/**
 * Without a network, requests are answered from the cache only (OkHttp returns 504 when nothing
 * is cached).
 */
class HttpClientProvider(
    private val isNetworkAvailable: () -> Boolean,
    private val userAgentProvider: UserAgentProvider,
    private val cache: Cache,
    private val urlLengthValidator: UrlLengthValidator,
    private val brandId: Int
) : IHttpClientProvider {

    private val plainClient by lazy { OkHttpClient() }

    private val client by lazy {
        plainClient.newBuilder()
            .cache(cache)
            .addInterceptor { chain ->
                val request = chain.request()
                // Runs first, so an over-long URL throws here and nothing is sent.
                urlLengthValidator.validate(request.url().toString())
                val builder = request.newBuilder()
                    .header("User-Agent", userAgentProvider.userAgent)
                    .header(BRAND_ID_HEADER, brandId.toString())
                // Asked on every request, so a change in connectivity applies to the next call.
                if (!isNetworkAvailable()) {
                    builder.cacheControl(CacheControl.FORCE_CACHE)
                }
                chain.proceed(builder.build())
            }
            .build()
    }

    override fun get(): OkHttpClient = client

    override fun getSimpleClient(): OkHttpClient = plainClient

    companion object {
        const val BRAND_ID_HEADER = "X-Brand-Id"
    }
}
