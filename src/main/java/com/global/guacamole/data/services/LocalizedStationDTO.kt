package com.global.guacamole.data.services

import com.google.gson.annotations.SerializedName

/**
 * One local variant of a brand's station, as offered in the station picker. Sorted by name.
 */
data class LocalizedStationDTO(
    val id: Int = 0,
    @SerializedName("display_name") val displayName: String = "",
    val latitude: Double? = null,
    val longitude: Double? = null
) : Comparable<LocalizedStationDTO> {
    override fun compareTo(other: LocalizedStationDTO): Int = displayName.compareTo(other.displayName)
}
