/*
 * Keeps debug switches as booleans in the private "debug_config" preferences, fetched through Koin
 * on each access.
 */
package com.global.configuration.ui

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.context.KoinContextHandler

/** The debug screen's switches, kept in the app's preferences. */
internal object DebugPreferences {
    val prefs: SharedPreferences
        get() = KoinContextHandler.get().get<Context>().getSharedPreferences("debug_config", Context.MODE_PRIVATE)

    fun flag(key: String, default: Boolean) = prefs.getBoolean(key, default)

    /**
     * Stores the opposite of the current value and applies it asynchronously.
     */
    fun toggle(key: String, default: Boolean) = prefs.edit().putBoolean(key, !flag(key, default)).apply()
}
