/*
 * Presenter title and image carried by a track's presenterLink.
 */
package com.global.guacamole.data.myradio.types

import com.google.gson.annotations.SerializedName

data class MyRadioPresenterLinkDTO(
    val title: String = "",
    @SerializedName("image_url") val imageUrl: String = ""
)
