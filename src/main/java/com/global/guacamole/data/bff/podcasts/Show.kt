/*
 * A podcast show; hasAds is false when has_ads is missing.
 */
package com.global.guacamole.data.bff.podcasts

import com.google.gson.annotations.SerializedName

data class Show(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("has_ads") val hasAds: Boolean = false
)
