package com.global.guacamole.brand

/** The stations (brands), each with the id the APIs use and its display title. */
enum class Brand(val brandId: Int, val title: String) {
    GLOBAL(0, "Global"),
    CAPITAL(1, "Capital"),
    CAPITAL_XTRA(2, "Capital XTRA"),
    CLASSIC(3, "Classic FM"),
    HEART(4, "Heart"),
    LBC(5, "LBC"),
    GOLD(6, "Gold"),
    SMOOTH(7, "Smooth"),
    CAPITAL_DANCE(8, "Capital Dance"),
    RADIOX(23, "Radio X");

    companion object {
        /** An unknown id gives [GLOBAL]. */
        @JvmStatic
        fun getBrandById(brandId: Int): Brand = values().firstOrNull { it.brandId == brandId } ?: GLOBAL

        /** Like valueOf, but a stored name of a station that no longer exists gives null. */
        @JvmStatic
        fun valueOfRespectingRemovedStations(name: String): Brand? = values().firstOrNull { it.name == name }
    }
}
