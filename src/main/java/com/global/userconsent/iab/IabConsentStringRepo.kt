/*
 * Reads IAB consent values from the app's default shared preferences and writes the consent string
 * back to them. A change listener pushes the preferences object into a BehaviorSubject, and
 * consentStringObservable re-reads the consent string from it on each change.
 */
package com.global.userconsent.iab

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class IabConsentStringRepo(context: Context) {

    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Seeded with prefs so a new subscriber gets the current state at once, before any change has
     * happened.
     */
    private val prefsSubject = BehaviorSubject.createDefault(prefs)
    /**
     * Fires for a change to any key, not only the consent string, so observers can receive the
     * same string more than once.
     */
    private val prefsChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, _ ->
        prefsSubject.onNext(prefs)
    }
    private val prefsObservable = prefsSubject as Observable<SharedPreferences>

    init {
        // Shared preferences keep only a weak reference to listeners, so the listener is held in a
        // field to keep it firing.
        prefs.registerOnSharedPreferenceChangeListener(prefsChangeListener)
    }

    val consentString: String
        get() = prefs.getString(CONSENT_STRING, EMPTY_DEFAULT_STRING) ?: EMPTY_DEFAULT_STRING

    /**
     * Each read builds a new mapped stream over the shared subject, emitting the stored string, or
     * an empty string when none is stored.
     */
    val consentStringObservable: Observable<String>
        get() = prefsObservable.map { prefs ->
            prefs.getString(CONSENT_STRING, EMPTY_DEFAULT_STRING) ?: EMPTY_DEFAULT_STRING
        }

    fun setConsentString(consent: String) {
        // apply() writes asynchronously; the change listener then passes the new value to
        // consentStringObservable.
        prefs.edit().putString(CONSENT_STRING, consent).apply()
    }

    val subjectToGdpr: String
        get() = prefs.getString(SUBJECT_TO_GDPR, EMPTY_DEFAULT_STRING) ?: EMPTY_DEFAULT_STRING

    val cmpPresentValue: Boolean
        get() = prefs.getBoolean(CMP_PRESENT, false)

    val vendorsString: String
        get() = prefs.getString(VENDORS, EMPTY_DEFAULT_STRING) ?: EMPTY_DEFAULT_STRING

    val purposesString: String
        get() = prefs.getString(PURPOSES, EMPTY_DEFAULT_STRING) ?: EMPTY_DEFAULT_STRING

    companion object {
        const val EMPTY_DEFAULT_STRING = ""
        const val CONSENT_STRING = "IABConsent_ConsentString"
        const val SUBJECT_TO_GDPR = "IABConsent_SubjectToGDPR"
        const val VENDORS = "IABConsent_ParsedVendorConsents"
        const val PURPOSES = "IABConsent_ParsedPurposeConsents"
        const val CMP_PRESENT = "IABConsent_CMPPresent"
    }

}
