/*
 * Holds one brand record read by Gson, mapping its snake_case JSON keys onto camelCase properties.
 */
package com.global.guacamole.data.bff.brandhub

import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce Kotlin non-null types, so a missing key can still leave a property null.
 */
data class BrandDTO(@SerializedName("brand_id") val brandId: Int,
					@SerializedName("brand_name") val brandName: String,
					@SerializedName("logo_url") val logoUrl: String,
					@SerializedName("show_background_image") val showBackgroundUrl: String,
					@SerializedName("default_track_image") val defaultTrackUrl: String,
					@SerializedName("theme") val theme: String,
					@SerializedName("station_id") val stationId: Int)
