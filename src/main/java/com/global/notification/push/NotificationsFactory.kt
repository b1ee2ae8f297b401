package com.global.notification.push

import android.app.Application
import com.appboy.AppboyLifecycleCallbackListener
import com.global.configuration.ui.BrazeLoggingConfiguration

/** Builds the Braze pieces the app registers. */
class NotificationsFactory {

    /** Braze's session tracking, following every activity of the app. */
    fun braze(): Application.ActivityLifecycleCallbacks =
        AppboyLifecycleCallbackListener().apply { setVerboseLogging(BrazeLoggingConfiguration.isEnabled) }
}
