/*
 * Forwards debug messages and exceptions to Firebase Crashlytics and always writes them to the
 * local logger as well. The constructor passes GOOGLE to isForOrThrow on the consent checker. It
 * then fetches the Crashlytics instance only if a Firebase app exists. Each later call checks
 * consent again before sending anything.
 */
package com.sylerio.guacamole.analytics.crash

import android.content.Context
import com.global.core.analytics.crashlytics.CrashlyticsLogger
import com.global.guacamole.types.Logger
import com.global.userconsent.consent.ConsentableItem
import com.global.userconsent.consent.UserConsentChecker
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsLoggerImpl(
    private val userConsentChecker: UserConsentChecker,
    context: Context
) : CrashlyticsLogger {
    companion object {
        private val LOG = Logger.FACTORY.create(CrashlyticsLogger::class.java)
        private val REQUIRED_CONSENTABLE = ConsentableItem.GOOGLE
    }

    var crashlytics: FirebaseCrashlytics? = null

    init {
        userConsentChecker.isForOrThrow(REQUIRED_CONSENTABLE)

        // When no Firebase app has been initialised, crashlytics stays null and canLog stays
        // false, so output goes only to the local log.
        if (FirebaseApp.getApps(context).isNotEmpty()) {
            crashlytics = FirebaseCrashlytics.getInstance()
        }
    }

    override fun log(msg: String) {
        LOG.d(msg)
        if (canLog()) {
            crashlytics?.log(msg)
        }
    }

    override fun logException(throwable: Throwable) {
        LOG.e(throwable.toString())
        if (canLog()) {
            crashlytics?.recordException(throwable)
        }
    }

    /**
     * @return true if we have some crashing service to log to, and we have consent from the user
     * to do so, false is either of those fail
     */
    private fun canLog(): Boolean {
        // Consent is read on every call, so a change in consent applies to the next message
        // without building a new logger.
        return crashlytics != null && userConsentChecker.hasConsent()
    }
}
