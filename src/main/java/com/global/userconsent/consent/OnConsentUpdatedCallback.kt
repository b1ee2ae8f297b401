package com.global.userconsent.consent

import android.content.SharedPreferences

/**
 * Gets notified when user consent is updated
 */
abstract class OnConsentUpdatedCallback {

    /**
     * Override this method to receive user consent update callbacks
     */
    abstract fun onConsentUpdated()

    /**
     * Kept as one instance per callback, so registering and unregistering use the same listener
     * object.
     */
    internal val sharedPrefsCallback = object : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged( sharedPreferences: SharedPreferences?, key: String? ) {
            // Only a change of the last-updated marker counts as a consent update
            if (key == "com.global.userconsent.LAST_UPDATED") {
                // The qualified this calls the outer callback, not the anonymous listener.
                this@OnConsentUpdatedCallback.onConsentUpdated()
            }
        }
    }

}
