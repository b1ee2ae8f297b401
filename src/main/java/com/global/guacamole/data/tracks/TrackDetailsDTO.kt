/*
 * One track's details from TrackApi: title, artist, and full and thumbnail image URLs.
 */
package com.global.guacamole.data.tracks

import com.google.gson.annotations.SerializedName

data class TrackDetailsDTO(
    val title: String = "",
    val artist: String = "",
    @SerializedName("image_url") val imageUrl: String = "",
    @SerializedName("image_thumbnail_url") val imageThumbnailUrl: String = ""
)
