/*
 * Holds one show's identity, brand, type, artwork, description and categories as an immutable
 * value.
 */
package com.global.guacamole.download

import com.global.guacamole.brand.Brand

/**
 * When not given, scheduleShowId is -1, brand is GLOBAL and categories is empty.
 */
data class ShowDownloadItem(
    val scheduleShowId: Int = -1,
    val showId: String,
    val href: String? = null,
    val brand: Brand = Brand.GLOBAL,
    val title: String,
    val author: String? = null,
    val showType: ShowType,
    val imageUrl: String,
    val description: String = "",
    val categories: List<CategoryItem> = listOf()
)
