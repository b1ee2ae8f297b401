package com.global.guacamole.data.services

import com.google.gson.annotations.SerializedName

/**
 * Remote switch for Google IMA adverts, on from a minimum app major version.
 */
data class AdGoogleImaDTO(
    val enabled: Boolean = false,
    @SerializedName("min_android_version") val minAndroidVersion: Int = 0
) {
    fun isFeatureEnabled(majorAppVersion: Int) = enabled && majorAppVersion >= minAndroidVersion
}
