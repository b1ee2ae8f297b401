package com.global.guacamole.data.services

import com.global.guacamole.brand.Brand
import com.google.gson.annotations.SerializedName

/**
 * Everything the app knows about one localization (local station) of a brand.
 */
data class LocalizationDetailsDTO(
    val id: Int = 0,
    val brand: Brand = Brand.GLOBAL,
    val station: StationDTO = StationDTO(),
    val features: FeatureListDTO = FeatureListDTO(),
    @SerializedName("feature_flags") val featureFlags: FeatureFlagsDTO = FeatureFlagsDTO()
)

data class FeatureFlagsDTO(@SerializedName("google_ima") val googleIma: AdGoogleImaDTO = AdGoogleImaDTO())
