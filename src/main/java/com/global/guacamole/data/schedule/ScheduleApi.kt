package com.global.guacamole.data.schedule

import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url
import rx.Observable

interface ScheduleApi {

    /**
     * url is the station's full schedule URL without its query, which goes in query.
     */
    @GET
    fun getSchedule(@Url url: String, @QueryMap query: Map<String, String>): Observable<ScheduleListDTO>
}
