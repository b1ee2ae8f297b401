/*
 * Passes one initialise call on to a fixed list of two initialisers, in list order.
 */
package com.sylerio.guacamole.userconsent.initialisers

import android.content.Context
import com.global.userconsent.consent.UserConsentChecker
import com.sylerio.guacamole.analytics.FirebaseAnalyticsFacade

/** Runs the consent-gated SDK initialisers: Firebase under GOOGLE consent, Facebook under FACEBOOK. */
class ConsentAwareInitialiser( googleConsent: UserConsentChecker,
                               facebookConsent: UserConsentChecker,
                               firebaseAnalyticsFacade: FirebaseAnalyticsFacade ) : Initialiser {

    /**
     * Built once at construction, so every later initialise call reuses the same two instances,
     * Firebase's first.
     */
    private val initialisers = listOf( FirebaseInitialiser( googleConsent, firebaseAnalyticsFacade ),
                                       FacebookInitialiser( facebookConsent ) )

    /**
     * If the first initialiser throws, the second is not run.
     */
    override fun initialise( context: Context ) = initialisers.forEach { it.initialise( context ) }
}
