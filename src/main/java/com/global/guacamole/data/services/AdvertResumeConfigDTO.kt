package com.global.guacamole.data.services

import com.google.gson.annotations.SerializedName

/** The ad shown when the app comes back to the foreground while a stream plays. */
data class AdvertResumeConfigDTO(
    val enabled: Boolean = false,
    @SerializedName("ad_tag_url") val adTagUrl: String = ""
)
