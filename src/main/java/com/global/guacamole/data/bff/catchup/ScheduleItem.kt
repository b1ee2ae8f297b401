/*
 * Gson model for a catch-up schedule response: a list of brands, each with id, name, logo URL and
 * theme key; absent keys keep their defaults.
 */
package com.global.guacamole.data.bff.catchup

import com.google.gson.annotations.SerializedName

data class ScheduleItem(

    @SerializedName("brands") val brands: List<BrandItem> = emptyList()
) {

    data class BrandItem(
        @SerializedName("brand_id") val brandId: Int = 0,
        @SerializedName("brand_name") val brandName: String = "",
        @SerializedName("logo_url") val logoUrl: String = "",
        @SerializedName("theme") val themeKey: String = ""
    )
}
