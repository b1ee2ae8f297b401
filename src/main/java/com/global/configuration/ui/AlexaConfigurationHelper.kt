/*
 * Reads and flips the Alexa debug switch; until first toggled it has the build's
 * ALEXA_ENABLED_TOGGLE.
 */
package com.global.configuration.ui

import com.global.configuration.BuildConfig

object AlexaConfigurationHelper {
    val isEnabled: Boolean
        get() = DebugPreferences.flag("alexa", BuildConfig.ALEXA_ENABLED_TOGGLE)

    fun toggleAlexa() = DebugPreferences.toggle("alexa", BuildConfig.ALEXA_ENABLED_TOGGLE)
}
