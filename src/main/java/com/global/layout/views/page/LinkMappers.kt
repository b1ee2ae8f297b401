package com.global.layout.views.page

import com.global.layout.views.carousel.ViewItemPair
import com.global.navigation.LinkMapper

/** A clicked strip element leads to its own link. */
class ViewItemPairLinkMapper : LinkMapper<ViewItemPair> {
    override fun map(item: ViewItemPair) = item.data.link
}

/** A strip's "see all" leads to the strip's link. */
class AdditionalLinkMapper : LinkMapper<PageItemObj> {
    override fun map(item: PageItemObj) = item.link
}
