/*
 * Describes a serializable brand service that sorts by an optional sort order and builds its
 * BrandTheme lazily from the theme names.
 */
package com.global.guacamole.data.services

import java.io.Serializable

data class BrandServiceDTO @JvmOverloads constructor(
        val id: Int = 0,
        val name: String = "",
        val imageUrl: String = "",
        val tagLine: String = "",
        val station: StationDTO = StationDTO(),
        val config: ServiceConfigDTO = ServiceConfigDTO(),
        val sortOrder: Int? = null,
        val theme: String = "",
        val subTheme: String = "",
        @Transient private var brandTheme: BrandTheme? = null) : Serializable, BrandThemable, Comparable<BrandServiceDTO> {

    /**
     * Takes the name, image and tag line from the station, and the theme names from the
     * ServiceDTO's brand theme.
     */
    constructor(serviceDTO: ServiceDTO) : this(serviceDTO.id,
            serviceDTO.station.name,
            serviceDTO.station.brandImage,
            serviceDTO.station.tagLine,
            serviceDTO.station,
            serviceDTO.config,
            serviceDTO.brandSortOrder,
            serviceDTO.brandTheme().name,
            serviceDTO.brandTheme().subThemeName,
            serviceDTO.brandTheme())

    /**
     * Null sort orders come first and tie with each other, so null against 3 gives -1.
     */
    override fun compareTo(other: BrandServiceDTO): Int = when {
        sortOrder == null -> when (other.sortOrder) {
            null -> 0
            else -> -1
        }
        other.sortOrder == null -> 1
        else -> sortOrder.compareTo(other.sortOrder)
    }

    /**
     * The field is Transient, so it is null after deserialization and is rebuilt here, under a
     * lock.
     */
    @Synchronized override fun brandTheme(): BrandTheme {
        if (brandTheme == null) {
            brandTheme = BrandTheme(theme, subTheme)
        }
        return brandTheme as BrandTheme
    }
}
