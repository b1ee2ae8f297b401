/*
 * Carries one carousel scroll's position, title, type and index for analytics.
 */
package com.global.layout.views.page

data class PageScrollEvent(
    val pagePosition: Int,
    val itemTitle: String,
    val itemType: String,
    val itemIndex: Int
)
