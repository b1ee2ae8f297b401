package com.global.layout.views.itemlist

import com.global.navigation.LinkMapper

/** A clicked list row leads to its item's link. */
class ListItemDataMapper : LinkMapper<ClickedListItemData> {
    override fun map(item: ClickedListItemData) = item.listItem.link
}
