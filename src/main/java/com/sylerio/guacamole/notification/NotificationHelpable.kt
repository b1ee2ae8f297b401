/*
 * The calls NotificationHandlerBehavior makes, in the order it uses them, to recognise, log,
 * validate and finally turn a notification intent into an action.
 */
package com.sylerio.guacamole.notification

import android.content.Intent
import io.reactivex.Single

/** Reads the push notification an intent was opened from. */
interface NotificationHelpable {
    fun logNotificationOpened(intent: Intent)

    fun isNotificationIntent(intent: Intent): Boolean

    fun validateAndStoreDeepLinkProperties(intent: Intent): Boolean

    fun getNotificationLinkType(): NotificationLinkType

    fun handleNotificationDeepLink(intent: Intent): Single<NotificationActionData>
}
