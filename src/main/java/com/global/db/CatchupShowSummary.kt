/*
 * Pairs show details and settings with a count; every field is required.
 */
package com.global.db

data class CatchupShowSummary(
    val showId: String,
    val title: String,
    val description: String,
    val imageUrl: String,
    val brand: String,
    val isSubscribed: Boolean,
    val autoDownload: Boolean,
    val count: Int,
)
