/*
 * Converts a layout Item to a ListItem and builds a transition name from its position and id:
 * index 3 with id abc gives 3_abc, so repeated ids still get distinct names.
 */
package com.global.layout.views.itemlist

import com.global.guacamole.data.bff.layout.Item
import com.global.guacamole.data.bff.layout.ItemStyleType

internal fun Item.mapToListItem(index: Int, styles: List<ItemStyleType>) =
    ListItem(
        id = id,
        title = title,
        subtitle = subtitle,
        imageUrl = imageUrl,
        imageTransitionName = "${index}_$id",
        link = link,
        styles = styles
    )
