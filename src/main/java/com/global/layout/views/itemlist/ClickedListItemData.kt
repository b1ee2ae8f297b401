/*
 * Carries a clicked list item, its adapter position and the image view the click came from.
 */
package com.global.layout.views.itemlist

import android.widget.ImageView

data class ClickedListItemData(
    val listItem: ListItem,
    val position: Int,
    val view: ImageView
)
