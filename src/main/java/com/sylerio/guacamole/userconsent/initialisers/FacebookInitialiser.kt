/*
 * Passes the user's Facebook consent answer to the Facebook SDK's event-logging settings when
 * initialise is called.
 */
package com.sylerio.guacamole.userconsent.initialisers

import android.content.Context
import com.facebook.FacebookSdk
import com.global.userconsent.consent.ConsentableItem
import com.global.userconsent.consent.UserConsentChecker

class FacebookInitialiser(private val consentChecker: UserConsentChecker) : Initialiser {
    init {
        consentChecker.isForOrThrow(ConsentableItem.FACEBOOK)
    }

    override fun initialise(context: Context) {
        val hasConsent = consentChecker.hasConsent()
        FacebookSdk.setAutoLogAppEventsEnabled(hasConsent)
        // Both SDK settings take the same consent value, read once, so they cannot disagree within
        // one call.
        FacebookSdk.setLimitEventAndDataUsage(context, hasConsent)
    }
}
