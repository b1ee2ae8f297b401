/*
 * Checks the AppsFlyer consent again at each start of the host activity, so a consent change takes
 * effect the next time the host starts.
 */
package com.sylerio.guacamole.analytics

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.global.core.behavioral.activity.IBehaviorActivity
import com.global.core.behavioral.lifecycle.behaviors.AbstractActivityBehavior
import com.global.userconsent.consent.UserConsentChecker
import javax.inject.Inject
import javax.inject.Named

/** Runs AppsFlyer install and open tracking while the host is shown, only with AppsFlyer consent. */
class AppsFlyerBehavior @Inject constructor(
    private val context: Context,
    @Named("APPSFLYER") private val consentChecker: UserConsentChecker
) : AbstractActivityBehavior() {

    override fun onStart(activity: IBehaviorActivity) {
        val appsFlyer = AppsFlyerLib.getInstance()
        // Both branches act on the library's process-wide singleton; stop(true, ...) halts
        // tracking when consent is absent.
        if (consentChecker.hasConsent()) appsFlyer.start(context) else appsFlyer.stop(true, context)
    }
}
