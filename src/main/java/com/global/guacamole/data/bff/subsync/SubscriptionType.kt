/*
 * Things a user subscribes to; SyncType.Subscription maps each to a RevisionType.
 */
package com.global.guacamole.data.bff.subsync

enum class SubscriptionType {
    PODCAST,
    CATCHUP
}
