/*
 * Builds a Retrofit client for posting sonar reports: the factory wraps the given OkHttp client
 * with Gson body conversion and RxJava 2 call adapters, and the API takes its full target url on
 * each call.
 */
package com.sylerio.guacamole.adverts

import com.global.ads.inaudio.dax.sonar.data.model.SonarData
import io.reactivex.Completable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface DaxSonarApi {
    @POST
    fun send(@Url url: String, @Body data: SonarData): Completable
}

/** Builds the sonar API on the given client; a relative sonar url resolves against [baseUrl]. */
class DaxSonarApiFactory(private val client: OkHttpClient) {

    /**
     * Retrofit requires a base url that ends in a slash, so one is appended when it is absent.
     */
    fun create(baseUrl: String): DaxSonarApi = Retrofit.Builder()
        .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(DaxSonarApi::class.java)
}
