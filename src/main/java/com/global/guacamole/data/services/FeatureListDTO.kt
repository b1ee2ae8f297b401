package com.global.guacamole.data.services

import com.google.gson.annotations.SerializedName

data class FeatureListDTO(
    val radio: RadioFeatureDTO = RadioFeatureDTO(),
    val schedule: ScheduleFeatureDTO = ScheduleFeatureDTO(),
    val news: NewsFeatureDTO = NewsFeatureDTO(),
    @SerializedName("my_radio") val myRadio: MyRadioFeatureDTO = MyRadioFeatureDTO(),
    val legal: LegalLinksFeatureDTO = LegalLinksFeatureDTO(),
    @SerializedName("ip_check") val ipCheck: IpCheckFeatureDTO = IpCheckFeatureDTO(),
    val adverts: AdvertConfigDTO = AdvertConfigDTO()
)

/**
 * Fields every feature has; icon and label customise its menu entry.
 */
open class FeatureDTO(
    @SerializedName("enabled") val isEnabled: Boolean = false,
    val icon: String = "",
    val label: String = ""
)

/**
 * An empty url means there is no check to make.
 */
data class IpCheckFeatureDTO(val url: String = "")
