/*
 * Makes sure a Firebase app exists, then turns Analytics collection on or off to match the Google
 * consent answer. The check in the constructor ties the checker to GOOGLE before initialise reads
 * its consent.
 */
package com.sylerio.guacamole.userconsent.initialisers

import android.content.Context
import com.global.guacamole.types.Logger
import com.global.userconsent.consent.ConsentableItem
import com.global.userconsent.consent.UserConsentChecker
import com.google.firebase.FirebaseApp
import com.sylerio.guacamole.analytics.FirebaseAnalyticsFacade

/**
 * Initialises Firebase if it has not been initialised yet, then checks consent to determine
 * whether Analytics data collection should be enabled.
 */
class FirebaseInitialiser(
    private val consentChecker: UserConsentChecker,
    private val firebaseAnalytics: FirebaseAnalyticsFacade
) : Initialiser {
    init {
        consentChecker.isForOrThrow(ConsentableItem.GOOGLE)
    }

    override fun initialise(context: Context) {
        // Initialisation is skipped when any app is already registered, so initialise can be
        // called more than once.
        if (!isFirebaseInitialised(context)) {
            LOG.d("Initialising Firebase")
            FirebaseApp.initializeApp(context.applicationContext)
        }

        setFirebaseAnalyticsCollectionEnabled(consentChecker.hasConsent())
    }

    private fun setFirebaseAnalyticsCollectionEnabled(enabled: Boolean) {
        LOG.d("Setting Firebase Analytics enabled=$enabled")
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled)
    }

    companion object {
        private val LOG = Logger.FACTORY.create("CONSENT-", FirebaseInitialiser::class)

        fun isFirebaseInitialised(context: Context): Boolean {
            // True when at least one FirebaseApp, default or named, is registered; an empty list
            // means none exists yet.
            return FirebaseApp.getApps(context).isNotEmpty()
        }
    }
}
