package com.global.layout.views.page

import com.global.guacamole.data.bff.layout.Item
import com.global.guacamole.data.bff.layout.ItemStyleType
import com.global.guacamole.data.bff.layout.PageItem
import com.global.guacamole.data.bff.navigation.Link
import com.global.layout.views.carousel.CarouselItem
import com.global.layout.views.carousel.ItemViewType
import com.global.layout.views.carousel.ShowItem
import com.global.layout.views.carousel.SocialItem
import com.global.layout.views.carousel.StackItem

/** An entry of a page's list: [name] tells its kind to analytics. */
interface PageViewType {
    val title: String
    val name: String
}

/**
 * The strip kinds a page can show, matched case-insensitively against the server's type; each
 * draws its elements as [itemViewType].
 */
enum class PageItemViewType(val itemViewType: ItemViewType) {
    CAROUSEL(ItemViewType.SHOW),
    STACK(ItemViewType.STACK_REGULAR),
    PROMO_STACK(ItemViewType.STACK_PROMO),
    SOCIAL(ItemViewType.SOCIAL),
    BANNER(ItemViewType.SHOW);

    companion object {
        fun from(type: String) = values().firstOrNull { it.name.equals(type, ignoreCase = true) }
    }
}

/**
 * One strip of a page, at [index] in it. A banner is drawn from its first element and leads to
 * [link], as does a strip's "see all".
 */
data class PageItemObj(
    override val title: String,
    val viewType: PageItemViewType,
    val index: Int,
    val items: List<CarouselItem>,
    val styles: List<ItemStyleType>,
    override val link: Link
) : PageViewType, CarouselItem {
    override val name get() = viewType.name
    override val subtitle get() = ""
    override val imageUrl get() = items.firstOrNull()?.imageUrl ?: ""
}

internal fun List<PageItem>.removeUnknownTypes() = filter { PageItemViewType.from(it.type) != null }

internal fun mapToPageItemObj(pageItem: PageItem, index: Int, styles: List<ItemStyleType>): PageItemObj {
    val viewType = PageItemViewType.from(pageItem.type)!!
    return PageItemObj(
        title = pageItem.title,
        viewType = viewType,
        index = index,
        items = pageItem.items.mapIndexed { itemIndex, item -> item.toCarouselItem(viewType.itemViewType, itemIndex, index, pageItem.title) },
        styles = styles,
        link = pageItem.link
    )
}

private fun Item.toCarouselItem(type: ItemViewType, itemIndex: Int, parentIndex: Int, stackTitle: String) =
    when (type) {
        ItemViewType.SHOW -> ShowItem(id, title, subtitle, imageUrl, link, itemIndex, parentIndex)
        ItemViewType.SOCIAL -> SocialItem(id, imageUrl, link)
        else -> StackItem(id, title, subtitle, imageUrl, link, contentType, stackTitle, itemIndex, parentIndex, type)
    }
