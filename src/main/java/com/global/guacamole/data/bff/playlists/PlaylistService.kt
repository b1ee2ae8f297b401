/*
 * A playlist as PlaylistsApi returns it: the station's display name plus an optional radio
 * feature; features and radio may each be null.
 */
package com.global.guacamole.data.bff.playlists

import com.google.gson.annotations.SerializedName

data class PlaylistService(
    @SerializedName("station") val station: Station = Station(),
    @SerializedName("features") val features: Features? = null
) {

    data class Station(@SerializedName("display_name") val displayName: String = "")

    data class Features(@SerializedName("radio") val radio: PlaylistRadio? = null)
}
