package com.global.guacamole.data.myradio.request

import com.google.gson.annotations.SerializedName

/**
 * upcomingTracks are the ids of tracks already queued, so the station doesn't send them again.
 */
data class MyRadioStationRequestDTO(
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("upcoming_tracks") val upcomingTracks: List<String>
)
