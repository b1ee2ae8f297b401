package com.global.guacamole.data.bff.subsync

/**
 * A show the user can subscribe to and keep in sync across devices.
 */
abstract class SubscriptionShow {
    abstract val title: String
    abstract val description: String
    abstract val stationId: Int
    abstract val brandId: Int
    abstract val brandName: String
    abstract val brandTheme: String
}
