package com.global.guacamole.data.location

/**
 * valid is false when no fix is known; latitude and longitude are then meaningless.
 */
data class Location(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val valid: Boolean = false
)
