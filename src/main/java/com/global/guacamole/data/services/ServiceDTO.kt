/*
 * A brand service: its station, config and theme names. brandSortOrder is null when missing.
 * brandTheme pairs theme and subTheme into one BrandTheme, both empty strings when the JSON lacks
 * them.
 */
package com.global.guacamole.data.services

import com.google.gson.annotations.SerializedName

data class ServiceDTO(
    val id: Int = 0,
    val station: StationDTO = StationDTO(),
    val config: ServiceConfigDTO = ServiceConfigDTO(),
    @SerializedName("brand_sort_order") val brandSortOrder: Int? = null,
    val theme: String = "",
    @SerializedName("sub_theme") val subTheme: String = ""
) : BrandThemable {
    override fun brandTheme() = BrandTheme(theme, subTheme)
}
