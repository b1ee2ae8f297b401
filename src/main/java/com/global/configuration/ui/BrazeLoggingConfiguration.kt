package com.global.configuration.ui

object BrazeLoggingConfiguration {
    /** Verbose Braze logging, applied from the next app start. */
    val isEnabled: Boolean
        get() = DebugPreferences.flag("braze_logging", false)
}
