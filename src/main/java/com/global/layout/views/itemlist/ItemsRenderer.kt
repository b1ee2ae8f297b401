/*
 * Renders a loaded PageItem by converting its entries to ListItems, each tagged with its index and
 * the page's shared styles. It then sets the items and title on the view and hides any error being
 * shown.
 */
package com.global.layout.views.itemlist

import com.global.guacamole.data.bff.layout.Item
import com.global.guacamole.data.bff.layout.PageItem

internal class ItemsRenderer constructor(
    private val view: ItemListView
) : (PageItem) -> Unit {

    override fun invoke(item: PageItem) {
        val domainItems = item.items
                .mapIndexed { index: Int, entry: Item ->
                    entry.mapToListItem(index, item.styles)
                }
        view.setItems(domainItems)
        view.setTitle(item.title)
        view.hideError()
    }
}
