package com.global.configuration.ui

import com.global.configuration.BuildConfig

object AdsConfigurationHelper {
    fun isAdsEnabled() = DebugPreferences.flag("ads_enabled", true)

    fun toggleAdsFeature() = DebugPreferences.toggle("ads_enabled", true)

    /** Mock ads are shown on every foregrounding, without the waiting period. */
    fun isAdsMockEnabled() = DebugPreferences.flag("ads_mock", BuildConfig.MOCK_AD_TOGGLE)

    fun toggleAdsMock() = DebugPreferences.toggle("ads_mock", BuildConfig.MOCK_AD_TOGGLE)
}
