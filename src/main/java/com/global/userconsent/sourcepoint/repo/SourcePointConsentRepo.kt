/*
 * Each item is a boolean stored under the key prefix plus the enum name, and it is false until the
 * first update. Callbacks are plain SharedPreferences listeners, which the platform holds only
 * weakly, so a callback must stay referenced to keep firing.
 */
package com.global.userconsent.sourcepoint.repo

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.global.userconsent.consent.ConsentableItem
import com.global.userconsent.consent.LocalConsentRepo
import com.global.userconsent.consent.OnConsentUpdatedCallback
import com.global.userconsent.iab.IabConsentStringRepo
import com.sourcepoint.gdpr_cmplibrary.GDPRUserConsent
import io.reactivex.Observable

/**
 * Stores the choices SourcePoint reports: an item is consented when its vendor is accepted. Each
 * update rewrites every item and the IAB consent string, then marks the update time, which
 * notifies the [OnConsentUpdatedCallback]s.
 */
class SourcePointConsentRepo( context: Context ) : LocalConsentRepo {

    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences( context )
    private val iabRepo = IabConsentStringRepo( context )

    override fun hasConsent( item: ConsentableItem ) = prefs.getBoolean( KEY_PREFIX + item.name, false )

    override val consentStringObservable: Observable<String>
        get() = iabRepo.consentStringObservable

    override fun addOnConsentUpdatedCallback( callback: OnConsentUpdatedCallback ) =
        prefs.registerOnSharedPreferenceChangeListener( callback.sharedPrefsCallback )

    fun updateConsent( consent: GDPRUserConsent ) {
        iabRepo.setConsentString( consent.consentString )
        // The inner apply is Kotlin's scope function; the trailing apply() commits to memory at
        // once and writes to disk in the background.
        prefs.edit().apply {
            // Example: accepted vendors "GOOGLE" and "NIELSEN" make those two items true and the
            // other three false; the names must match exactly.
            ConsentableItem.values().forEach { putBoolean( KEY_PREFIX + it.name, consent.acceptedVendors.contains( it.name ) ) }
            // An identical consent sent again changes no item key, so the new time is what makes
            // the listeners fire.
            putLong( LAST_UPDATED, System.currentTimeMillis() )
        }.apply()
    }

    private companion object {
        const val KEY_PREFIX = "com.global.userconsent.CONSENT_"
        const val LAST_UPDATED = "com.global.userconsent.LAST_UPDATED"
    }
}
