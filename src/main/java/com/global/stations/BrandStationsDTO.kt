package com.global.stations

import com.global.guacamole.data.services.LocalizedStationDTO
import com.google.gson.annotations.SerializedName

/** A brand, by its API id, with its local stations. */
data class BrandStationsDTO(
    @SerializedName("brand_id") val brandId: Int = 0,
    val localizations: List<LocalizedStationDTO> = emptyList()
)
