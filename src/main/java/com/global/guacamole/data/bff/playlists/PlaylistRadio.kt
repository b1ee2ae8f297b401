/*
 * A playlist's radio feature: the stream to play and its track API.
 */
package com.global.guacamole.data.bff.playlists

import com.google.gson.annotations.SerializedName

data class PlaylistRadio(
    @SerializedName("stream_url") val streamUrl: String = "",
    @SerializedName("track_api") val trackApi: String = ""
)
