/*
 * Reads and flips the home screen debug switch, which starts from the build's HOME_ENABLED_TOGGLE.
 */
package com.global.configuration.ui

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.global.configuration.BuildConfig

object HomeScreenConfigurationHelper {
    val isEnabled: Boolean
        get() = DebugPreferences.flag("home", BuildConfig.HOME_ENABLED_TOGGLE)

    fun toggleHome(activity: FragmentActivity?) {
        DebugPreferences.toggle("home", BuildConfig.HOME_ENABLED_TOGGLE)
        // Shows the new state, read after the toggle; a null activity only flips the flag.
        activity?.let { Toast.makeText(it, "Home screen " + if (isEnabled) "on" else "off", Toast.LENGTH_SHORT).show() }
    }
}
