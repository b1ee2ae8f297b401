/*
 * Holds the display data for one list entry: its texts, image and transition name, navigation
 * link, and styles.
 */
package com.global.layout.views.itemlist

import com.global.guacamole.data.bff.layout.ItemStyleType
import com.global.guacamole.data.bff.navigation.Link

/**
 * Only styles can be reassigned after construction; showAuthor is the only field with a default,
 * an empty string.
 */
data class ListItem(
    val id: String,
    val title: String,
    val showAuthor: String = "",
    val subtitle: String,
    val imageUrl: String,
    val imageTransitionName: String,
    val link: Link,
    var styles: List<ItemStyleType>,
)
