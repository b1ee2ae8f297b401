package com.global.guacamole.data.bff.subsync

/**
 * What a sync revision covers: podcasts themselves or the user's subscriptions of one type.
 */
sealed class SyncType {
    object Podcast : SyncType()
    data class Subscription(val type: SubscriptionType) : SyncType()
}

/**
 * The key a revision is stored under.
 */
enum class RevisionType {
    PODCASTS,
    PODCAST_SUBSCRIPTIONS,
    CATCHUP_SUBSCRIPTIONS
}

fun SyncType.getRevisionType(): RevisionType = when (this) {
    SyncType.Podcast -> RevisionType.PODCASTS
    is SyncType.Subscription -> when (type) {
        SubscriptionType.PODCAST -> RevisionType.PODCAST_SUBSCRIPTIONS
        SubscriptionType.CATCHUP -> RevisionType.CATCHUP_SUBSCRIPTIONS
    }
}
