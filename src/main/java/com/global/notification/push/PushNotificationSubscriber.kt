package com.global.notification.push

import com.global.guacamole.data.bff.notifications.Topic

/** Subscribes the listener to the push topics chosen on the opt-in screens. */
class PushNotificationSubscriber(private val subscriptionsFacade: SubscriptionsFacade) {

    fun isSubscribed(topic: Topic): Boolean = topic.topicId in subscriptionsFacade.subscribedTopics

    /** Subscribes to or leaves the topic; false when consent does not allow subscribing. */
    fun setSubscribed(topic: Topic, subscribed: Boolean): Boolean =
        if (subscribed) subscriptionsFacade.subscribe(topic.topicId) else true.also { subscriptionsFacade.unsubscribe(topic.topicId) }
}
