package com.global.configuration.ui

import android.view.Gravity
import com.global.configuration.BuildConfig

object AnalyticsConfigurationHelper {
    /** Where analytics events are shown on screen: BOTTOM when shown, NO_GRAVITY when not. */
    val analyticsGravity: Int
        get() = if (DebugPreferences.flag("display_analytics", BuildConfig.DISPLAY_ANALYTICS_TOGGLE)) Gravity.BOTTOM else Gravity.NO_GRAVITY

    fun toggleAnalyticsInfo() = DebugPreferences.toggle("display_analytics", BuildConfig.DISPLAY_ANALYTICS_TOGGLE)
}
