/*
 * Turns app events into named Bundles and fans them out: each typed overload builds its bundle and
 * funnels into logEvent(name, bundle), which adds the sign-in state and passes the same bundle to
 * both facades. Exceptions go to Crashlytics and RudderStack instead.
 */
package com.sylerio.guacamole.analytics

import android.os.Bundle
import com.global.core.NielsenProvider
import com.global.core.analytics.crashlytics.CrashlyticsLogger
import com.global.core.analytics.data.AnalyticsContentType
import com.global.core.analytics.data.NavigationEventInfo
import com.global.core.analytics.data.StateEventInfo
import com.global.core.analytics.data.StreamEventInfo
import com.global.guacamole.storage.UserPreferences
import javax.inject.Inject

/**
 * Sends each event to Firebase and RudderStack, with the listener's sign-in state; each facade
 * applies its own consent.
 */
class Analytics @Inject constructor(
    nielsen: NielsenProvider,
    private val firebaseAnalyticsFacade: FirebaseAnalyticsFacade,
    private val rudderStackAnalyticsFacade: RudderStackAnalyticsFacade,
    private val crashlyticsLogger: CrashlyticsLogger,
    private val preferences: UserPreferences
) {
    fun logEvent(name: String, bundle: Bundle) {
        // Stamped after the caller fills the bundle, so it replaces any logged_in value the caller
        // set, and it appears in both facades' events.
        bundle.putString("logged_in", preferences.signInState.get().toString())
        firebaseAnalyticsFacade.logEvent(name, bundle)
        rudderStackAnalyticsFacade.logEvent(name, bundle)
    }

    fun logEvent(info: NavigationEventInfo) = logEvent("navigated_to", Bundle().apply {
        putString("screen", info.navigation.name)
        putString("brand", info.brand.title)
    })

    /**
     * The event name is app_ plus the lowercased enum name, e.g. an event named OPENED is logged
     * as app_opened.
     */
    fun logEvent(info: StateEventInfo) = logEvent("app_" + info.event.name.lowercase(), Bundle().apply {
        putString("brand", info.brand.title)
    })

    /**
     * Stream events use the lowercased enum name with no prefix.
     */
    fun logEvent(info: StreamEventInfo) = logEvent(info.event.name.lowercase(), Bundle().apply {
        putString("stream_type", info.type.name)
        putString("show_name", info.showName)
        putString("brand", info.brand.title)
    })

    /** A selected piece of content of the given type. */
    fun send(contentType: AnalyticsContentType, title: String) = logEvent("select_content", Bundle().apply {
        // The type name is lowercased, and the title serves as the item id.
        putString("content_type", contentType.name.lowercase())
        putString("item_id", title)
    })

    fun logException(throwable: Throwable) {
        crashlyticsLogger.logException(throwable)
        rudderStackAnalyticsFacade.logException(throwable)
    }
}
