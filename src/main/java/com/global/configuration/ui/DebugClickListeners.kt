/*
 * Handlers for debug screen entries, each given the hosting activity. Two open pick lists, one for
 * the BFF endpoint and one for the Gigya session length. One flips Braze logging and reports the
 * new state in a toast, and one starts the push opt-in screen. The endpoint goes to the
 * EndpointConfigInteractor taken from Koin; the session length goes into the debug preferences.
 */
package com.global.configuration.ui

import android.app.AlertDialog
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.global.configuration.BuildConfig
import com.global.corecontracts.configuration.EndpointConfigInteractor
import com.global.notification.push.optin.PushOptInMainActivity
import org.koin.core.context.KoinContextHandler

/**
 * linkedMapOf keeps insertion order, so the dialog lists Live, Staging and Dev in that order, and
 * the tapped name maps back to its URL.
 */
private val ENDPOINTS = linkedMapOf("Live" to BuildConfig.LIVE_URL, "Staging" to BuildConfig.STAGING_URL, "Dev" to BuildConfig.DEV_URL)

/**
 * Lengths in seconds; tapping "2 min" stores 120 under gigya_session_expiration.
 */
private val SESSION_TIMES = listOf(
    SessionTimeItem("Default", BuildConfig.DEFAULT_GIGYA_SESSION_EXPIRATION),
    SessionTimeItem("30s", 30),
    SessionTimeItem("2 min", 120),
    SessionTimeItem("1 hour", 3600)
)

/** Picks the BFF the app talks to, one of the built-in ones. */
fun bffEndpointClickListener(activity: FragmentActivity) {
    val endpointConfig = KoinContextHandler.get().get<EndpointConfigInteractor>()
    val names = ENDPOINTS.keys.toTypedArray()
    AlertDialog.Builder(activity)
        .setTitle("BFF endpoint: ${endpointConfig.bffUrl}")
        .setItems(names) { _, which -> endpointConfig.bffUrl = ENDPOINTS.getValue(names[which]) }
        .show()
}

/** Sets how long a Gigya session lasts, for trying out expiry. */
fun gigyaExpirationClickListener(activity: FragmentActivity) {
    AlertDialog.Builder(activity)
        .setTitle("Gigya session expiration")
        .setItems(SESSION_TIMES.map { it.name }.toTypedArray()) { _, which ->
            DebugPreferences.prefs.edit().putInt("gigya_session_expiration", SESSION_TIMES[which].expire).apply()
        }
        .show()
}

fun brazeLoggingClickListener(activity: FragmentActivity) {
    DebugPreferences.toggle("braze_logging", false)
    // Reads the flag after toggling, so the toast names the new state.
    Toast.makeText(activity, "Braze logging " + if (BrazeLoggingConfiguration.isEnabled) "on" else "off", Toast.LENGTH_SHORT).show()
}

fun pushOptInClickListener(activity: FragmentActivity) {
    activity.startActivity(Intent(activity, PushOptInMainActivity::class.java))
}
