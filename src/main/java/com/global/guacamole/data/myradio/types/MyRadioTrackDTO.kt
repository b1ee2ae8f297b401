package com.global.guacamole.data.myradio.types

import com.global.guacamole.data.tracks.TrackType
import com.google.gson.annotations.SerializedName

/**
 * One playlist entry: a song, an advert or a presenter link. expiryMs is the wall-clock time in
 * milliseconds after which it may no longer be played.
 */
data class MyRadioTrackDTO(
    val id: Int = 0,
    @SerializedName("track_id") val trackId: Int = 0,
    @SerializedName("global_track_id") val globalTrackID: String = "",
    @SerializedName("station_id") val stationId: Int = 0,
    @SerializedName("playlist_id") val playlistId: Int = 0,
    val type: TrackType = TrackType.UNKNOWN,
    val title: String = "",
    val artist: String = "",
    @SerializedName("duration_ms") val durationMs: Int = 0,
    @SerializedName("expiry_ms") val expiryMs: Long = 0,
    @SerializedName("skippable") val isSkippable: Boolean = false,
    @SerializedName("presenter_link") val presenterLink: MyRadioPresenterLinkDTO? = null,
    @SerializedName("user_actions") val userActions: UserActions = UserActions(),
    val links: List<MyRadioPlaylistItemLinkDTO> = emptyList()
) {

    data class UserActions(val score: Float = 0f)
}
