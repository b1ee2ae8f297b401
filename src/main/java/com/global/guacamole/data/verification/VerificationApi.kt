package com.global.guacamole.data.verification

import com.global.guacamole.data.services.ValidUkIpDTO
import retrofit2.http.GET
import retrofit2.http.Url
import rx.Observable

interface VerificationApi {

    /**
     * url is the brand's IP check URL from its features.
     */
    @GET
    fun validUkIp(@Url url: String): Observable<ValidUkIpDTO>
}
