/*
 * Forwards events to Firebase only while consent holds, and echoes each logged event name as a
 * toast when the display-analytics feature flag is on.
 */
package com.sylerio.guacamole.analytics

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.global.corecontracts.configuration.IFeaturesConfigModel
import com.global.userconsent.consent.UserConsentChecker
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import javax.inject.Named

/** Firebase Analytics, used only while the Google consent is given. */
class FirebaseAnalyticsFacade @Inject constructor(
    private val context: Context,
    @Named("GOOGLE") private val consentChecker: UserConsentChecker,
    private val featuresConfigModel: IFeaturesConfigModel
) {
    /**
     * Fetched on each access; the library returns its process-wide instance.
     */
    private val firebaseAnalytics: FirebaseAnalytics
        get() = FirebaseAnalytics.getInstance(context)

    fun logEvent(name: String, params: Bundle) {
        // Consent is checked for each event, so a withdrawal stops logging from the next call
        // onward.
        if (consentChecker.doesNotHaveConsent()) return
        firebaseAnalytics.logEvent(name, params)
        if (featuresConfigModel.isDisplayAnalyticsEnabled) Toast.makeText(context, name, Toast.LENGTH_SHORT).show()
    }

    /**
     * Unlike logEvent, this is not gated on consent; it toggles Firebase collection directly.
     */
    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled)
    }
}
