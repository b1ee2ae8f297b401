package com.global.notification.push

import android.content.Context
import com.global.userconsent.consent.UserConsentChecker
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Push topic subscriptions through Firebase Messaging, only with Google consent. The subscribed
 * topic ids are kept so they can be listed and dropped when consent goes.
 */
class SubscriptionsFacade(context: Context, private val consentChecker: UserConsentChecker) {

    private val prefs = context.getSharedPreferences("push_topics", Context.MODE_PRIVATE)

    val subscribedTopics: Set<String>
        get() = prefs.getStringSet(KEY_TOPICS, emptySet()).orEmpty()

    fun subscribe(topicId: String): Boolean {
        if (consentChecker.doesNotHaveConsent()) return false
        FirebaseMessaging.getInstance().subscribeToTopic(topicId)
        prefs.edit().putStringSet(KEY_TOPICS, subscribedTopics + topicId).apply()
        return true
    }

    fun unsubscribe(topicId: String) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topicId)
        prefs.edit().putStringSet(KEY_TOPICS, subscribedTopics - topicId).apply()
    }

    private companion object {
        const val KEY_TOPICS = "topics"
    }
}
