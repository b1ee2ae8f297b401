/*
 * Immutable value for one downloaded show, listed by the downloads screen's adapter.
 */
package com.sylerio.guacamole.mydownloads.models

import com.global.guacamole.brand.Brand

data class DownloadedShow(
    val showId: String,
    val title: String,
    val brand: Brand,
    val imageUrl: String,
    val count: Int
)
