package com.sylerio.guacamole.analytics

import android.content.Context
import java.util.UUID
import javax.inject.Inject

/** A random id made on first use and kept for as long as the app stays installed. */
class InstallationIdProvider @Inject constructor(context: Context) {

    private val prefs = context.getSharedPreferences("installation", Context.MODE_PRIVATE)

    @get:Synchronized
    val installationId: String
        get() = prefs.getString(KEY_ID, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_ID, it).apply() }

    private companion object {
        const val KEY_ID = "installation_id"
    }
}
