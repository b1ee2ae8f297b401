package com.global.playlists.data

import io.reactivex.Observable

/** A playlist's id and title, looked up by its BFF link. */
interface IPlaylistObservable {

    fun getPlaylistDetails(playlistLink: String): Observable<Details>

    data class Details(val model: Model) {
        data class Model(val id: String, val title: String)
    }
}
