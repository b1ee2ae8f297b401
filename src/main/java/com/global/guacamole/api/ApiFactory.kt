package com.global.guacamole.api

import com.global.guacamole.data.NielsenApi
import com.global.guacamole.data.myradio.MyRadioApi
import com.global.guacamole.data.news.MoreNewsListApi
import com.global.guacamole.data.news.NewsApi
import com.global.guacamole.data.news.NewsListApi
import com.global.guacamole.data.schedule.ScheduleApi
import com.global.guacamole.data.services.AdtechApi
import com.global.guacamole.data.tracks.CurrentTrackApi
import com.global.guacamole.data.tracks.TrackApi
import com.global.guacamole.data.verification.VerificationApi
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds Retrofit services on the app's HTTP client. Services return RxJava 2 or RxJava 1 types.
 */
class ApiFactory(private val httpClientProvider: IHttpClientProvider) {

    fun createScheduleApi(): ScheduleApi = create(ScheduleApi::class.java, URL_ONLY_BASE)

    fun createAdtechApi(): AdtechApi = create(AdtechApi::class.java, URL_ONLY_BASE)

    fun createVerificationApi(): VerificationApi = create(VerificationApi::class.java, URL_ONLY_BASE)

    fun createNielsenApi(baseUrl: String): NielsenApi = create(NielsenApi::class.java, baseUrl)

    fun createNewsListApi(baseUrl: String): NewsListApi = create(NewsListApi::class.java, baseUrl)

    fun createNewsApi(baseUrl: String): NewsApi = create(NewsApi::class.java, baseUrl)

    fun createMoreNewsListApi(baseUrl: String): MoreNewsListApi = create(MoreNewsListApi::class.java, baseUrl)

    fun createCurrentTrackApi(baseUrl: String): CurrentTrackApi = create(CurrentTrackApi::class.java, baseUrl)

    fun createTrackApi(baseUrl: String): TrackApi = create(TrackApi::class.java, baseUrl)

    fun createMyRadioApi(baseUrl: String): MyRadioApi = create(MyRadioApi::class.java, baseUrl)

    /**
     * A base URL without a trailing slash gets one, so relative paths resolve below it.
     */
    fun <T> create(service: Class<T>, baseUrl: String): T =
        Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .client(httpClientProvider.get())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(service)

    private companion object {
        /**
         * Retrofit needs a base URL, but every endpoint of these services takes a full @Url, so
         * this one is never contacted.
         */
        const val URL_ONLY_BASE = "http://localhost/"
    }
}
