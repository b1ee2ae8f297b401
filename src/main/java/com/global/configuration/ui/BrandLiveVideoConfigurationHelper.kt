/*
 * Reads and flips the brand live video debug switch. Before any toggle its value is the build's
 * BRAND_LIVE_VIDEO_FEATURE_TOGGLE, and the first toggle stores the opposite.
 */
package com.global.configuration.ui

import com.global.configuration.BuildConfig

object BrandLiveVideoConfigurationHelper {
    val isBrandLiveVideoEnabled: Boolean
        get() = DebugPreferences.flag("brand_live_video", BuildConfig.BRAND_LIVE_VIDEO_FEATURE_TOGGLE)

    fun toggleBrandLiveVideo() = DebugPreferences.toggle("brand_live_video", BuildConfig.BRAND_LIVE_VIDEO_FEATURE_TOGGLE)
}
