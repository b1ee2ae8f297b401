/*
 * Removes shown notifications by tag, with Impl reading the system NotificationManager through the
 * injected Context.
 */
package com.sylerio.guacamole.notification

import android.app.NotificationManager
import android.content.Context
import javax.inject.Inject

interface NotificationStateManager {
    /** Removes the app's notification tagged with [tag], if one is shown. */
    fun clearNotificationIfVisible(tag: String)

    class Impl @Inject constructor(private val context: Context) : NotificationStateManager {
        override fun clearNotificationIfVisible(tag: String) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Every active notification with that tag is cancelled by its tag and id, so several
            // sharing one tag all go; no match does nothing.
            manager.activeNotifications.filter { it.tag == tag }.forEach { manager.cancel(it.tag, it.id) }
        }
    }
}
