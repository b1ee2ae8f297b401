package com.global.notification.push

import android.content.Context
import com.global.guacamole.types.Logger

/**
 * Push now comes through Braze: once per installation, the topic subscriptions kept by earlier
 * versions are registered again with the push service.
 */
class BrazeNotificationsMigrationManager(context: Context, private val subscriptionsFacade: SubscriptionsFacade) {

    private val prefs = context.getSharedPreferences("braze_migration", Context.MODE_PRIVATE)

    fun migrate() {
        if (prefs.getBoolean(KEY_MIGRATED, false)) return
        subscriptionsFacade.subscribedTopics.forEach { subscriptionsFacade.subscribe(it) }
        prefs.edit().putBoolean(KEY_MIGRATED, true).apply()
        LOG.d("Push notifications moved to Braze")
    }

    private companion object {
        val LOG = Logger.FACTORY.create(BrazeNotificationsMigrationManager::class)
        const val KEY_MIGRATED = "migrated"
    }
}
