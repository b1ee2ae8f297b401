/*
 * Holds one catch-up episode as an immutable Serializable value with its airing start and end
 * dates, brand and play URL.
 */
package com.global.guacamole.playback.streams

import com.global.guacamole.brand.Brand
import java.io.Serializable
import java.util.Date

/**
 * stationId, showTitle and offsetMs may be omitted and then default to 0, an empty string and 0L.
 */
data class CatchUpModel(
    val id: String,
    val showId: String,
    val title: String,
    val startDate: Date,
    val endDate: Date,
    val imageUrl: String,
    val playUrl: String,
    val brand: Brand,
    val stationId: Int = 0,
    val showTitle: String = "",
    val offsetMs: Long = 0L
) : Serializable
