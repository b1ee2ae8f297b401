package com.global.guacamole.data.bff.playlists

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface PlaylistsApi {

    /**
     * The playlist link is a BFF path and goes in unescaped.
     */
    @GET("{path}")
    fun playlist(@Path("path", encoded = true) link: String): Observable<PlaylistService>
}
