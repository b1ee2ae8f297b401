/*
 * Koin module for push notifications. It provides a NotificationsFactory and a migration manager
 * whose SubscriptionsFacade subscribes only with Google consent. That consent is checked by a
 * UserConsentChecker built here from an injected dependency.
 */
package com.global.notification

import com.global.notification.push.BrazeNotificationsMigrationManager
import com.global.notification.push.NotificationsFactory
import com.global.notification.push.SubscriptionsFacade
import com.global.userconsent.consent.ConsentableItem
import com.global.userconsent.consent.UserConsentChecker
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val notificationsModule = module {
    single { NotificationsFactory() }
    single { BrazeNotificationsMigrationManager(androidContext(), SubscriptionsFacade(androidContext(), UserConsentChecker(get(), ConsentableItem.GOOGLE))) }
}
