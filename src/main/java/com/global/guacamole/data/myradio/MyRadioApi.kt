/*
 * Retrofit service for a MyRadio station, made by ApiFactory.createMyRadioApi on a given base URL
 * and returning RxJava 2 Observables. The two authentication calls answer with the session id that
 * stations, playlist and poll then send back, in the body or the query. poll trades lists of
 * MyRadioMessageDTO both ways, and pokeUrl takes a full URL, so it ignores the base URL.
 */
package com.global.guacamole.data.myradio

import com.global.guacamole.data.bff.adverts.DaxRequestDTO
import com.global.guacamole.data.myradio.request.MyRadioBasicRequestDTO
import com.global.guacamole.data.myradio.request.MyRadioHashAuthenticationRequestDTO
import com.global.guacamole.data.myradio.request.MyRadioPollRequestDTO
import com.global.guacamole.data.myradio.request.MyRadioStationRequestDTO
import com.global.guacamole.data.myradio.response.MyRadioAuthenticationDTO
import com.global.guacamole.data.myradio.response.MyRadioPlaylistDTO
import com.global.guacamole.data.myradio.response.MyRadioPollDTO
import com.global.guacamole.data.myradio.response.MyRadioStationsDTO
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface MyRadioApi {

    /**
     * Answers with a new hash to authenticate with from then on.
     */
    @POST("authenticate/anonymous")
    fun authenticateAnonymously(@Body body: DaxRequestDTO): Observable<MyRadioAuthenticationDTO>

    /**
     * Starts a session from a hash kept from an earlier authentication answer, instead of
     * anonymously.
     */
    @POST("authenticate/hash")
    fun authenticateByHash(@Body body: MyRadioHashAuthenticationRequestDTO): Observable<MyRadioAuthenticationDTO>

    /**
     * stationName is percent-encoded into the path, unlike the BFF services' encoded path
     * parameters.
     */
    @POST("stations/{stationName}")
    fun stations(
        @Path("stationName") stationName: String,
        @Body body: MyRadioStationRequestDTO
    ): Observable<MyRadioStationsDTO>

    /**
     * Up to count tracks that follow trackId in the station's playlist.
     */
    @POST("stations/{stationId}/playlist")
    fun playlist(
        @Path("stationId") stationId: Int,
        @Query("track_id") trackId: Int,
        @Query("count") count: Int,
        @Query("session_id") sessionId: String,
        @Body body: MyRadioBasicRequestDTO
    ): Observable<MyRadioPlaylistDTO>

    /**
     * Delivers the app's messages and answers with any for it, plus the delay in milliseconds
     * before polling again.
     */
    @POST("poll")
    fun poll(@Body body: MyRadioPollRequestDTO): Observable<MyRadioPollDTO>

    /**
     * Calls an advert tracking URL; the answer is not read.
     */
    @GET
    fun pokeUrl(@Url url: String): Observable<ResponseBody>
}
