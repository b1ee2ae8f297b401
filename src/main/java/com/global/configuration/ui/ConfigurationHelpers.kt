package com.global.configuration.ui

import android.content.Context
import android.content.SharedPreferences
import android.view.Gravity
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.global.configuration.BuildConfig
import org.koin.core.context.KoinContextHandler

/** The debug screen's switches, kept in the app's preferences. */
internal object DebugPreferences {
    val prefs: SharedPreferences
        get() = KoinContextHandler.get().get<Context>().getSharedPreferences("debug_config", Context.MODE_PRIVATE)

    fun flag(key: String, default: Boolean) = prefs.getBoolean(key, default)

    fun toggle(key: String, default: Boolean) = prefs.edit().putBoolean(key, !flag(key, default)).apply()
}

object AdsConfigurationHelper {
    fun isAdsEnabled() = DebugPreferences.flag("ads_enabled", true)

    fun toggleAdsFeature() = DebugPreferences.toggle("ads_enabled", true)

    /** Mock ads are shown on every foregrounding, without the waiting period. */
    fun isAdsMockEnabled() = DebugPreferences.flag("ads_mock", BuildConfig.MOCK_AD_TOGGLE)

    fun toggleAdsMock() = DebugPreferences.toggle("ads_mock", BuildConfig.MOCK_AD_TOGGLE)
}

object AnalyticsConfigurationHelper {
    /** Where analytics events are shown on screen: BOTTOM when shown, NO_GRAVITY when not. */
    val analyticsGravity: Int
        get() = if (DebugPreferences.flag("display_analytics", BuildConfig.DISPLAY_ANALYTICS_TOGGLE)) Gravity.BOTTOM else Gravity.NO_GRAVITY

    fun toggleAnalyticsInfo() = DebugPreferences.toggle("display_analytics", BuildConfig.DISPLAY_ANALYTICS_TOGGLE)
}

object BrandLiveVideoConfigurationHelper {
    val isBrandLiveVideoEnabled: Boolean
        get() = DebugPreferences.flag("brand_live_video", BuildConfig.BRAND_LIVE_VIDEO_FEATURE_TOGGLE)

    fun toggleBrandLiveVideo() = DebugPreferences.toggle("brand_live_video", BuildConfig.BRAND_LIVE_VIDEO_FEATURE_TOGGLE)
}

object AlexaConfigurationHelper {
    val isEnabled: Boolean
        get() = DebugPreferences.flag("alexa", BuildConfig.ALEXA_ENABLED_TOGGLE)

    fun toggleAlexa() = DebugPreferences.toggle("alexa", BuildConfig.ALEXA_ENABLED_TOGGLE)
}

object HomeScreenConfigurationHelper {
    val isEnabled: Boolean
        get() = DebugPreferences.flag("home", BuildConfig.HOME_ENABLED_TOGGLE)

    fun toggleHome(activity: FragmentActivity?) {
        DebugPreferences.toggle("home", BuildConfig.HOME_ENABLED_TOGGLE)
        activity?.let { Toast.makeText(it, "Home screen " + if (isEnabled) "on" else "off", Toast.LENGTH_SHORT).show() }
    }
}

object BrazeLoggingConfiguration {
    /** Verbose Braze logging, applied from the next app start. */
    val isEnabled: Boolean
        get() = DebugPreferences.flag("braze_logging", false)
}
