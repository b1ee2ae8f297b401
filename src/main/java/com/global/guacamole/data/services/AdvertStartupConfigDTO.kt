package com.global.guacamole.data.services

import com.google.gson.annotations.SerializedName

/** The ad shown when the app comes to the foreground with nothing playing. */
data class AdvertStartupConfigDTO(
    val enabled: Boolean = false,
    @SerializedName("ad_tag_url") val adTagUrl: String = ""
)
