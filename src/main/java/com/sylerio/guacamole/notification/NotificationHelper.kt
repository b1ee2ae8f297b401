/*
 * Recognizes intents opened from a notification, logs their opening to analytics, and hands
 * deep-link work to the injected deep-link model. validateAndStoreDeepLinkProperties stores the
 * extras' link fields in that model. getNotificationLinkType and handleNotificationDeepLink only
 * read what was stored, so they must be called after it.
 */
package com.sylerio.guacamole.notification

import android.content.Intent
import com.global.guacamole.utils.time.TimeProxy
import com.sylerio.guacamole.analytics.ForegroundAnalytics
import com.sylerio.guacamole.notification.deeplink.INotificationDeepLinkModel
import javax.inject.Inject

class NotificationHelper @Inject constructor() : NotificationHelpable {

    @Inject
    internal lateinit var deepLinkModel: INotificationDeepLinkModel

    @Inject
    internal lateinit var analytics: ForegroundAnalytics

    override fun logNotificationOpened(intent: Intent) {
        // With no extras the block is skipped and nothing is logged.
        intent.extras?.run {
            analytics.logNotificationOpened(
                getString(NOTIFICATION_NACHO_ID_KEY),
                getString(NOTIFICATION_TITLE_KEY, ""),
                getString(NOTIFICATION_MESSAGE_KEY),
                TimeProxy.currentTimeMillis())
            remove(NOTIFICATION_TITLE_KEY)
            remove(NOTIFICATION_NACHO_ID_KEY)
            remove(NOTIFICATION_MESSAGE_KEY)
        }
    }

    /**
     * True when the nacho_id key is present with any value, even null, or when source equals
     * "Appboy"; for example, source "Appboy" with no nacho_id gives true. No extras gives false.
     */
    override fun isNotificationIntent(intent: Intent): Boolean {
        return intent.extras?.run {
            val source = getString(NOTIFICATION_SOURCE_KEY, "")
            containsKey(NOTIFICATION_NACHO_ID_KEY) || source == NOTIFICATION_BRAZE_VALUE
        } ?: false
    }

    /**
     * No extras returns false without touching the model, so any previously stored link fields
     * stay in place.
     */
    override fun validateAndStoreDeepLinkProperties(intent: Intent): Boolean {
        return intent.extras?.let { deepLinkModel.validateAndStoreDeepLinkProperties(it) } ?: false
    }

    override fun getNotificationLinkType() = deepLinkModel.getNotificationLinkType()

    /**
     * The intent is ignored; the action comes from the fields stored by the last
     * validateAndStoreDeepLinkProperties call.
     */
    override fun handleNotificationDeepLink(intent: Intent) = deepLinkModel.createNotificationActionData()

    companion object {
        const val NOTIFICATION_SOURCE_KEY = "source"
        const val NOTIFICATION_BRAZE_VALUE = "Appboy"
        const val NOTIFICATION_TITLE_KEY = "title"
        const val NOTIFICATION_NACHO_ID_KEY = "nacho_id"
        const val NOTIFICATION_MESSAGE_KEY = "body"
    }
}
