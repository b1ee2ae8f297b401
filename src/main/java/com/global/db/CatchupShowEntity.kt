/*
 * Describes a catch-up show; by default it is unsubscribed, has station 0 and has auto-download
 * on.
 */
package com.global.db

data class CatchupShowEntity(

    val showId: String,

    val title: String,

    val description: String,

    val imageUrl: String,

    val brand: String,

    val stationId: Long = 0,

    val isSubscribed: Boolean = false,

    val autoDownload: Boolean = true,
)
