package com.global.ads.model

import android.content.Context

/** When the last start-up or resume ad was shown, kept across app starts. */
class LastAdPlayedInfoStore(context: Context) {

    private val prefs = context.getSharedPreferences("last_ad_played", Context.MODE_PRIVATE)

    /** Milliseconds since the epoch; 0 before any ad was shown. */
    var lastAdPlayedTime: Long
        get() = prefs.getLong(KEY_TIME, 0L)
        set(value) = prefs.edit().putLong(KEY_TIME, value).apply()

    private companion object {
        const val KEY_TIME = "time"
    }
}
